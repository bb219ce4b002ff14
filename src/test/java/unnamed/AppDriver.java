package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import com.bradania.mendeley.MainActivity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.io.File;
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
import org.robolectric.Robolectric;
import servers.EntitlementServer;
import servers.ReferenceServer;

/** Drives the app as its user does in tests: the screen's controls, the servers' pages, suspend calls. */
final class AppDriver {
    private AppDriver() {
    }

    /**
     * Starts a reference server with one user and points the app's settings at it, with no account
     * stored yet. Frames come only as the tests move the clock, so the progress bars' endless
     * animations can't keep the main looper busy.
     */
    static ReferenceServer startServer(String email, String password, String firstName, String lastName)
            throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ReferenceServer server = new ReferenceServer();
        server.start(0);
        server.addUser(email, password, firstName, lastName);
        AppSettings.prefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("bradania-prefs", 0);
        // The update check at start asks this server too (it has no release), not the host the code names.
        AppSettings.prefs.edit().putString("referenceServerUrl", server.url()).putString("updateServerUrl", server.url()).commit();
        AccountPrefs.prefs = null;
        return server;
    }

    /** Starts a reference server with one user and signs the app in as that user, through the web sign-in. */
    static ReferenceServer startSignedIn(String email, String password, String firstName, String lastName)
            throws Exception {
        ReferenceServer server = startServer(email, password, firstName, lastName);
        AccountStore store = new AccountStore(org.robolectric.RuntimeEnvironment.getApplication(), null);
        String code = Uri.parse(browse(server, ClientConstants.startUrl(), email, password, true))
                .getQueryParameter("code");
        await(c -> store.authorize(code, c));
        return server;
    }

    /** Starts an entitlement server and points the app's settings at it. */
    static EntitlementServer startLicences() throws Exception {
        EntitlementServer licences = new EntitlementServer();
        licences.start(0);
        AppSettings.prefs.edit().putString("entitlementServerUrl", licences.url()).commit();
        return licences;
    }

    /**
     * Publishes a paid entitlement, as billing leaves it once Play reports the purchase; with
     * paid false, the free one (billing started with the application).
     */
    static void setPaid(android.app.Application app, boolean paid) {
        com.bradania.mendeley.billing.BillingManager billing = com.bradania.mendeley.billing.BillingManager.INSTANCE;
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        }
        billing.publish(paid ? new AppEntitlement(null, true, true, System.currentTimeMillis()) : new AppEntitlement());
    }

    /**
     * Starts the app on the library once it shows title and opens the settings from the library's
     * menu on page.
     */
    static org.robolectric.android.controller.ActivityController<MainActivity> openSettings(String title, String page)
            throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        waitFor(window, title);
        clickDescribed(window, "More options");
        clickInWindows("Settings");
        clickInWindows(page);
        return activity;
    }

    /** Goes back from the settings to the library with the settings' back button; gives activity's window. */
    static View leaveSettings(org.robolectric.android.controller.ActivityController<MainActivity> activity) throws Exception {
        for (int i = 0; i < 3 && roots().size() > 1; i++) {
            clickInWindows("Back", true);
        }
        return activity.get().getWindow().getDecorView();
    }

    /** Types text into the first text field of the topmost window that has one, as the keyboard would. */
    static void typeInWindows(String text) throws Exception {
        typeInWindows("", text);
    }

    /** Types text into the first text field showing label of the topmost window that has one. */
    @SuppressWarnings("unchecked")
    static void typeInWindows(String label, String text) throws Exception {
        java.util.List<ViewRootForTest> roots = roots();
        java.util.Collections.reverse(roots);
        for (ViewRootForTest root : roots) {
            SemanticsNode field = findField(root.getSemanticsOwner().getRootSemanticsNode(), label);
            if (field != null) {
                ((kotlin.jvm.functions.Function1<AnnotatedString, ?>) field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction())
                        .invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                settle();
                return;
            }
        }
        throw new AssertionError("no text field");
    }

    /** The first node under node, node included, in document order, that test accepts. */
    static SemanticsNode first(SemanticsNode node, java.util.function.Predicate<SemanticsNode> test) {
        if (test.test(node)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = first(child, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Once the paid reader in window has settled (its page view made again with the pen armed, and
     * drawn), opens the Cite menu and clicks its item.
     */
    static void clickCiteMenu(View window, String item) throws Exception {
        waitForView(window, true, false);
        clickInWindows("Cite", true);
        clickInWindows(item, false);
    }

    /**
     * Ends the activity and lets its last frames run, so that no Compose dispatch is left waiting
     * on the main looper for the next test.
     */
    static void finish(org.robolectric.android.controller.ActivityController<?> controller) {
        controller.pause().stop().destroy();
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Runs what waits on Compose's main-thread dispatcher and lets it post again. The dispatcher
     * is static: a dispatch that an earlier test's late call posted, and that Robolectric dropped
     * with the looper's queue, leaves it waiting for good (the next test's library never syncs).
     */
    static void resumeComposeDispatcher() throws Exception {
        Object main = androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain()
                .get(kotlin.coroutines.ContinuationInterceptor.Key);
        java.lang.reflect.Field callback = main.getClass().getDeclaredField("dispatchCallback");
        callback.setAccessible(true);
        ((Runnable) callback.get(main)).run();
    }

    /** Lets the main looper run its tasks and frames for a while. */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /**
     * Goes through server's pages as the web view's user does: signs in as email, then allows
     * access when allow is set. Returns the address the last answer sends the browser to.
     */
    static String browse(ReferenceServer server, String start, String email, String password, boolean allow)
            throws Exception {
        HttpURLConnection first = open(start, null, null);
        String login = server.url() + first.getHeaderField("Location");
        if (!allow) {
            return login;
        }
        String next = Uri.parse(login).getQueryParameter("next");
        HttpURLConnection signIn = open(server.url() + "/sign/in", null,
                "email=" + enc(email) + "&password=" + enc(password) + "&next=" + enc(next));
        String cookie = signIn.getHeaderField("Set-Cookie").split(";")[0];
        HttpURLConnection consent = open(server.url() + signIn.getHeaderField("Location"), cookie, null);
        assertEquals(200, consent.getResponseCode());
        Uri startUri = Uri.parse(start);
        HttpURLConnection allowed = open(server.url() + "/oauth/authorize", cookie,
                "decision=allow&redirect_uri=" + enc(startUri.getQueryParameter("redirect_uri")));
        return allowed.getHeaderField("Location");
    }

    static HttpURLConnection open(String url, String cookie, String form) throws Exception {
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

    static String enc(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }

    static WebResourceRequest request(String url) {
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
    interface Suspended {
        Object call(Continuation<Object> continuation) throws Exception;
    }

    /** Runs a suspend call to its end on this thread and returns its result or throws its failure. */
    @SuppressWarnings("unchecked")
    static Object await(Suspended body) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            try {
                return body.call((Continuation<Object>) continuation);
            } catch (Exception e) {
                throw AppDriver.<RuntimeException>sneaky(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    static <E extends Throwable> E sneaky(Throwable e) throws E {
        throw (E) e;
    }

    static <T> T find(View view, Class<T> type) {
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

    /** Lets the app run until the screen shows text (for a while when text is empty), and returns the screen's text. */
    static String waitFor(View window, String text) throws Exception {
        String shown = "";
        for (int i = 0; i < (text.isEmpty() ? 20 : 1000) && (text.isEmpty() || !shown.contains(text)); i++) {
            Thread.sleep(30);
            settle();
            shown = screenText(window);
        }
        return shown;
    }

    /** Whether file exists and its UTF-8 text holds text. */
    static boolean fileContains(java.io.File file, String text) throws Exception {
        return file != null && file.isFile()
                && new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8).contains(text);
    }

    /** Clicks the Compose control described (for the accessibility services) as label, once it shows. */
    static void clickDescribed(View window, String label) throws Exception {
        SemanticsNode node = waitForDescribed(window, label);
        assertNotNull("a control is described as " + label, node);
        AccessibilityAction<?> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        ((kotlin.jvm.functions.Function0<?>) action.getAction()).invoke();
        settle();
    }

    /** The Compose control described as label, once it shows; null when it does not come to. */
    static SemanticsNode waitForDescribed(View window, String label) {
        return poll(window, 400, start -> findDescribed(start, label));
    }

    /** What find gives for the window's semantics, asked up to tries times 30 ms apart until it gives one. */
    private static SemanticsNode poll(View window, int tries, java.util.function.Function<SemanticsNode, SemanticsNode> find) {
        SemanticsNode node = null;
        for (int i = 0; i < tries && node == null; i++) {
            if (i > 0) {
                java.util.concurrent.locks.LockSupport.parkNanos(30_000_000L);
                settle();
            }
            ViewRootForTest root = find(window, ViewRootForTest.class);
            root.measureAndLayoutForTest();
            node = find.apply(root.getSemanticsOwner().getRootSemanticsNode());
        }
        return node;
    }

    /** Whether a control described as label shows in some window. */
    static boolean describedInWindows(String label) throws Exception {
        for (ViewRootForTest root : roots()) {
            if (findDescribed(root.getSemanticsOwner().getRootSemanticsNode(), label) != null) {
                return true;
            }
        }
        return false;
    }

    static SemanticsNode findDescribed(SemanticsNode node, String label) {
        return first(node, n -> {
            List<String> descriptions = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
            return n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && descriptions != null && descriptions.contains(label);
        });
    }

    /** Opens the library's paper titled title in the reader; its page view, once it shows pages. */
    static MarginStripView openInReader(View window, String title) throws Exception {
        waitFor(window, title);
        click(window, title);
        MarginStripView view = waitForPage(window);
        assertNotNull(view);
        return view;
    }

    /** Opens the library's paper titled title in the reader; its controller, once the paper is loaded. */
    static AnnotationController openLoaded(View window, String title) throws Exception {
        waitFor(window, title);
        click(window, title);
        AnnotationController reader = null;
        for (int i = 0; i < 400 && (reader == null || !reader.isLoaded); i++) {
            Thread.sleep(30);
            settle();
            reader = OpenDocuments.INSTANCE.getLastOpened();
        }
        assertNotNull(reader);
        return reader;
    }

    /** The reader's page view once it draws its first tile; null when it does not come to. */
    static MarginStripView waitForPage(View window) throws Exception {
        MarginStripView view = null;
        for (int i = 0; i < 400 && (view == null || view.tiles.isEmpty()); i++) {
            Thread.sleep(30);
            settle();
            view = find(window, MarginStripView.class);
        }
        return view != null && !view.tiles.isEmpty() ? view : null;
    }

    /** The page view once its pen and eraser are armed as asked and its pages are drawn. */
    static MarginStripView waitForView(View window, boolean pen, boolean eraser) throws Exception {
        MarginStripView view = find(window, MarginStripView.class);
        for (int i = 0; i < 400 && (view == null || view.getPenArmed() != pen || view.getEraserArmed() != eraser
                || view.tiles.isEmpty()); i++) {
            Thread.sleep(30);
            settle();
            view = find(window, MarginStripView.class);
        }
        return view;
    }

    /** Where view shows its first page 100 points from the page's left, at its middle height, in view pixels. */
    static android.graphics.PointF firstPageMiddle(MarginStripView view) {
        Viewport viewport = view.getViewport();
        android.graphics.RectF page = view.pageLayout.holder.get(0);
        return new android.graphics.PointF((page.left + 100) * viewport.scale - viewport.offsetX,
                page.centerY() * viewport.scale - viewport.offsetY);
    }

    /** A finger touching view at (x0, y0), moving halfway and on to (x1, y1), and lifting. */
    static void swipe(MarginStripView view, float x0, float y0, float x1, float y1) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * A finger swiping from right to left across the middle of view's pane, as it turns to the next
     * page (from left to right for a page before), and the reader then standing on page.
     */
    static void swipeToPage(View window, MarginStripView view, AnnotationController reader, int page) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        boolean back = page < reader.currentPage;
        float x0 = at[0] + view.getWidth() * (back ? 0.2f : 0.8f);
        float x1 = at[0] + view.getWidth() * (back ? 0.8f : 0.2f);
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int step = 1; step <= 5; step++) {
            settle();
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * step, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 5, y, 0));
        }
        // Each event waits for the one before to reach the page's gesture handler.
        settle();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y, 0));
        settle();
        for (int i = 0; i < 100 && reader.currentPage != page; i++) {
            settle();
        }
        assertEquals(page, reader.currentPage);
    }

    /**
     * Draws a stroke with the armed pen across view's first page from its {@link #firstPageMiddle},
     * 80 pixels right and 10 down, and waits until the ink sidecar file keeps it.
     */
    static void drawStroke(MarginStripView view, File sidecar) throws Exception {
        android.graphics.PointF at = firstPageMiddle(view);
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, at.x + 40, at.y + 5, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, at.x + 80, at.y + 10, 0));
        for (int i = 0; i < 400 && !fileContains(sidecar, "strokes\":[{"); i++) {
            Thread.sleep(30);
            settle();
        }
        org.junit.Assert.assertTrue(fileContains(sidecar, "strokes\":[{"));
    }

    /** The number of strokes on the PDF pages of the ink sidecar file. */
    static int strokes(File sidecar) throws Exception {
        if (!sidecar.isFile()) {
            return 0;
        }
        org.json.JSONObject ink = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(sidecar.toPath()), "UTF-8"));
        int count = 0;
        for (int i = 0; i < ink.getJSONArray("pdf").length(); i++) {
            count += ink.getJSONArray("pdf").getJSONObject(i).getJSONArray("strokes").length();
        }
        return count;
    }

    /** Waits until the sidecar and the page view both hold count strokes. */
    static void waitForStrokes(MarginStripView view, File sidecar, int count) throws Exception {
        for (int i = 0; i < 400 && (strokes(sidecar) != count || view.inkPaths.size() != count); i++) {
            Thread.sleep(30);
            settle();
        }
        assertEquals(count, view.inkPaths.size());
    }

    /** Goes back from the reader in activity's window to the library (a paid reader opens with the pen armed, which the first back lays down). */
    static void leaveReader(org.robolectric.android.controller.ActivityController<MainActivity> activity, View window) {
        for (int i = 0; i < 3 && find(window, MarginStripView.class) != null; i++) {
            activity.get().getOnBackPressedDispatcher().onBackPressed();
            settle();
        }
    }

    /**
     * Selects the first word of the test paper's first page (set at 48, 700 in page points, 36
     * points high) with a long press on view, as reader's selection.
     */
    static void selectFirstWord(MarginStripView view, AnnotationController reader) throws Exception {
        Viewport viewport = view.getViewport();
        android.graphics.RectF page = view.pageLayout.holder.get(0);
        float x = (page.left + 80) * viewport.scale - viewport.offsetX;
        float y = (page.top + reader.pageSizes.get(0).getHeight() - 710) * viewport.scale - viewport.offsetY;
        new GestureListener(view).onLongPress(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < 200 && !(reader.getCurrentSelection() instanceof SelectionBounds); i++) {
            Thread.sleep(30);
            settle();
        }
        org.junit.Assert.assertTrue(reader.getCurrentSelection() instanceof SelectionBounds);
    }

    /** The Compose roots of the app's windows, popups (as the selection bar) among them. */
    static List<ViewRootForTest> roots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<ViewRootForTest> roots = new java.util.ArrayList<>();
        for (Object root : new java.util.ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)))) {
            ViewRootForTest compose = find((View) root, ViewRootForTest.class);
            if (compose != null) {
                compose.measureAndLayoutForTest();
                roots.add(compose);
            }
        }
        return roots;
    }

    /** The window that shows text, for typing into its fields. */
    static View windowShowing(String text) throws Exception {
        for (ViewRootForTest root : roots()) {
            root.measureAndLayoutForTest();
            if (textOf(root.getSemanticsOwner().getUnmergedRootSemanticsNode()).contains(text)) {
                return root.getView();
            }
        }
        throw new AssertionError("no window shows " + text);
    }

    /** Clicks the Compose control that shows label in any of the app's windows. */
    static void clickInWindows(String label) throws Exception {
        clickInWindows(label, false);
    }

    /** Clicks the control that shows label, or is described as label when described, in any window. */
    static void clickInWindows(String label, boolean described) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (ViewRootForTest root : roots()) {
                SemanticsNode start = root.getSemanticsOwner().getRootSemanticsNode();
                SemanticsNode node = described ? findDescribed(start, label) : findClickable(start, label);
                if (node != null) {
                    ((kotlin.jvm.functions.Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                    settle();
                    return;
                }
            }
            Thread.sleep(30);
            settle();
        }
        throw new AssertionError("no window shows " + label + "; the windows show " + textInWindows());
    }

    /** Scrolls the list of the window that shows text by dy pixels. */
    static void scrollWindowShowing(String text, float dy) throws Exception {
        for (ViewRootForTest root : roots()) {
            SemanticsNode list = first(root.getSemanticsOwner().getRootSemanticsNode(),
                    n -> n.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy()));
            if (list != null && textOf(root.getSemanticsOwner().getUnmergedRootSemanticsNode()).contains(text)) {
                list.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()).getAction().invoke(0f, dy);
            }
        }
        settle();
    }

    /** The text that the app's windows show, each window's in brackets. */
    static String textInWindows() throws Exception {
        StringBuilder shown = new StringBuilder();
        for (ViewRootForTest root : roots()) {
            shown.append("[").append(textOf(root.getSemanticsOwner().getUnmergedRootSemanticsNode()).replace('\n', '|')).append("]");
        }
        return shown.toString();
    }

    /** Whether some window comes to show text. */
    static boolean waitInWindows(String text) throws Exception {
        for (int i = 0; i < 400; i++) {
            for (ViewRootForTest root : roots()) {
                if (textOf(root.getSemanticsOwner().getUnmergedRootSemanticsNode()).contains(text)) {
                    return true;
                }
            }
            Thread.sleep(30);
            settle();
        }
        return false;
    }

    /** Types text into the first text field that shows label ("" for any), as the keyboard would. */
    @SuppressWarnings("unchecked")
    static void type(View window, String label, String text) {
        ViewRootForTest root = find(window, ViewRootForTest.class);
        root.measureAndLayoutForTest();
        SemanticsNode field = findField(root.getSemanticsOwner().getRootSemanticsNode(), label);
        assertNotNull("a text field " + label, field);
        AccessibilityAction<?> action = field.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        ((kotlin.jvm.functions.Function1<AnnotatedString, ?>) action.getAction())
                .invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        settle();
    }

    private static SemanticsNode findField(SemanticsNode node, String label) {
        return first(node, n -> n.getConfig().contains(SemanticsActions.INSTANCE.getSetText()) && textOf(n).contains(label));
    }

    /** Clicks the Compose control that shows label. */
    static void click(View window, String label) {
        // A text may show before its control takes clicks.
        SemanticsNode node = poll(window, 100, start -> findClickable(start, label));
        if (node == null) {
            try {
                fail("a control shows " + label + "; shown: " + textInWindows());
            } catch (Exception e) {
                throw new AssertionError("a control shows " + label, e);
            }
        }
        AccessibilityAction<?> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        ((kotlin.jvm.functions.Function0<?>) action.getAction()).invoke();
    }

    /** Long-presses the Compose control of window that shows label. */
    static void longClick(View window, String label) {
        ViewRootForTest root = find(window, ViewRootForTest.class);
        root.measureAndLayoutForTest();
        SemanticsNode node = first(root.getSemanticsOwner().getRootSemanticsNode(),
                n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick()) && textOf(n).contains(label));
        ((kotlin.jvm.functions.Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction()).invoke();
        settle();
    }

    static SemanticsNode findClickable(SemanticsNode node, String label) {
        return first(node, n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && textOf(n).contains(label));
    }

    static String screenText(View window) {
        ViewRootForTest root = find(window, ViewRootForTest.class);
        if (root != null) {
            // Lazy lists compose their rows while they are measured.
            root.measureAndLayoutForTest();
        }
        return root == null ? "" : textOf(root.getSemanticsOwner().getUnmergedRootSemanticsNode());
    }

    static String textOf(SemanticsNode node) {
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
