// Stand-in for ML Kit's minified zzcai, its shaded copy of protobuf's UninitializedMessageException.
package com.google.android.gms.internal.mlkit_vision_digital_ink;

/** A parsed message lacks required fields. */
public class zzcai extends RuntimeException {
    public zzcai() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
