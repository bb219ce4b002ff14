package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * No-argument actions over two captured values, selected by kind. Kind 19 is a text field's
 * labelled accessibility action: it hides the keyboard, sends the screen's one-off event on the
 * emitter and reports the action as handled. Kind 27 is a click on a text context menu item: it
 * runs the item's click with the menu's callbacks.
 */
public final class PairedActionLambda implements Function0<Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairedActionLambda(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        switch (this.kind) {
            case 19:
                ((InputController) this.second).hide();
                ((EventEmitter) this.first).emit(Unit.INSTANCE);
                return Boolean.TRUE;
            case 27:
                ((Function1<Object, Object>) ((ActionItem) this.first).onClick).invoke(this.second);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action for kind " + this.kind);
        }
    }
}
