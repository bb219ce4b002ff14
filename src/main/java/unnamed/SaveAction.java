package unnamed;

import kotlin.jvm.functions.Function2;

/** Save block of a screen navigator, kind 7: the values it keeps, or null when it keeps none. */
public final class SaveAction implements Function2<Object, Object, Object> {
    public final int kind;

    public SaveAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saverScope, Object navigator) {
        java.util.Map values = ((ScreenNavigator) navigator).values;
        return values.isEmpty() ? null : values;
    }
}
