package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The two conversions of a sidecar store: decode turns the bytes of the sidecar file into the
 * value the store hands out, and encode turns a value back into the bytes written to the file.
 */
public final class SidecarCodec {
    /** From the file's bytes to the stored value. */
    public final Function1 decode;
    /** From a value to the bytes that replace the file. */
    public final Function1 encode;

    public SidecarCodec(Function1 decode, Function1 encode) {
        this.decode = decode;
        this.encode = encode;
    }
}
