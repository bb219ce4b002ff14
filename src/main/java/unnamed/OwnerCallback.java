package unnamed;

import com.bradania.mendeley.core.BradaniaCore;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback chosen by kind that works for the object it was made with.
 * Kind 4: the encode side of an ink sidecar's codec, owner the InkSidecar; ink bytes are written
 * as they are, and null (no ink yet) encodes as the core's empty ink for the document's base name.
 */
public final class OwnerCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public OwnerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 4: {
                if (value != null) {
                    return (byte[]) value;
                }
                return BradaniaCore.emptyInk(((InkSidecar) this.owner).getBaseName());
            }
            default:
                throw new IllegalStateException("OwnerCallback has no kind " + this.kind);
        }
    }
}
