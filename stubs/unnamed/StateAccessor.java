// A StateValue over a value that a library class keeps behind a getter and a setter, such as the
// value of an AnimationScope or of an AnimationState: reads and writes go to that value.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Reads and writes a value kept elsewhere. */
public final class StateAccessor implements StateValue<Object> {
    private final Function0<Object> getter;
    private final Function1<Object, Unit> setter;

    public StateAccessor(Function0<Object> getter, Function1<Object, Unit> setter) {
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public Object getValue() {
        return getter.invoke();
    }

    @Override
    public void setValue(Object value) {
        setter.invoke(value);
    }
}
