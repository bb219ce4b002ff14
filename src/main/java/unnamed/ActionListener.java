package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An action without argument that a job runs when its moment comes. */
public interface ActionListener extends Function0<Unit> {
    /** Runs listener. */
    static void trigger(ActionListener listener) {
        listener.invoke();
    }
}
