package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The hashing of Office document protection: plain digests over several inputs, and the salted,
 * spun password hash from which the keys of standard and agile encryption are derived.
 */
public final class OfficeHashing {
    private OfficeHashing() {
    }

    /** The digest named [algorithm] (a JCA name such as SHA-512) of [parts] joined. */
    public static byte[] hash(String algorithm, byte[]... parts) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        for (byte[] part : parts) {
            digest.update(part);
        }
        return digest.digest();
    }

    /**
     * H0 = H(salt + UTF-16LE password), then [spins] rounds of H(round number, little-endian, +
     * previous hash).
     */
    public static byte[] hashPassword(String algorithm, byte[] salt, String password, int spins) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        digest.update(salt);
        digest.update(password.getBytes(StandardCharsets.UTF_16LE));
        byte[] hash = digest.digest();
        for (int round = 0; round < spins; round++) {
            digest.update(intToLittleEndian(round));
            digest.update(hash);
            hash = digest.digest();
        }
        return hash;
    }

    /** The four little-endian bytes of [value]. */
    public static byte[] intToLittleEndian(int value) {
        return new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }
}
