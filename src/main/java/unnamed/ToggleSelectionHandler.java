/*
 * Reacts to a ToggleEvent by syncing a SelectionState with the event's selected flag and running
 * the follow-up work. Nothing happens when the event agrees with the current state. Otherwise the
 * flag is written to stateFlow and the selection is applied or cleared. A newly selected, non-null
 * selection starts a MultiCaseContinuation on the dispatcher, and deselection cancels the error
 * sink. The result is always UnitValue.INSTANCE.
 */
package unnamed;

public final class ToggleSelectionHandler implements DrawFunction {
    public final SelectionState selection;
    public final boolean allowed;
    public final boolean multiSelect;
    public final ScopeRef scope;
    public final PageStore pageStore;
    public final CacheEntry cacheEntry;
    public final DataSource dataSource;
    public final ErrorSink errorSink;
    public final CoroutineScope2 dispatcher;
    public final ParentJob parentJob;

    public ToggleSelectionHandler(
            SelectionState selection, boolean allowed, boolean multiSelect,
            ScopeRef scope, PageStore pageStore, CacheEntry cacheEntry,
            DataSource dataSource, ErrorSink errorSink, CoroutineScope2 dispatcher, ParentJob parentJob
    ) {
        this.selection = selection;
        this.allowed = allowed;
        this.multiSelect = multiSelect;
        this.scope = scope;
        this.pageStore = pageStore;
        this.cacheEntry = cacheEntry;
        this.dataSource = dataSource;
        this.errorSink = errorSink;
        this.dispatcher = dispatcher;
        this.parentJob = parentJob;
    }

    @Override
    public final Object invoke(Object value) {
        ToggleEvent event = (ToggleEvent) value;
        SelectionState selection = this.selection;
        boolean currentSelection = selection.isSelected();
        boolean eventSelection = event.isSelected();
        UnitValue result = UnitValue.INSTANCE;

        if (currentSelection != eventSelection) {
            selection.stateFlow.setValue(event.isSelected());

            // Applying needs selection on, allowed set and multiSelect off; any other combination
            // clears, including a selection made while multiSelect is true. This check runs after
            // the stateFlow write.
            if (selection.isSelected() && this.allowed && !this.multiSelect) {
                SelectionHelper.apply(this.scope, selection, this.pageStore, this.cacheEntry, this.dataSource);
            } else {
                SelectionHelper.clear(selection);
            }

            if (event.isSelected()) {
                Selection sel = selection.currentSelection();
                // No coroutine is launched when currentSelection returns null, even though the
                // flag is now on.
                if (sel != null) {
                    MultiCaseContinuation block = new MultiCaseContinuation(this.parentJob, this.pageStore, selection, sel, this.dataSource, null, 9);
                    CoroutineBuilders.launch(this.dispatcher, null, null, block, 3);
                }
            }

            if (!event.isSelected()) {
                this.errorSink.cancel(null);
            }
        }

        return result;
    }
}
