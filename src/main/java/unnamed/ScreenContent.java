package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content of a nested screen navigator, kind 27: the screen's content given the navigator. */
public final class ScreenContent implements Function2<Object, Object, Object> {
    private final ViewModelHost content;
    private final ScreenNavigator navigator;
    public final int kind;

    public ScreenContent(ViewModelHost content, ScreenNavigator navigator, int kind) {
        this.content = content;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content.invoke(navigator, composer, ((Integer) changed & 0xe) << 2);
        return Unit.INSTANCE;
    }
}
