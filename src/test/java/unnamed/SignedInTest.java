package unnamed;

import android.app.Application;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import servers.ReferenceServer;

/**
 * Base of the tests that start signed in as Emmy against a fresh reference server, which stops
 * after each test.
 */
public abstract class SignedInTest {
    static final String EMAIL = "emmy@example.org";

    ReferenceServer server;
    Application app;
    /** The window that openIdealTheory started, and its decor view. */
    ActivityController<MainActivity> activity;
    View window;

    @Before
    public void signIn() throws Exception {
        // The paywall's state is static: one that an earlier test left shown (as the first-paper
        // offer, when the polls' settling has moved the clock a minute on) is closed.
        Paywall.dismiss();
        AppDriver.resumeComposeDispatcher();
        server = AppDriver.startSignedIn(EMAIL, "rings", "Emmy", "Noether");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        // Calls that the stop cut short resume on Compose's main-thread dispatcher: they are let
        // run now, since a dispatch left queued when Robolectric clears the queue stops that
        // dispatcher for the class's later tests (their libraries never sync).
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
    }

    /** Adds a document of json with the file fileName holding pdf to the server's library; gives its id. */
    String addPaper(String json, String fileName, byte[] pdf) throws Exception {
        String id = server.addDocument(EMAIL, json);
        server.addFile(EMAIL, id, fileName, pdf);
        return id;
    }

    /** Adds "Ideal Theory" (1921) with the file ideal.pdf to the server's library; gives its id. */
    String addIdealTheory(byte[] pdf) throws Exception {
        return addPaper("{\"title\":\"Ideal Theory\",\"year\":1921}", "ideal.pdf", pdf);
    }

    /** Adds "Ideal Theory" with its PDF, starts the app and opens the paper in the reader; its page view. */
    MarginStripView openIdealTheory() throws Exception {
        return openIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
    }

    /** Adds "Ideal Theory" with the file pdf, starts the app and opens the paper in the reader; its page view. */
    MarginStripView openIdealTheory(byte[] pdf) throws Exception {
        addIdealTheory(pdf);
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        window = activity.get().getWindow().getDecorView();
        return AppDriver.openInReader(window, "Ideal Theory");
    }

    /** Adds "Locked Paper" (of year) to the library and opens the library and it, which shows the purchase screen. */
    ActivityController<MainActivity> openPurchaseScreen(int year) throws Exception {
        addPaper("{\"title\":\"Locked Paper\",\"year\":" + year + "}", "locked.pdf", ReaderOpenTest.pdf("Locked"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View window = controller.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Locked Paper");
        AppDriver.click(window, "Locked Paper");
        Assert.assertTrue(AppDriver.waitInWindows(app.getString(R.string.purchase_title)));
        return controller;
    }
}
