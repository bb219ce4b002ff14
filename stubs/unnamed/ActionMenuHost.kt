package unnamed

import androidx.appcompat.view.menu.MenuBuilder

/** An action menu's presenter as its popup callback sees it: its root menu and its own callback. */
class ActionMenuHost(
    @JvmField var menu: MenuBuilder?,
    @JvmField var callback: SelectionListener?,
)
