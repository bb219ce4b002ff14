// Stand-in for the executor form of Context.bindService (API 29) that Google Play services'
// ConnectionTracker calls through a minified helper, under a made-up name.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/** Service binding with callbacks on an executor. */
public final class BindCompat {

    /** BIND_AUTO_CREATE | BIND_ADJUST_WITH_ACTIVITY | BIND_INCLUDE_CAPABILITIES: the flags the tracker binds with. */
    static final int FLAGS = 4225;

    private BindCompat() {
    }

    /** Binds with the tracker's flags; the connection's callbacks run on executor. Needs API 29. */
    public static boolean bindWithExecutor(Context context, Intent intent, Executor executor, ServiceConnection connection) {
        return context.bindService(intent, FLAGS, executor, connection);
    }
}
