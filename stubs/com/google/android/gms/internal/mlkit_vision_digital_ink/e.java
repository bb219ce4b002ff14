// Stand-in for ML Kit's minified e (concurrent-futures' CallbackToFutureAdapter.Completer as shaded
// in ML Kit, not served): the tag, the future it completes and the cancellation signal.
package com.google.android.gms.internal.mlkit_vision_digital_ink;

import unnamed.DigitalInkFuture;
import unnamed.FutureHelper;

/** Completes a DigitalInkFuture; a is the tag, b the future, c set when the future is cancelled. */
public final class e {
    public Object a;
    public DigitalInkFuture b;
    public Signal c = new Signal();

    /** A future completed with null once the completer's future is cancelled. */
    public static final class Signal extends FutureHelper {
        /** Completes with null. */
        public boolean j() {
            return set(null);
        }
    }
}
