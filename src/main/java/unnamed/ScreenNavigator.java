package unnamed;

import java.util.Map;

/**
 * A navigator of screens, restored from its saved values: the navigator it is nested in (null at
 * the top), the values it was saved with, and the store of its screens' view models.
 */
public final class ScreenNavigator {
    /** The navigator this one is nested in; null for the top one. */
    public final ScreenNavigator parent;
    /** The values this navigator was saved with. */
    public final Map values;
    /** The view-model slots of this navigator's screens. */
    public final ViewModelStore store;

    public ScreenNavigator(ScreenNavigator parent, Map values, ViewModelStore store) {
        this.parent = parent;
        this.values = values;
        this.store = store;
    }
}
