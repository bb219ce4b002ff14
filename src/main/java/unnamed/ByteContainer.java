package unnamed;

/**
 * A value held as bytes; toByteArray returns them as a new array.
 */
public interface ByteContainer {
    byte[] toByteArray();
}
