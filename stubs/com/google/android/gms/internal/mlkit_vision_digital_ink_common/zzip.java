// Stand-in for ML Kit's minified zzip (a digital-ink failure that FailureWrapper carries by its
// message), which no registry here serves.
package com.google.android.gms.internal.mlkit_vision_digital_ink_common;

/** A digital-ink failure, rethrown from its message. */
public class zzip extends RuntimeException {
    public zzip(String message) {
        super(message);
    }
}
