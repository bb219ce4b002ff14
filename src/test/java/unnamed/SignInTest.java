/*
 * Tests sign-in against local servers started for each test: a reference server that serves the
 * web sign-in and token endpoints, and, in one test, an account server that issues email codes.
 * The banner test follows the full path, from the library's sign-in button through the WebView and
 * its callback to the synced library. The other tests call AccountStore, UrlCodec and SignInState
 * directly to check token refresh, refusal after revocation or reuse, page classification and
 * account deletion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebView;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.AccountApi;
import com.bradania.mendeley.billing.BradaniaAccountServer;
import com.bradania.mendeley.mendeley.MendeleyAuthException;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import servers.AccountServer;
import servers.ReferenceServer;

/** Signing in on the reference server (web sign-in, tokens) and on the app's account server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The user that the reference server is started with; browse signs in with the same pair.
     */
    private static final String EMAIL = "ada@example.org";
    private static final String PASSWORD = "analytical";

    private Application app;
    private ReferenceServer server;

    @Before
    public void setUp() throws Exception {
        // Unlike SignedInTest, the app has no account at the start, so the banner test must sign
        // in through the UI.
        AppDriver.resumeComposeDispatcher();
        server = AppDriver.startServer(EMAIL, PASSWORD, "Ada", "Lovelace");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bannerSignInAddsTheAccountAndShowsTheLibrary() throws Exception {
        server.addDocument(EMAIL, "{\"title\":\"Notes on the Analytical Engine\",\"year\":1843}");
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AppDriver.settle();
        AppDriver.click(activity.getWindow().getDecorView(), activity.getString(R.string.library_sign_in));
        AppDriver.settle();

        WebView webView = AppDriver.find(activity.getWindow().getDecorView(), WebView.class);
        assertNotNull("the sign-in web view shows", webView);
        String start = shadowOf(webView).getLastLoadedUrl();
        assertEquals(ClientConstants.startUrl(), start);
        // browse walks the server's sign-in pages with the credentials and returns the URL that
        // the server redirects to, which carries the code.
        String callback = AppDriver.browse(server, start, EMAIL, PASSWORD, true);

        // The callback is handed to the web view client as the WebView would hand it over on a
        // redirect; true means the app takes the URL over instead of loading it.
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, AppDriver.request(callback));
        assertTrue(handled);
        String text = "";
        // Polls for at most 400 × 30 ms, about 12 s, and stops once the paper's title shows; a
        // timeout does not fail here but leaves the assertions below to report the screen text.
        for (int i = 0; i < 400 && !text.contains("Notes on the Analytical Engine"); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            text = AppDriver.screenText(activity.getWindow().getDecorView());
        }

        NetworkInfo account = AccountPrefs.getActiveAccount();
        assertNotNull("the account is signed in", account);
        assertEquals("Ada Lovelace", account.displayName);
        assertEquals(EMAIL, account.email);
        assertFalse(text, text.contains(activity.getString(R.string.library_sign_in_error_title)));
        assertTrue("the library of the account shows: " + text, text.contains("Notes on the Analytical Engine"));
        AppDriver.finish(controller);
    }

    @Test
    public void refreshReplacesTokensUntilTheServerRefusesThem() throws Exception {
        AccountStore store = new AccountStore(app, null);
        // Gets a fresh authorization code by browsing without the UI; the same code is reused at
        // the end.
        String code = Uri.parse(AppDriver.browse(server, ClientConstants.startUrl(), EMAIL, PASSWORD, true)).getQueryParameter("code");
        AppDriver.await(c -> store.authorize(code, c));
        String first = AccountPrefs.loadTokens(AccountPrefs.getActiveAccountId()).accessToken;

        // Passing the current access token asks for a new one: the result must differ from it and
        // replace the stored token.
        String second = (String) AppDriver.await(c -> store.getAccessToken(first, c));
        assertNotEquals(first, second);
        assertEquals(second, AccountPrefs.loadTokens(AccountPrefs.getActiveAccountId()).accessToken);
        assertEquals(EMAIL, ((org.json.JSONObject) AppDriver.await(store::fetchProfile)).getString("email"));

        // After revocation the refresh fails with a MendeleyAuthException whose signedOut is
        // false.
        server.revokeTokens(EMAIL);
        try {
            AppDriver.await(c -> store.getAccessToken(second, c));
            fail("a revoked refresh token is refused");
        } catch (MendeleyAuthException e) {
            assertFalse(e.signedOut);
        }
        // A used code is refused too, and the accounts stay as they were.
        try {
            AppDriver.await(c -> store.authorize(code, c));
            fail("a used code is refused");
        } catch (MendeleyAuthException e) {
            // Only the account authorized above remains: the refused code adds none.
            assertEquals(1, AccountPrefs.getAccounts().size());
        }
    }

    @Test
    public void signInPagesAreToldApart() throws Exception {
        String login = AppDriver.browse(server, ClientConstants.startUrl(), EMAIL, PASSWORD, false);
        assertEquals(UrlKind.LOGIN, UrlCodec.classifyUrl(login));
        // The start URL counts as a consent page and an authorize path on another host counts as
        // login, while a signup path, a foreign host and a string that is no URL all fall to
        // OTHER.
        assertEquals(UrlKind.CONSENT, UrlCodec.classifyUrl(ClientConstants.startUrl()));
        assertEquals(UrlKind.LOGIN, UrlCodec.classifyUrl("https://id.publisher.example/as/authorize"));
        assertEquals(UrlKind.OTHER, UrlCodec.classifyUrl(server.url() + "/signup"));
        assertEquals(UrlKind.OTHER, UrlCodec.classifyUrl("https://notpublisher.example/"));
        assertEquals(UrlKind.OTHER, UrlCodec.classifyUrl("not a url"));
    }

    @Test
    public void emailCodeSignInAndAccountDeletion() throws Exception {
        AccountServer accounts = new AccountServer();
        accounts.start(0);
        try {
            // commit writes at once, so the account server's URL is in place before any request is
            // made.
            AppSettings.prefs.edit().putString("accountServerUrl", accounts.url()).commit();
            AccountApi api = new AccountApi();
            AppDriver.await(c -> api.requestLoginCode(EMAIL, "en", c));
            String code = accounts.lastCode(EMAIL);

            SignInState signIn = new SignInState(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
            signIn.emailState.setValue(EMAIL);
            // Picks a code that surely differs from the one issued, so that the first attempt
            // fails.
            signIn.codeState.setValue(code.equals("000000") ? "111111" : "000000");
            new ActionDispatcher2(0, signIn, SignInState.class, "signIn", "signIn()V", 0, 8).invoke();
            awaitState(signIn);
            // A refused code leaves the state null rather than holding a receipt.
            assertEquals(null, signIn.state.getValue());

            signIn.codeState.setValue(code);
            new ActionDispatcher2(0, signIn, SignInState.class, "signIn", "signIn()V", 0, 8).invoke();
            awaitState(signIn);
            assertTrue(signIn.state.getValue() instanceof SentReceipt);
            assertTrue(accounts.hasUser(EMAIL));

            // The receipt of a successful sign-in serves as the token for deleting the account.
            String token = ((SentReceipt) signIn.state.getValue()).receipt;
            AppDriver.await(c -> api.deleteAccount(token, c));
            assertFalse(accounts.hasUser(EMAIL));
            try {
                // The same token is refused as Unauthorized once the account is deleted.
                AppDriver.await(c -> api.deleteAccount(token, c));
                fail("the deleted account's token is refused");
            } catch (BradaniaAccountServer.Failure.Unauthorized e) {
                // expected
            }
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server running.
            accounts.stop();
        }
    }

    /** Waits until the sign-in request has been answered. */
    private static void awaitState(SignInState signIn) throws InterruptedException {
        // Polls every 25 ms for at most 200 rounds, about 5 s, while the state is still
        // IdleReceipt; a timeout does not throw, so the caller's assertions report it.
        for (int i = 0; i < 200 && signIn.state.getValue() == IdleReceipt.INSTANCE; i++) {
            Thread.sleep(25);
        }
    }

}
