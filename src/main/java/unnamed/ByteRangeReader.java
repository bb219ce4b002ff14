package unnamed;

/** Copies a run of bytes out of an array. */
public interface ByteRangeReader {
    /** The length bytes of bs that start at offset, as a new array. */
    byte[] copyRange(byte[] bs, int offset, int length);
}
