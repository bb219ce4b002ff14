/*
 * Checks that a key typed into the own-key consent dialog takes effect only after Agree, using a
 * key store provider that keeps keys in memory. Closing the empty field with the keyboard's Done
 * leaves the session off the own key. Typing a key is not enough to make the session ready; Agree
 * makes it ready and sets the key source to OWN_KEY. The page then shows the key masked.
 * KeyStoreProvider registers Generator and Store, and both share one static map from alias to key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradania.mendeley.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Settings' own-key page: a key entered in its consent dialog is used only once it is agreed to; then
 * the own key answers AI requests and the page shows the key masked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnKeySettingsTest extends SignedInTest {
    @Before
    public void addKeyStore() {
        // Registering a second provider under the same name is skipped, so the static key map
        // stays the one in use across tests.
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            java.security.Security.addProvider(new KeyStoreProvider());
        }
    }

    @Test
    public void keyIsUsedOnlyAfterConsent() throws Exception {
        server.addDocument(EMAIL, "{\"title\":\"Nuclear Fission\",\"year\":1939}");
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                AppDriver.openSettings("Nuclear Fission", "Use your own AI key");
        AppDriver.clickInWindows("API key");
        // The session is captured before the dialog acts, so later assertions read the state the
        // dialog changed.
        DocumentSessionHandler session = PageRegistry.current;
        // The keyboard's Done on the empty field agrees to no key.
        java.util.List<androidx.compose.ui.platform.ViewRootForTest> roots = AppDriver.roots();
        // The dialog opened last is the last view root.
        androidx.compose.ui.platform.ViewRootForTest dialog = roots.get(roots.size() - 1);
        // The text field is found as the first semantics node offering a request-focus action, and
        // that action is invoked to focus it.
        androidx.compose.ui.semantics.SemanticsNode field = AppDriver.first(dialog.getSemanticsOwner().getRootSemanticsNode(),
                n -> n.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getRequestFocus()));
        ((kotlin.jvm.functions.Function0<?>) field.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE
                .getRequestFocus()).getAction()).invoke();
        AppDriver.settle();
        // The editor action is sent through the dialog view's input connection, just as a
        // keyboard's Done key would send it.
        dialog.getView().onCreateInputConnection(new android.view.inputmethod.EditorInfo())
                .performEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AppDriver.settle();
        assertFalse(KeySource.OWN_KEY == session.keySource());
        AppDriver.typeInWindows("sk-test-7f3a9c21");
        // A typed but unconfirmed key must not make the session ready.
        assertFalse(session.isReadyToUse());
        AppDriver.clickInWindows("Agree");
        assertTrue(session.isReadyToUse());
        assertEquals(KeySource.OWN_KEY, session.keySource());
        assertEquals("sk-test-7f3a9c21", session.getOwnKeyConfig().keyData);
        // The masked key is a bullet followed by the key's last four characters.
        assertTrue(AppDriver.waitInWindows("\u20229c21"));
        AppDriver.finish(activity);
    }

    /** The device key store, which the JVM lacks: AES keys made by its KeyGenerator, kept in memory. */
    public static final class KeyStoreProvider extends java.security.Provider {
        /**
         * The map is static, so keys made by any Generator can be read by any Store and outlive
         * provider instances. A ConcurrentHashMap rejects null aliases with a
         * NullPointerException.
         */
        static final java.util.Map<String, java.security.Key> KEYS = new java.util.concurrent.ConcurrentHashMap<>();

        public KeyStoreProvider() {
            // The provider takes the device store's name so that lookups by that name find it.
            super("AndroidKeyStore", "1.0", "in-memory device key store");
            // The service map binds the key store type and the AES key generator to class names,
            // which the security framework instantiates by reflection.
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }
    }

    /** Makes an AES key and keeps it under the alias of its KeyGenParameterSpec. */
    public static final class Generator extends javax.crypto.KeyGeneratorSpi {
        /**
         * This alias is set by engineInit and read when the key is generated.
         */
        private String alias;

        @Override protected void engineInit(java.security.spec.AlgorithmParameterSpec spec, java.security.SecureRandom random) {
            // Only a KeyGenParameterSpec is accepted; any other spec fails the cast.
            alias = ((android.security.keystore.KeyGenParameterSpec) spec).getKeystoreAlias();
        }
        @Override protected void engineInit(java.security.SecureRandom random) { throw new UnsupportedOperationException(); }
        @Override protected void engineInit(int size, java.security.SecureRandom random) { throw new UnsupportedOperationException(); }
        /**
         * Makes 32 random bytes, which is a 256-bit AES key, and records the key under the alias
         * before returning it.
         */
        @Override protected javax.crypto.SecretKey engineGenerateKey() {
            byte[] bytes = new byte[32];
            new java.security.SecureRandom().nextBytes(bytes);
            javax.crypto.SecretKey key = new javax.crypto.spec.SecretKeySpec(bytes, "AES");
            KeyStoreProvider.KEYS.put(alias, key);
            return key;
        }
    }

    /** Reads the keys Generator keeps; it holds no certificates. */
    public static final class Store extends java.security.KeyStoreSpi {
        /**
         * The password is ignored; an unknown alias gives null.
         */
        @Override public java.security.Key engineGetKey(String alias, char[] password) { return KeyStoreProvider.KEYS.get(alias); }
        @Override public java.security.cert.Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public java.security.cert.Certificate engineGetCertificate(String alias) { return null; }
        @Override public java.util.Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, java.security.Key key, char[] password, java.security.cert.Certificate[] chain) { KeyStoreProvider.KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, java.security.cert.Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, java.security.cert.Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KeyStoreProvider.KEYS.remove(alias); }
        @Override public java.util.Enumeration<String> engineAliases() { return java.util.Collections.enumeration(KeyStoreProvider.KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KeyStoreProvider.KEYS.containsKey(alias); }
        @Override public int engineSize() { return KeyStoreProvider.KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return engineContainsAlias(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(java.security.cert.Certificate cert) { return null; }
        /**
         * Storing and loading do nothing, so loading with a null stream succeeds and the keys live
         * only in the static map.
         */
        @Override public void engineStore(java.io.OutputStream stream, char[] password) { }
        @Override public void engineLoad(java.io.InputStream stream, char[] password) { }
    }
}
