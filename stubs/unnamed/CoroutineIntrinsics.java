// Stands in for kotlin.coroutines.intrinsics' intercepted() under a made-up name.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine intrinsics as the code calls them. */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    /** The continuation wrapped by its context's dispatcher. */
    public static Continuation<Object> intercepted(Continuation<Object> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
