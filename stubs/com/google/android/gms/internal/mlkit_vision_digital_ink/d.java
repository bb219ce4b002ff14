// Stand-in for ML Kit's minified d (concurrent-futures' AbstractResolvableFuture.Failure as shaded
// in ML Kit, not served): the state of a future that failed.
package com.google.android.gms.internal.mlkit_vision_digital_ink;

/** A failed future's state: the exception a is what get throws, wrapped. */
public final class d {
    public final Throwable a;

    public d(Throwable a) {
        this.a = a;
    }
}
