package unnamed;

import java.util.List;

/** The actions the page card of the second reader screen offers. */
public final class ToolbarActions {
    public final List<QuickActions.Action> actions;

    public ToolbarActions(List<QuickActions.Action> actions) {
        this.actions = actions;
    }
}
