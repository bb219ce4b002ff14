/*
 * Cryptographic helpers: an HMAC with a caller-named algorithm, AES-GCM seal and open, and fixed
 * byte labels built once when the class loads. seal writes a random 12-byte nonce followed by the
 * ciphertext with its 16-byte tag, and open reads that layout back. open gives null for a changed
 * input, a wrong key or one of the wrong length, or input too short to hold a nonce and tag. The
 * labels are encoded with CharsetConstants.DEFAULT.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class PairingCrypto {
    public static final byte[] protocolInfo;
    public static final byte[] deviceLabel;
    public static final byte[] hostLabel;
    /**
     * Every seal call draws its nonces from this shared instance. SecureRandom can be used from
     * several threads.
     */
    public static final SecureRandom random = new SecureRandom();

    /**
     * Computes the MAC of bArr2 keyed by bArr. str, such as "HmacSHA256", names both the Mac and
     * the key spec, and an unknown algorithm or a rejected key throws.
     */
    public static byte[] hmac(String str, byte[] bArr, byte[] bArr2) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac instance = Mac.getInstance(str);
        instance.init(new SecretKeySpec(bArr, str));
        byte[] doFinal = instance.doFinal(bArr2);
        doFinal.getClass();
        return doFinal;
    }

    static {
        byte[] bArr;
        byte[] bArr2 = CpaceEncoding.PROTOCOL_ID;
        Charset charset = CharsetConstants.DEFAULT;
        // The protocol name is the only element passed to concatLengthPrefixed for protocolInfo.
        byte[][] bArr3 = {"acme-pair-v2".getBytes(charset)};
        bArr3[0].getClass();
        bArr = CpaceEncoding.concatLengthPrefixed(bArr3);
        protocolInfo = bArr;

        bArr = "device".getBytes(charset);
        bArr.getClass();
        deviceLabel = bArr;

        bArr = "host".getBytes(charset);
        bArr.getClass();
        hostLabel = bArr;
    }

    /**
     * Seals plain with key (AES-GCM, 128-bit tag): a fresh 12-byte nonce followed by the cipher
     * text. Throws when key is not an AES key length.
     */
    public static byte[] seal(byte[] key, byte[] plain) throws GeneralSecurityException {
        // A fresh random nonce on every call avoids using the same nonce twice under one key,
        // which GCM must not do.
        byte[] nonce = new byte[12];
        random.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        byte[] body = cipher.doFinal(plain);
        // The nonce comes first, then the body. The body from doFinal already ends with the
        // 16-byte tag.
        byte[] sealed = new byte[nonce.length + body.length];
        System.arraycopy(nonce, 0, sealed, 0, nonce.length);
        System.arraycopy(body, 0, sealed, nonce.length, body.length);
        return sealed;
    }

    /** The plain bytes that seal made with key, or null when sealed was not made with it or was changed. */
    public static byte[] open(byte[] key, byte[] sealed) {
        // 12 nonce bytes plus 16 tag bytes is the shortest valid input, so shorter input returns
        // null before any cipher work.
        if (sealed.length < 12 + 16) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Takes the nonce from the first 12 bytes and decrypts the rest. A tag that doesn't
            // match, or a key that is not a valid AES length, throws a GeneralSecurityException
            // that is caught below.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, sealed, 0, 12));
            return cipher.doFinal(sealed, 12, sealed.length - 12);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
