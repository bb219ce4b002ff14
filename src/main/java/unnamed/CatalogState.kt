package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Where catalog loads fetch from. */
object CatalogState {
    /** The family catalog's address, the setting familyCatalogUrl as first read; null while none is set. */
    @JvmField
    val host = MutableStateFlow(AppSettings.familyCatalogUrl())
}
