// Stand-in for ML Kit's minified zzabu (its file storage's UnsupportedFileStorageOperation), which
// no registry here serves: the storage can't do the asked operation.
package com.google.android.gms.internal.mlkit_vision_digital_ink;

import java.io.IOException;

/** The file storage does not support the operation asked for. */
public class zzabu extends IOException {
    public zzabu(String message) {
        super(message);
    }
}
