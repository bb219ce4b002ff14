package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.jvm.internal.FunctionBase;

/**
 * kind 20: the content of a banner (its text); kind 1: records where the reading mode button was
 * placed in the AnchorRegistry, under "readingMode". Its arity tells Compose which of the two it is.
 */
public final class ValueLambda implements pv1, dw1, FunctionBase<Object> {
    private final int kind;
    private final Object value;

    public ValueLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public int getArity() {
        return kind == 20 ? 2 : 1;
    }

    @Override
    public Object invoke(Object coordinates) {
        ((AnchorRegistry) value).anchors.put("readingMode", (LayoutCoordinates) coordinates);
        return ca7.a;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ReaderPanels.text(((Banner) value).text, (cx1) composer);
        return ca7.a;
    }
}
