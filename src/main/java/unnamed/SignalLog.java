package unnamed;

import android.util.Log;

/** Notes events that Analytics dropped because no EventSink is installed. */
public final class SignalLog {
    private static final String TAG = "Analytics";

    private SignalLog() {
    }

    /** Logs that one event of the given channel was dropped. */
    public static void log(String channel) {
        Log.d(TAG, "no " + channel + " sink set; event dropped");
    }
}
