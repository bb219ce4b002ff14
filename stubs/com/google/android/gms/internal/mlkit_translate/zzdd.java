// Stand-in for ML Kit's minified zzdd (its shaded gson MalformedJsonException): the JSON text is
// malformed. gson's MalformedJsonException is final, so this extends its superclass IOException;
// the wrappers here turn gson's exception into this one, keeping it as the cause.
package com.google.android.gms.internal.mlkit_translate;

import java.io.IOException;

/** The JSON text is malformed. */
public final class zzdd extends IOException {
    /** A malformed-JSON failure with message and cause. */
    public zzdd(String message, Throwable cause) {
        super(message, cause);
    }
}
