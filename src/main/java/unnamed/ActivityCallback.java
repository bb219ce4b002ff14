package unnamed;

import com.bradania.mendeley.MainActivity;

import kotlin.jvm.functions.Function1;

/** A callback of the main activity; kind 3 is told that an incoming document was routed. */
public final class ActivityCallback implements Function1<Object, Object> {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return UnitValue.INSTANCE;
    }
}
