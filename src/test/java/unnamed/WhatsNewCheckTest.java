package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import com.bradania.mendeley.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** After an update, the start's what's-new check finds the cards of the releases not seen yet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhatsNewCheckTest {

    @Test
    public void startAfterUpdateFindsUnseenCards() throws Exception {
        int latest = FeatureCatalog.cardGroups.getLatestVersion();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("bradania-prefs", 0);
        prefs.edit().putInt("whatsNew.lastSeen", latest - 1).commit();
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        // The check waits two seconds of real time before it hands over the cards.
        for (int i = 0; i < 100 && WhatsNewCheck.cards.getValue().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        List<String> keys = new ArrayList<>();
        for (CardSpec card : WhatsNewCheck.cards.getValue()) {
            keys.add(card.key);
        }
        assertEquals(java.util.Arrays.asList("web_snapshots", "open_web_page"), keys);
        assertEquals(Boolean.TRUE, WhatsNewStore.hasNews.getValue());
        // Cards to show do not mark their release seen.
        assertEquals(latest - 1, prefs.getInt("whatsNew.lastSeen", 0));
        AppDriver.finish(controller);
    }
}
