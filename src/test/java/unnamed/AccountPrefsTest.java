/*
 * Tests AccountPrefs.init on two kinds of start. When a single account sits in the legacy
 * "mendeley_auth" preferences and a shared "sync_catalog" file, init keys the tokens by that
 * profile id, removes the old keys and moves the catalog into a file suffixed with the id. When
 * nothing is stored, init yields no account.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start's one-time move of a single signed-in account into the per-account layout. */
@RunWith(RobolectricTestRunner.class)
public class AccountPrefsTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Cleared before each test because the field is static and would otherwise carry an
        // earlier test's value into init.
        AccountPrefs.prefs = null;
    }

    @Test
    public void legacyAccountMovesToItsOwnKeys() {
        SharedPreferences auth = context.getSharedPreferences("mendeley_auth", 0);
        // The legacy tokens are stored through SecretCodec.encode, and loadTokens is expected to
        // return the plain values.
        auth.edit().putString("profileId", "p1").putString("access", SecretCodec.encode("tok-a"))
                .putString("refresh", SecretCodec.encode("tok-r")).putLong("expiresAt", 5L).commit();
        context.getSharedPreferences("sync_catalog", 0).edit().putString("doc", "rev1").commit();

        AccountPrefs.init(context);

        assertEquals("p1", AccountPrefs.getActiveAccountId());
        assertEquals(1, AccountPrefs.getAccounts().size());
        TokenInfo tokens = AccountPrefs.loadTokens("p1");
        assertEquals("tok-a", tokens.accessToken);
        assertEquals("tok-r", tokens.refreshToken);
        assertEquals(5L, tokens.expiresAt);
        assertFalse(auth.contains("access"));
        assertFalse(auth.contains("profileId"));
        // The catalog entry survives under the per-account name "sync_catalog.p1", and the
        // unsuffixed file is left empty.
        assertEquals("rev1", context.getSharedPreferences("sync_catalog.p1", 0).getString("doc", null));
        assertTrue(context.getSharedPreferences("sync_catalog", 0).getAll().isEmpty());
    }

    @Test
    public void firstStartHasNoAccount() {
        AccountPrefs.init(context);

        assertNull(AccountPrefs.getActiveAccountId());
        assertTrue(AccountPrefs.getAccounts().isEmpty());
        // With no account stored, loadTokens gives null even for an id that was used in the other
        // test.
        assertNull(AccountPrefs.loadTokens("p1"));
    }
}
