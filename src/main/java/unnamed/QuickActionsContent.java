/*
 * Builds the rail's buttons each time it is invoked: it takes the reader's quick actions, keeps
 * the first maxActions of them, and passes each action's label and run to ContextMenuItems.items
 * as an item.
 */
package unnamed;

import java.util.List;

/** The rail's content: a button for each of the first maxActions quick actions. */
public final class QuickActionsContent implements dw1 {
    private final ReaderViewModel reader;
    private final int maxActions;

    public QuickActionsContent(ReaderViewModel reader, int maxActions, int kind, byte unused) {
        this.reader = reader;
        this.maxActions = maxActions;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        List<QuickActions.Action> actions = QuickActions.forReader(reader);
        // The min keeps subList within the list: with 5 actions, maxActions 3 gives the first
        // three and maxActions 8 gives all five.
        ContextMenuItems.items(actions.subList(0, Math.min(maxActions, actions.size())).stream()
                .map(action -> new ContextMenuItems.Item(action.label, action.run)).collect(java.util.stream.Collectors.toList()),
                () -> ca7.a, (cx1) composer, 0);
        return ca7.a;
    }
}
