package unnamed;

import kotlin.jvm.functions.Function0;

/** Telemetry events and failures, written to the app's log. */
public final class Telemetry {
    /**
     * Run when an account lost Pro bought in a store that is not recognised; while set, such a
     * loss is reported as Paddle. Null when not set.
     */
    public static volatile Function0<?> fallbackHook;

    private Telemetry() {
    }

    /**
     * Records event name with one property, key = value. Bit 4 of defaults means level was left
     * at its default, INFO.
     */
    public static void event(String key, String value, EventLevel level, String name, int defaults) {
        if ((defaults & 4) != 0 || level == null) {
            level = EventLevel.INFO;
        }
        switch (level) {
            case INFO:
            default:
                AppLog.info("telemetry", name, key + "=" + value);
                break;
        }
    }

    /** Records something that happened in area, with a detail (empty for none). */
    public static void logEvent(String area, String message, String detail) {
        AppLog.log(area, message, detail);
    }

    /** Records that action failed in area, with the error's name. */
    public static void logFailure(String area, String action, String error) {
        AppLog.warn(area, action + " failed", error);
    }

    /** Records that an account lost Pro that it had bought in store. */
    public static void proLost(Store store) {
        event("store", store.label, EventLevel.INFO, "Billing.proLost", 0);
    }
}
