package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The payload a queued passage is filed with: the passage and the theme tag it was queued under. */
class StructureResult(@JvmField val lookup: ThemeLookup, @JvmField val tag: String?)

/** Builds the payload of a queued passage. */
object GraphBuilder {
    @JvmStatic
    fun build(lookup: ThemeLookup, tag: String?): StructureResult = StructureResult(lookup, tag)
}

/**
 * Files a queued passage in a research theme, launched in the themes column's scope: the theme
 * entry is created for [lookup] with [structure] as its payload, then sent like any other passage
 * from [source]. A suspend lambda is written as a class here because callers launch it by
 * constructor; [tag] is carried in [structure] and [completion] is not used.
 */
class ThemeSaveBlock(
    private val controller: ThemeColumnController,
    private val lookup: ThemeLookup,
    private val structure: StructureResult,
    private val source: ThemeSource,
    tag: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null theme id from createTheme ends the save silently.
        val themeId = ThemeServiceProvider.service().createTheme(lookup, structure) ?: return
        controller.sendTheme(controller.host.activeController(), themeId, source)
    }
}
