// Stand-in for ML Kit's minified zzci (its shaded gson JsonSyntaxException): the JSON text is not
// valid. gson's JsonSyntaxException is final, so this extends zzcf (the shaded
// JsonParseException, itself a com.google.gson.JsonParseException), as gson's class does.
package com.google.android.gms.internal.mlkit_translate;

/** The JSON text is not valid. */
public final class zzci extends zzcf {
    /** A syntax error with message. */
    public zzci(String message) {
        super(message);
    }

    /** A syntax error caused by cause; the message is cause's toString. */
    public zzci(Throwable cause) {
        super(cause);
    }
}
