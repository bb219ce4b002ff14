// Stand-in for ML Kit's minified zziq (the second digital-ink failure that FailureWrapper carries
// by its message), which no registry here serves.
package com.google.android.gms.internal.mlkit_vision_digital_ink_common;

/** A digital-ink failure of the second kind, rethrown from its message. */
public class zziq extends RuntimeException {
    public zziq(String message) {
        super(message);
    }
}
