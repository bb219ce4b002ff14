package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArgumentBoundAction implements Function0 {

    public final int mode;
    public final DrawFunction callback;
    public final String argument;

    public ArgumentBoundAction(int mode, DrawFunction callback, String argument) {
        this.mode = mode;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        String str = this.argument;
        DrawFunction drawFunction = this.callback;
        switch (i) {
            case 0:
                drawFunction.invoke(str);
                return unit;
            default:
                drawFunction.invoke(str);
                return unit;
        }
    }
}
