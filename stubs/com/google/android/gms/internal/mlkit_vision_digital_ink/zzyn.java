// Stand-in for ML Kit's minified zzyn (its shaded MobileDataDownload's file-key deserialization
// exception), which no registry here serves.
package com.google.android.gms.internal.mlkit_vision_digital_ink;

/** A shared-files preference key does not read as a file key. */
public class zzyn extends Exception {
    public zzyn(String message) {
        super(message);
    }
}
