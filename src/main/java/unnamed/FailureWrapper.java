package unnamed;

import com.google.android.gms.internal.mlkit_vision_digital_ink_common.zzip;
import com.google.android.gms.internal.mlkit_vision_digital_ink_common.zziq;

import java.io.Serializable;

public final class FailureWrapper {
    public final int kind;
    public final Serializable payload;

    public FailureWrapper(SuccessValue value) {
        this.kind = 2;
        this.payload = value;
    }

    public FailureWrapper(zziq error) {
        this.kind = 1;
        this.payload = error.getMessage();
    }

    public FailureWrapper(zzip error) {
        this.kind = 0;
        this.payload = error.getMessage();
    }

    public final SuccessValue unwrapOrThrow() {
        switch (kind) {
            case 0:
                throw new zzip((String) payload);
            case 1:
                throw new zziq((String) payload);
            default:
                return (SuccessValue) payload;
        }
    }
}
