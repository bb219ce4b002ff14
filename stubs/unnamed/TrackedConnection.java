// Stand-in for android.content.ServiceConnection as Google Play services' ConnectionTracker binds
// and unbinds it, under a made-up name.
package unnamed;

import android.content.ServiceConnection;

/** A service connection that the connection tracker binds and unbinds. */
public interface TrackedConnection extends ServiceConnection {
}
