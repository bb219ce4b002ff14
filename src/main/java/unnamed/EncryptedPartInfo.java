package unnamed;

/**
 * How one part of an OpenDocument package is encrypted, as its manifest entry says: inflated size,
 * checksum and its digest, cipher and IV, start-key digest, and the PBKDF2 key size, iteration
 * count and salt.
 */
public final class EncryptedPartInfo {
    public final long size;
    public final String checksumAlgorithm;
    public final byte[] checksum;
    /** AES or Blowfish. */
    public final String cipher;
    public final byte[] iv;
    public final String startKeyAlgorithm;
    public final int keySize;
    public final int iterationCount;
    public final byte[] salt;

    public EncryptedPartInfo(long size, String checksumAlgorithm, byte[] checksum, String cipher, byte[] iv,
            String startKeyAlgorithm, int keySize, int iterationCount, byte[] salt) {
        this.size = size;
        this.checksumAlgorithm = checksumAlgorithm;
        this.checksum = checksum;
        this.cipher = cipher;
        this.iv = iv;
        this.startKeyAlgorithm = startKeyAlgorithm;
        this.keySize = keySize;
        this.iterationCount = iterationCount;
        this.salt = salt;
    }
}
