package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * The tiled layer of an open [PaperDocument]: what it renders with ([render], sized for its
 * cache by [sizeOf]), the paper's [store], and the switches that say whether its page search
 * may run.
 */
class TileManager(
    /** Scope of the layer's jobs; the page search is launched in it. */
    @JvmField val scope: CoroutineScope,
    /** The paper's file store; null for a document without a source file. */
    @JvmField val store: PaperFileStore?,
    /** Renders a page region as [RenderParams] place it; null when rendering fails. */
    val render: suspend (RenderParams) -> Bitmap?,
    val session: EditorStateAccessor,
    val clock: InitTask,
    /** Whether the page search may run; invoked for a Boolean. */
    @JvmField val searchEnabled: () -> Any?,
    val structureFlag: () -> Any?,
    /** The cache size of a rendered bitmap. */
    val sizeOf: (Bitmap) -> Int,
)
