package unnamed;

import com.bradania.mendeley.core.BradaniaCore;

import kotlin.jvm.functions.Function2;

/**
 * A transform of two byte arrays into one, chosen by kind.
 * Kind 4: folds ink that came back from a sync round (second) into the sidecar's current ink
 * (first) through the core's round merge; null when the core cannot merge them.
 */
public final class ByteTransform implements Function2<Object, Object, Object> {
    public final int kind;

    public ByteTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 4:
                return BradaniaCore.mergeInkRound((byte[]) first, (byte[]) second);
            default:
                throw new IllegalStateException("ByteTransform has no kind " + this.kind);
        }
    }
}
