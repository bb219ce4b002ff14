package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A button label that follows a setting, picked by kind: kind 7 is the device-layout card's
 * button, which reads as done once the layout is applied.
 */
public final class StateLabelLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final boolean state;

    public StateLabelLambda(int kind, boolean state) {
        this.kind = kind;
        this.state = state;
    }

    /** Draws the label in the button's row; the row scope is not used. */
    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        String label = state ? "Layout applied" : "Apply layout";
        Texts.text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (cx1) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
