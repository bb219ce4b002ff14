package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * RC4 CryptoAPI decryption of Word binary streams: each 512-byte block has its own RC4 key, the
 * SHA-1 of the base hash (of salt and password) and the block number, cut to the key length (a
 * 40-bit key is then filled up to 128 bits with zeros).
 */
public final class CardGroups {
    private static final int BLOCK = 512;

    private final byte[] baseHash;
    private final int keyLength;
    /** Which scheme the caller asked for; 2 is RC4 CryptoAPI, the only one read here. */
    private final int kind;

    public CardGroups(byte[] baseHash, int keyLength, int kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("no decryptor of kind " + kind);
        }
        this.baseHash = baseHash;
        this.keyLength = keyLength;
        this.kind = kind;
    }

    /** A fresh RC4 decryptor for block [block]. */
    public Cipher cipherForBlock(int block) throws GeneralSecurityException {
        byte[] key = Arrays.copyOf(OfficeHashing.hash("SHA-1", baseHash, OfficeHashing.intToLittleEndian(block)), keyLength);
        if (keyLength == 5) {
            key = Arrays.copyOf(key, 16);
        }
        Cipher cipher = Cipher.getInstance("ARCFOUR");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "ARCFOUR"));
        return cipher;
    }

    /**
     * [stream] decrypted block by block from its start; its first [plainLength] bytes were never
     * encrypted and are kept as they are.
     */
    public byte[] decrypt(byte[] stream, int plainLength) throws GeneralSecurityException {
        byte[] out = new byte[stream.length];
        for (int offset = 0, block = 0; offset < stream.length; offset += BLOCK, block++) {
            int length = Math.min(BLOCK, stream.length - offset);
            byte[] plain = cipherForBlock(block).update(stream, offset, length);
            if (plain != null) {
                System.arraycopy(plain, 0, out, offset, Math.min(plain.length, length));
            }
        }
        System.arraycopy(stream, 0, out, 0, Math.min(plainLength, stream.length));
        return out;
    }
}
