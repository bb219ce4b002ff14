package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Secrets of the own-key settings (the users' API keys), each sealed with AES-GCM under a key
 * held in the Android key store before it is written to the preferences behind values. A stored
 * value is the Base64 of the 12-byte IV followed by the ciphertext. Nothing is ever stored in
 * the clear: where the key store is missing, reads find nothing and writes fail.
 */
public final class SegmentResult {
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "bradania.ai.ownKey.secrets";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final SyncCallback values;

    public SegmentResult(SyncCallback values) {
        this.values = values;
    }

    /**
     * Returns the secret stored under alias, or null when none is stored or it can no longer be
     * opened (for example after the key store entry was lost with a restore to a new device).
     */
    public String read(String alias) {
        String stored = this.values.get(alias);
        if (stored == null) {
            return null;
        }
        try {
            byte[] sealed = Base64.decode(stored, Base64.NO_WRAP);
            if (sealed.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(TAG_BITS, sealed, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(sealed, IV_LENGTH, sealed.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException | java.io.IOException e) {
            return null;
        }
    }

    /**
     * Seals secret and stores it under alias; a null secret removes the entry.
     *
     * @throws IllegalStateException when the key store cannot seal the value
     */
    public void write(String alias, String secret) {
        if (secret == null) {
            this.values.put(alias, null);
            return;
        }
        byte[] sealed;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey());
            byte[] iv = cipher.getIV();
            byte[] ciphertext = cipher.doFinal(secret.getBytes(StandardCharsets.UTF_8));
            sealed = new byte[iv.length + ciphertext.length];
            System.arraycopy(iv, 0, sealed, 0, iv.length);
            System.arraycopy(ciphertext, 0, sealed, iv.length, ciphertext.length);
        } catch (GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException("secret not stored: " + e.getClass().getSimpleName(), e);
        }
        this.values.put(alias, Base64.encodeToString(sealed, Base64.NO_WRAP));
    }

    /**
     * Returns the key-store key that seals every secret, creating it on first use.
     */
    private static synchronized SecretKey secretKey() throws GeneralSecurityException, java.io.IOException {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        Key existing = keyStore.getKey(KEY_ALIAS, null);
        if (existing instanceof SecretKey) {
            return (SecretKey) existing;
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        return generator.generateKey();
    }
}
