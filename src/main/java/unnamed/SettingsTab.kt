package unnamed

import androidx.compose.runtime.Composable

/**
 * A page of the settings screen, as the screen lists it: its place among the pages, the string
 * resource of its title, and the body of its page, drawn with the account store, the screen's event
 * callback and whether the layout is compact.
 */
class SettingsTab(
    private val position: Int,
    @JvmField val titleRes: Int,
    @JvmField val content: @Composable (AccountStore, DrawFunction, Boolean) -> Unit,
) {
    /** The page's place in the list of pages, from 0. */
    fun ordinal(): Int = position
}
