// Stand-in for ML Kit's minified zzabs (its file storage's MalformedUriException), which no registry here serves: a storage URI is not well formed.
package com.google.android.gms.internal.mlkit_vision_digital_ink;

import java.io.IOException;

/** A file-storage URI is not well formed. */
public class zzabs extends IOException {
    public zzabs(String message) {
        super(message);
    }
}
