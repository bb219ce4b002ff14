/*
 * Checks the caching rules of UpdateChecker against a local UpdateServer. A first check finds
 * 3.7.0, and a check right after it ignores the newly published 3.8.0. Once the server is stopped
 * and "checkedAt" is removed, the failed check still reports 3.7.0, a new UpdateChecker loads that
 * same state, and a new check time is stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import servers.UpdateServer;

/**
 * The update check's rules: a check within six hours of the last reuses its answer, a failed
 * check keeps the last release known and also waits the interval out.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateRulesTest {

    @Test
    public void recentCheckIsReusedAndFailureKeepsLastRelease() throws Exception {
        UpdateServer server = new UpdateServer();
        server.publish("3.7.0", 41, new byte[1]);
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.prefs = app.getSharedPreferences("bradania-prefs", 0);
        AppSettings.prefs.edit().putString("updateServerUrl", server.url()).commit();
        SharedPreferences stored = app.getSharedPreferences("app_update", 0);
        try {
            UpdateChecker checker = new UpdateChecker(app);
            assertEquals("3.7.0", check(checker).version);

            server.publish("3.8.0", 42, new byte[1]);
            // The last check falls within the interval, so its answer is reused and 3.8.0 is not
            // seen.
            assertEquals("3.7.0", check(checker).version);

            server.stop();
            // Removing the stored check time forces the next check to contact the server, which is
            // now stopped.
            stored.edit().remove("checkedAt").commit();
            assertEquals("3.7.0", check(checker).version);
            assertEquals("3.7.0", new UpdateChecker(app).getUpdateState().version);
            // A failed check still records its time, so the interval is waited out.
            assertTrue(stored.getLong("checkedAt", 0) > 0);
        } finally {
            server.stop();
        }
    }

    /**
     * checker::checkForUpdate is passed to AppDriver.await, whose result is cast to UpdateState.
     */
    private static UpdateState check(UpdateChecker checker) throws Exception {
        return (UpdateState) AppDriver.await(checker::checkForUpdate);
    }
}
