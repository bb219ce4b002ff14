package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import servers.ReferenceServer;

/** The library's sync with the reference server, as the library screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class LibrarySyncTest {
    private static final String EMAIL = "grace@example.org";
    private static final String PASSWORD = "compiler";

    private Application app;
    private ReferenceServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(EMAIL, PASSWORD, "Grace", "Hopper");
        app = RuntimeEnvironment.getApplication();
        AccountStore store = new AccountStore(app, null);
        String code = Uri.parse(AppDriver.browse(server, ClientConstants.startUrl(), EMAIL, PASSWORD, true))
                .getQueryParameter("code");
        AppDriver.await(c -> store.authorize(code, c));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launchSyncListsTheServersLibrary() throws Exception {
        server.addDocument(EMAIL, "{\"title\":\"On Computable Numbers\",\"year\":1936,"
                + "\"authors\":[{\"first_name\":\"Alan\",\"last_name\":\"Turing\"}]}");
        server.addDocument(EMAIL, "{\"title\":\"A Mathematical Theory of Communication\",\"year\":1948}");

        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View window = activity.getWindow().getDecorView();
        String text = "";
        for (int i = 0; i < 400 && !text.contains("A Mathematical Theory of Communication"); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            text = AppDriver.screenText(window);
        }
        assertTrue(text, text.contains("On Computable Numbers"));
        assertTrue(text, text.contains("A Mathematical Theory of Communication"));
        AppDriver.finish(controller);
    }

    @Test
    public void unpaidLibraryLoadsOnceAndThenOnlyAtLaunch() {
        LibraryViewModel model = new LibraryViewModel(new AccountStore(app, null), app,
                kotlinx.coroutines.CoroutineScopeKt.MainScope());
        SyncPlan first = model.planSync(false, SyncTrigger.MANUAL, true);
        assertTrue(first instanceof FullSync);
        assertEquals(null, ((FullSync) first).cursor);
        assertSame(NoSync.INSTANCE, model.planSync(false, SyncTrigger.AUTOMATIC, true));

        model.setDocuments(java.util.Collections.singletonList(new Document("d", "Held", "", java.util.Collections.emptyList(),
                2000, java.util.Collections.emptyList(), false, false, false, "2020-01-01T00:00:00Z", true, null, null)));
        model.getSyncCursor().setValue("2026-12-01T00:00:00.000Z");
        assertSame(SyncLocked.INSTANCE, model.planSync(false, SyncTrigger.MANUAL, true));
        assertSame(SyncLocked.INSTANCE, model.planSync(true, SyncTrigger.MANUAL, true));
        SyncPlan launch = model.planSync(false, SyncTrigger.LAUNCH, true);
        assertTrue(launch instanceof FullSync);
        assertEquals("2026-12-01T00:00:00.000Z", ((FullSync) launch).cursor);
    }
}
