package unnamed;

import com.bradania.mendeley.companion.UnreadableDocumentException;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.w3c.dom.Element;

/**
 * The pieces of agile and standard Office protection (a password-protected Office Open XML package
 * inside a compound file): the block keys, reading key parameters from the descriptor, and
 * deriving keys and IVs.
 */
public final class OleCryptoHelper {
    /** Block key of the encrypted verifier hash input. */
    public static final byte[] VERIFIER_INPUT_BLOCK = {(byte) 0xfe, (byte) 0xa7, (byte) 0xd2, 0x76, 0x3b, 0x4b, (byte) 0x9e, 0x79};
    /** Block key of the encrypted verifier hash value. */
    public static final byte[] VERIFIER_VALUE_BLOCK = {(byte) 0xd7, (byte) 0xaa, 0x0f, 0x6d, 0x30, 0x61, 0x34, 0x4e};
    /** Block key of the encrypted package key. */
    public static final byte[] KEY_VALUE_BLOCK = {0x14, 0x6e, 0x0b, (byte) 0xe7, (byte) 0xab, (byte) 0xac, (byte) 0xd0, (byte) 0xd6};
    /** Block key of the IV of the data integrity HMAC key. */
    public static final byte[] HMAC_KEY_BLOCK = {0x5f, (byte) 0xb2, (byte) 0xad, 0x01, 0x0c, (byte) 0xb9, (byte) 0xe1, (byte) 0xf6};
    /** Block key of the IV of the data integrity HMAC value. */
    public static final byte[] HMAC_VALUE_BLOCK = {(byte) 0xa0, 0x67, 0x7f, 0x02, (byte) 0xb2, 0x2c, (byte) 0x84, 0x33};

    private OleCryptoHelper() {
    }

    /** Whether [bytes] start with the compound file signature. */
    public static boolean isCompoundFile(byte[] bytes) {
        return CompoundFile.isCompoundFile(bytes);
    }

    /** The key parameters of a keyData or encryptedKey element. */
    public static KeyInfo readKeyInfo(Element element) throws UnreadableDocumentException {
        String hashName = XmlHelper.attribute(element, "hashAlgorithm");
        Integer hashSize = intAttribute(element, "hashSize");
        Integer blockSize = intAttribute(element, "blockSize");
        Integer keyBits = intAttribute(element, "keyBits");
        if (hashName == null || hashSize == null || blockSize == null || keyBits == null
                || hashSize < 1 || hashSize > 64 || blockSize < 8 || blockSize > 64 || keyBits < 40 || keyBits > 512 || keyBits % 8 != 0) {
            throw new UnreadableDocumentException("key parameters of " + XmlHelper.localName(element), null);
        }
        byte[] salt = decodeAttribute(element, "saltValue");
        return new KeyInfo(hashAlgorithmName(hashName), hashSize, salt, blockSize, keyBits);
    }

    /** The JCA name of a descriptor's hash name: SHA512 becomes SHA-512. */
    private static String hashAlgorithmName(String name) throws UnreadableDocumentException {
        String upper = name.toUpperCase(Locale.ROOT).replace("-", "");
        switch (upper) {
            case "SHA1":
                return "SHA-1";
            case "SHA256":
                return "SHA-256";
            case "SHA384":
                return "SHA-384";
            case "SHA512":
                return "SHA-512";
            case "MD5":
                return "MD5";
            default:
                throw new UnreadableDocumentException("hash " + name, null);
        }
    }

    private static Integer intAttribute(Element element, String name) {
        String text = XmlHelper.attribute(element, name);
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The bytes of a base64 attribute. */
    public static byte[] decodeAttribute(Element element, String name) throws UnreadableDocumentException {
        return Base64Helper.decode(XmlHelper.attribute(element, name));
    }

    /**
     * A key for one purpose: H(password hash + block key), cut to keyBits / 8 bytes or filled up
     * with 0x36.
     */
    public static byte[] deriveKey(KeyInfo info, byte[] passwordHash, byte[] blockKey) throws GeneralSecurityException {
        return fit(OfficeHashing.hash(info.hashAlgorithm, passwordHash, blockKey), info.keyBits / 8);
    }

    /** An IV for one purpose: H(salt + block key), cut or filled up to the block size. */
    public static byte[] deriveIv(KeyInfo info, byte[] blockKey) throws GeneralSecurityException {
        return fit(OfficeHashing.hash(info.hashAlgorithm, info.salt, blockKey), info.blockSize);
    }

    private static byte[] fit(byte[] bytes, int length) {
        byte[] out = Arrays.copyOf(bytes, length);
        if (bytes.length < length) {
            Arrays.fill(out, bytes.length, length, (byte) 0x36);
        }
        return out;
    }

    /** AES-CBC decryption without padding of [length] bytes of [data] from [offset]. */
    public static byte[] decrypt(byte[] key, byte[] iv, byte[] data, int offset, int length) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data, offset, length);
    }

    /**
     * One half of a standard encryption key: SHA-1 of 64 bytes of [pad] XORed with [hash] at the
     * front.
     */
    public static byte[] padHash(byte[] hash, int pad) throws GeneralSecurityException {
        byte[] buffer = new byte[64];
        Arrays.fill(buffer, (byte) pad);
        for (int i = 0; i < hash.length && i < 64; i++) {
            buffer[i] ^= hash[i];
        }
        return OfficeHashing.hash("SHA-1", buffer);
    }
}
