// Stands in for ML Kit's minified copy of protobuf's InvalidProtocolBufferException.
package com.google.android.gms.internal.mlkit_vision_digital_ink;

import java.io.IOException;

/** Bytes that do not read as the expected message. */
public class zzbyk extends IOException {
    public zzbyk(String message) {
        super(message);
    }
}
