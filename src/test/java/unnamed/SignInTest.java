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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.AccountApi;
import com.bradania.mendeley.billing.BradaniaAccountServer;
import com.bradania.mendeley.mendeley.MendeleyAuthException;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import servers.AccountServer;
import servers.ReferenceServer;

/** Signing in on the reference server (web sign-in, tokens) and on the app's account server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String EMAIL = "ada@example.org";
    private static final String PASSWORD = "analytical";

    private Application app;
    private ReferenceServer server;

    @Before
    public void setUp() throws Exception {
        // Frames come only as the tests move the clock, so the progress bars' endless animations
        // can't keep the main looper busy.
        ShadowChoreographer.setPaused(true);
        server = new ReferenceServer();
        server.start(0);
        server.addUser(EMAIL, PASSWORD, "Ada", "Lovelace");
        app = RuntimeEnvironment.getApplication();
        AppSettings.prefs = app.getSharedPreferences("bradania-prefs", 0);
        AppSettings.prefs.edit().putString("referenceServerUrl", server.url()).commit();
        AccountPrefs.prefs = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bannerSignInAddsTheAccountAndShowsTheLibrary() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(activity.getWindow().getDecorView(), activity.getString(R.string.library_sign_in));
        settle();

        WebView webView = find(activity.getWindow().getDecorView(), WebView.class);
        assertNotNull("the sign-in web view shows", webView);
        String start = shadowOf(webView).getLastLoadedUrl();
        assertEquals(ClientConstants.startUrl(), start);
        String callback = browse(start, true);

        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(callback));
        assertTrue(handled);
        for (int i = 0; i < 200 && AccountPrefs.getActiveAccountId() == null; i++) {
            Thread.sleep(25);
            settle();
        }
        Thread.sleep(100);
        settle();

        NetworkInfo account = AccountPrefs.getActiveAccount();
        assertNotNull("the account is signed in", account);
        assertEquals("Ada Lovelace", account.displayName);
        assertEquals(EMAIL, account.email);
        String text = screenText(activity.getWindow().getDecorView());
        assertFalse(text, text.contains(activity.getString(R.string.library_sign_in_error_title)));
    }

    @Test
    public void refreshReplacesTokensUntilTheServerRefusesThem() throws Exception {
        AccountStore store = new AccountStore(app, null);
        String code = Uri.parse(browse(ClientConstants.startUrl(), true)).getQueryParameter("code");
        await(c -> store.authorize(code, c));
        String first = AccountPrefs.loadTokens(AccountPrefs.getActiveAccountId()).accessToken;

        String second = (String) await(c -> store.getAccessToken(first, c));
        assertNotEquals(first, second);
        assertEquals(second, AccountPrefs.loadTokens(AccountPrefs.getActiveAccountId()).accessToken);
        assertEquals(EMAIL, ((org.json.JSONObject) await(store::fetchProfile)).getString("email"));

        server.revokeTokens(EMAIL);
        try {
            await(c -> store.getAccessToken(second, c));
            fail("a revoked refresh token is refused");
        } catch (MendeleyAuthException e) {
            assertFalse(e.signedOut);
        }
        // A used code is refused too, and the accounts stay as they were.
        try {
            await(c -> store.authorize(code, c));
            fail("a used code is refused");
        } catch (MendeleyAuthException e) {
            assertEquals(1, AccountPrefs.getAccounts().size());
        }
    }

    @Test
    public void signInPagesAreToldApart() throws Exception {
        String login = browse(ClientConstants.startUrl(), false);
        assertEquals(UrlKind.LOGIN, UrlCodec.classifyUrl(login));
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
            AppSettings.prefs.edit().putString("accountServerUrl", accounts.url()).commit();
            AccountApi api = new AccountApi();
            await(c -> api.requestLoginCode(EMAIL, "en", c));
            String code = accounts.lastCode(EMAIL);

            SignInState signIn = new SignInState(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
            signIn.emailState.setValue(EMAIL);
            signIn.codeState.setValue(code.equals("000000") ? "111111" : "000000");
            new ActionDispatcher2(0, signIn, SignInState.class, "signIn", "signIn()V", 0, 8).invoke();
            awaitState(signIn);
            assertEquals(null, signIn.state.getValue());

            signIn.codeState.setValue(code);
            new ActionDispatcher2(0, signIn, SignInState.class, "signIn", "signIn()V", 0, 8).invoke();
            awaitState(signIn);
            assertTrue(signIn.state.getValue() instanceof SentReceipt);
            assertTrue(accounts.hasUser(EMAIL));

            String token = ((SentReceipt) signIn.state.getValue()).receipt;
            await(c -> api.deleteAccount(token, c));
            assertFalse(accounts.hasUser(EMAIL));
            try {
                await(c -> api.deleteAccount(token, c));
                fail("the deleted account's token is refused");
            } catch (BradaniaAccountServer.Failure.Unauthorized e) {
                // expected
            }
        } finally {
            accounts.stop();
        }
    }

    /** Waits until the sign-in request has been answered. */
    private static void awaitState(SignInState signIn) throws InterruptedException {
        for (int i = 0; i < 200 && signIn.state.getValue() == IdleReceipt.INSTANCE; i++) {
            Thread.sleep(25);
        }
    }

    /** Lets the main looper run its tasks and frames for a while. */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /**
     * Goes through the server's pages as the web view's user does: signs in, then allows access
     * when allow is set. Returns the address the last answer sends the browser to.
     */
    private String browse(String start, boolean allow) throws Exception {
        HttpURLConnection first = open(start, null, null);
        String login = server.url() + first.getHeaderField("Location");
        if (!allow) {
            return login;
        }
        String next = Uri.parse(login).getQueryParameter("next");
        HttpURLConnection signIn = open(server.url() + "/sign/in", null,
                "email=" + enc(EMAIL) + "&password=" + enc(PASSWORD) + "&next=" + enc(next));
        String cookie = signIn.getHeaderField("Set-Cookie").split(";")[0];
        HttpURLConnection consent = open(server.url() + signIn.getHeaderField("Location"), cookie, null);
        assertEquals(200, consent.getResponseCode());
        Uri startUri = Uri.parse(start);
        HttpURLConnection allowed = open(server.url() + "/oauth/authorize", cookie,
                "decision=allow&redirect_uri=" + enc(startUri.getQueryParameter("redirect_uri")));
        return allowed.getHeaderField("Location");
    }

    private static HttpURLConnection open(String url, String cookie, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        connection.getResponseCode();
        return connection;
    }

    private static String enc(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return true;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    /** A suspend call, given its continuation. */
    private interface Suspended {
        Object call(Continuation<Object> continuation) throws Exception;
    }

    /** Runs a suspend call to its end on this thread and returns its result or throws its failure. */
    @SuppressWarnings("unchecked")
    private static Object await(Suspended body) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            try {
                return body.call((Continuation<Object>) continuation);
            } catch (Exception e) {
                throw SignInTest.<RuntimeException>sneaky(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable e) throws E {
        throw (E) e;
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the Compose control that shows label. */
    private static void click(View window, String label) {
        ViewRootForTest root = find(window, ViewRootForTest.class);
        SemanticsNode node = findClickable(root.getSemanticsOwner().getRootSemanticsNode(), label);
        assertNotNull("a control shows " + label, node);
        AccessibilityAction<?> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        ((kotlin.jvm.functions.Function0<?>) action.getAction()).invoke();
    }

    private static SemanticsNode findClickable(SemanticsNode node, String label) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && textOf(node).contains(label)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findClickable(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String screenText(View window) {
        ViewRootForTest root = find(window, ViewRootForTest.class);
        return root == null ? "" : textOf(root.getSemanticsOwner().getUnmergedRootSemanticsNode());
    }

    private static String textOf(SemanticsNode node) {
        StringBuilder text = new StringBuilder();
        List<AnnotatedString> strings = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (strings != null) {
            for (AnnotatedString string : strings) {
                text.append(string.getText()).append('\n');
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            text.append(textOf(child));
        }
        return text.toString();
    }
}
