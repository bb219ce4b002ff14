package unnamed

/** Which side panes close when the themes column opens: the outline, and the sheet or details pane. */
data class ShowState(val textPaneCompact: Boolean, val splitPaneCompact: Boolean)
