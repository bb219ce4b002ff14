package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Kind 2: the sign-in banner's effect while it offers to resume a cancelled sign-in; after the
 * given seconds the offer ends.
 */
public final class DelayEffect implements BiCallback {
    public final int kind;
    public final int seconds;

    public DelayEffect(int kind, int seconds, Object continuation) {
        this.kind = kind;
        this.seconds = seconds;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 2:
            default:
                return LibraryRouteWorkKt.expireCancelledSignIn(seconds, (Continuation) continuation);
        }
    }
}
