/*
 * Checks that starting the app signed in sends two events to LocalSignalSink: an account-added
 * event and exactly one empty-library event. It then polls the main looper until the empty-library
 * event shows up.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.bradania.mendeley.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's analytics events reach the local signal sink: the sign-in and, once, the empty library. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalyticsEventTest {

    @Test
    public void emptyLibraryIsReportedToTheSink() throws Exception {
        servers.ReferenceServer server = AppDriver.startSignedIn("ada@example.org", "secret", "Ada", "Lovelace");
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        // The empty library is reported after three seconds of real time.
        for (int i = 0; i < 100 && !LocalSignalSink.events.toString().contains("Library.empty_shown"); i++) {
            // Each round moves the looper clock 200 ms, which runs posted frames and delayed
            // tasks. The real 100 ms sleep lets work off the main thread advance. At most 100
            // rounds run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        assertTrue(LocalSignalSink.events.toString(), LocalSignalSink.events.contains("Account.changed {action=added, accounts=1}"));
        // Counting for exactly one fails on a repeated report as well as on a missing one.
        assertTrue(LocalSignalSink.events.toString(),
                LocalSignalSink.events.stream().filter(e -> e.startsWith("Library.empty_shown ")).count() == 1);
        AppDriver.finish(controller);
        server.stop();
    }
}
