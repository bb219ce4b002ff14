package unnamed

import java.io.File

/** Draws a [RenderSource] into an image file. */
object FileRenderer {
    /** Draws [source] with [options] into [target] at [size]; gives what the source gives. */
    suspend fun render(source: RenderSource, options: RenderOptions, size: Int, target: File): Any? =
        source.render(options, size, target)
}

/** Something that can be drawn into an image file. */
fun interface RenderSource {
    suspend fun render(options: RenderOptions, size: Int, target: File): Any?
}

/** How a source is drawn; each source reads what it needs from it. */
interface RenderOptions
