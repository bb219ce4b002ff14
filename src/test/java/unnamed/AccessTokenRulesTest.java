package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import servers.ReferenceServer;

/**
 * When an access token is refreshed: not while more than a minute is left, but within the last
 * minute; a token that another caller has already replaced is not refreshed again; and a fresh token
 * asked for is fetched at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessTokenRulesTest {

    @Test
    public void tokenIsRefreshedInItsLastMinuteAndOnlyOnce() throws Exception {
        ReferenceServer server = AppDriver.startSignedIn("ada@example.org", "analytical", "Ada", "Lovelace");
        try {
            Application app = RuntimeEnvironment.getApplication();
            AccountStore store = new AccountStore(app, null);
            String id = AccountPrefs.getActiveAccountId();
            TokenInfo signedIn = AccountPrefs.loadTokens(id);
            assertEquals(signedIn.accessToken, AppDriver.await(c -> store.getAccessToken(null, c)));

            AccountPrefs.saveTokens(id, new TokenInfo(System.currentTimeMillis() + 30000L, signedIn.accessToken,
                    signedIn.refreshToken));
            String refreshed = (String) AppDriver.await(c -> store.getAccessToken(null, c));
            assertNotEquals(signedIn.accessToken, refreshed);
            assertEquals(refreshed, AccountPrefs.loadTokens(id).accessToken);

            // A caller forcing out the old token gets the one already fetched in its place.
            assertEquals(refreshed, AppDriver.await(c -> store.getAccessToken(signedIn.accessToken, c)));
            assertEquals(refreshed, AccountPrefs.loadTokens(id).accessToken);

            // A fresh token asked for (a refused request's retry) is a new one, though the old had time left.
            String forced = (String) AppDriver.await(c -> new TokenFetcher(app).fetch(id, true, c));
            assertNotEquals(refreshed, forced);
            assertEquals(forced, AccountPrefs.loadTokens(id).accessToken);
        } finally {
            server.stop();
        }
    }
}
