// Stand-in for protobuf-lite's ByteString.ByteArrayCopier under its minified name: the strategy
// that copies a range of a byte array (CitationCatalog implements it with Arrays.copyOfRange).
package unnamed;

/** Copies part of a byte array. */
public interface ov0 {

    /** A new array holding length bytes of bytes from offset on. */
    byte[] a(byte[] bytes, int offset, int length);
}
