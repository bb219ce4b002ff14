package unnamed;

import android.os.SystemClock;

import kotlin.jvm.internal.CallableReference;

/**
 * The reference ::elapsedRealtime to SystemClock: the clock that AnnotationUtils.KeyedEffects
 * remembers for its timer state, in milliseconds since boot.
 */
public final class ko1 extends sk2 implements nv1 {

    /** The one reference. */
    public static final ko1 h = new ko1();

    private ko1() {
        super(0, 0, SystemClock.class, CallableReference.NO_RECEIVER, "elapsedRealtime", "elapsedRealtime()J");
    }

    /** The milliseconds since boot, counting deep sleep. */
    @Override
    public Object invoke() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
