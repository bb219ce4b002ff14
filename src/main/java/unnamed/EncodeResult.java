package unnamed;

import java.util.Arrays;

/** The bytes of a source before and after an encode, and whether the write took place. */
public final class EncodeResult {
    public final byte[] newBytes;
    public final byte[] oldBytes;
    public final boolean written;

    public EncodeResult(byte[] newBytes, byte[] oldBytes, boolean written) {
        this.newBytes = newBytes;
        this.oldBytes = oldBytes;
        this.written = written;
    }

    /** True when the write took place and changed the bytes. */
    public boolean shouldNotify() {
        return this.written && !Arrays.equals(this.oldBytes, this.newBytes);
    }
}
