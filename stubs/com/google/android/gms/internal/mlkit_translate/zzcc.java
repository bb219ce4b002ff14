// Stand-in for ML Kit's minified zzcc (its shaded gson JsonIOException): reading the JSON source
// failed. gson's JsonIOException is final, so this extends zzcf (the shaded JsonParseException,
// itself a com.google.gson.JsonParseException), as gson's class does.
package com.google.android.gms.internal.mlkit_translate;

/** Reading the JSON source failed. */
public final class zzcc extends zzcf {
    /** An I/O failure caused by cause; the message is cause's toString. */
    public zzcc(Throwable cause) {
        super(cause);
    }
}
