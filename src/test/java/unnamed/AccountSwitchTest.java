/*
 * Drives MainActivity against a ReferenceServer that knows two users. The first user has one
 * document, which serves as proof that the library is showing. The test signs in as the first
 * user, checks that backing out of a second sign-in returns to the library, and then signs in as
 * the second user. It then switches back to the first user and signs that account out. signIn
 * completes the web sign-in and polls AccountPrefs until the active account id changes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import servers.ReferenceServer;

/**
 * Two accounts from the library screen: sign in to both (back from a sign-in returns to the
 * library), switch back to the first, sign out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchTest {

    @Test
    public void switchBackToTheFirstAccountThenSignOut() throws Exception {
        ReferenceServer server = AppDriver.startServer("ada@example.org", "analytical", "Ada", "Lovelace");
        server.addUser("charles@example.org", "difference", "Charles", "Babbage");
        server.addDocument("ada@example.org", "{\"title\":\"Notes on the Analytical Engine\",\"year\":1843}");
        // The library's bulk-download effect follows WorkManager's work.
        if (!androidx.work.WorkManager.isInitialized()) {
            // Guarded because WorkManager.initialize throws when WorkManager has already been
            // initialised in the process.
            androidx.work.WorkManager.initialize(org.robolectric.RuntimeEnvironment.getApplication(),
                    new androidx.work.Configuration.Builder().build());
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity activity = controller.get();
            View window = activity.getWindow().getDecorView();
            AppDriver.settle();
            AppDriver.click(window, activity.getString(R.string.library_sign_in));
            String ada = signIn(window, server, "ada@example.org", "analytical", null);

            // Back from the menu's sign-in returns to the library.
            AppDriver.clickDescribed(window, activity.getString(R.string.library_more));
            AppDriver.clickInWindows(activity.getString(R.string.library_sign_in));
            // Settles up to 200 times, waiting for the sign-in WebView to appear before the back
            // press is sent.
            for (int i = 0; i < 200 && AppDriver.find(window, WebView.class) == null; i++) {
                AppDriver.settle();
            }
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppDriver.settle();
            // The activity still running and the WebView gone together show that back closed only
            // the sign-in.
            assertTrue(!activity.isFinishing() && AppDriver.find(window, WebView.class) == null);
            assertTrue(AppDriver.waitFor(window, "Notes on the Analytical Engine").contains("Notes on the Analytical Engine"));

            // The menu's sign-in adds the second account, which becomes the active one.
            AppDriver.clickDescribed(window, activity.getString(R.string.library_more));
            AppDriver.clickInWindows(activity.getString(R.string.library_sign_in));
            // Passing the first account's id makes signIn wait until the active id differs from
            // it.
            String charles = signIn(window, server, "charles@example.org", "difference", ada);
            assertEquals(2, AccountPrefs.getAccounts().size());

            // The menu shows the signed-in profile and switches back to the first account.
            AppDriver.clickDescribed(window, activity.getString(R.string.library_more));
            assertTrue("the profile shows", AppDriver.waitInWindows("charles@example.org"));
            // Tapping the first account's displayed name in the menu is the switch, so the active
            // id must then be that account's.
            AppDriver.clickInWindows("Ada Lovelace");
            assertEquals(ada, AccountPrefs.getActiveAccountId());
            assertTrue(AppDriver.waitFor(window, "Notes on the Analytical Engine").contains("Notes on the Analytical Engine"));

            AppDriver.clickDescribed(window, activity.getString(R.string.library_more));
            AppDriver.clickInWindows(activity.getString(R.string.settings_sign_out));
            AppDriver.clickInWindows(activity.getString(R.string.account_sign_out_keep));
            String title = activity.getString(R.string.library_sign_in_error_title);
            assertTrue("the signed-out banner shows", AppDriver.waitFor(window, title).contains(title));
            // After sign-out no account is active, and the signed-out account's tokens and
            // Accounts entry are gone. The second account's tokens stay.
            assertNull(AccountPrefs.getActiveAccountId());
            assertNull("no tokens are kept for the signed-out account", AccountPrefs.loadTokens(ada));
            assertNull(Accounts.find(ada));
            assertNotNull(AccountPrefs.loadTokens(charles));
        } finally {
            server.stop();
            AppDriver.finish(controller);
        }
    }

    /** Goes through the shown web sign-in as email; the new active account's id, once it is not previous. */
    private static String signIn(View window, ReferenceServer server, String email, String password, String previous)
            throws Exception {
        WebView webView = null;
        // Settles up to 200 times until the web view is in the window, since it appears only after
        // composition catches up.
        for (int i = 0; i < 200 && webView == null; i++) {
            AppDriver.settle();
            webView = AppDriver.find(window, WebView.class);
        }
        assertNotNull("the sign-in web view shows", webView);
        // AppDriver.browse performs the login against the server and returns the callback URL that
        // the web view would be sent to.
        String callback = AppDriver.browse(server, ClientConstants.startUrl(), email, password, true);
        // The app's WebViewClient must claim the callback by returning true; that is how the
        // sign-in result reaches the app.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, AppDriver.request(callback)));
        String id = previous;
        // Polls up to 400 times, 30 ms apart (about 12 seconds), until an active id exists that is
        // not previous. With previous null, any non-null id ends the wait.
        for (int i = 0; i < 400 && (id == null || id.equals(previous)); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            id = AccountPrefs.getActiveAccountId();
        }
        assertNotEquals(previous, id);
        assertNotNull(id);
        return id;
    }
}
