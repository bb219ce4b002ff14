package unnamed;

import java.util.Collections;

/** Factory of a nested screen navigator, kind 17: a new navigator in owner with no saved values. */
public final class NavigatorFactory implements nv1 {
    private final ScreenNavigator owner;
    private final ViewModelStore store;
    public final int kind;

    public NavigatorFactory(ScreenNavigator owner, ViewModelStore store, int kind) {
        this.owner = owner;
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ScreenNavigator(owner, Collections.emptyMap(), store);
    }
}
