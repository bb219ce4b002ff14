package unnamed;

/**
 * The key parameters of one element of an agile protection descriptor (keyData or a password
 * encryptedKey): hash algorithm as a JCA name, hash size, salt, cipher block size and key bits.
 */
public final class KeyInfo {
    public final String hashAlgorithm;
    public final int hashSize;
    public final byte[] salt;
    public final int blockSize;
    public final int keyBits;

    public KeyInfo(String hashAlgorithm, int hashSize, byte[] salt, int blockSize, int keyBits) {
        this.hashAlgorithm = hashAlgorithm;
        this.hashSize = hashSize;
        this.salt = salt;
        this.blockSize = blockSize;
        this.keyBits = keyBits;
    }
}
