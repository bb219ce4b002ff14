// Stand-in for Guava's com.google.common.util.concurrent.FutureCallback as the app names it: told
// how a future ends. It extends the real FutureCallback, so an implementation passes straight
// into Guava's Futures.addCallback.
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/** onSuccess(value) gets the future's value, onFailure(t) what it failed with. */
public interface RegistrationCallback extends FutureCallback<Object> {
}
