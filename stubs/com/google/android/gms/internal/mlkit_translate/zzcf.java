// Stand-in for ML Kit's minified zzcf (its shaded gson JsonParseException): JSON could not be
// parsed. It extends the real com.google.gson.JsonParseException.
package com.google.android.gms.internal.mlkit_translate;

import com.google.gson.JsonParseException;

/** JSON could not be parsed. */
public class zzcf extends JsonParseException {
    /** A failure with message and cause. */
    public zzcf(String message, Throwable cause) {
        super(message, cause);
    }

    /** A failure with message. */
    public zzcf(String message) {
        super(message);
    }

    /** A failure caused by cause; the message is cause's toString. */
    public zzcf(Throwable cause) {
        super(cause);
    }
}
