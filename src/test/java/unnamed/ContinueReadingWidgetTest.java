/*
 * Checks that a placed continue-reading widget names the paper last opened. Two papers are added,
 * the widget is bound under an id and the receiver is sent the enabled broadcast. A paper is then
 * opened in the reader. The test advances the main looper and polls the widget's Glance
 * preferences state until its title key is set, then compares it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import androidx.datastore.preferences.core.Preferences;
import androidx.glance.appwidget.GlanceAppWidgetManager;
import androidx.glance.appwidget.state.GlanceAppWidgetStateKt;
import androidx.glance.state.PreferencesGlanceStateDefinition;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.widget.ContinueReadingWidget;
import com.bradania.mendeley.widget.ContinueReadingWidgetReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A continue-reading widget placed on the home screen names the paper read last: after a paper
 * opens in the reader, the widget's update writes its title into the widget's state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContinueReadingWidgetTest extends SignedInPaidTest {
    @Test
    public void widgetNamesThePaperReadLast() throws Exception {
        String id = addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen", "Zweiter Teil"));
        // A second paper is present, so the widget must name the one that was opened.
        server.addDocument(EMAIL, "{\"title\":\"Invariant Variation Problems\",\"year\":1918}");

        // The widget is placed: the launcher binds it and the system enables the receiver.
        int widgetId = 7;
        // The same widgetId is used below to find the widget's Glance id and its state.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, ContinueReadingWidgetReceiver.class);
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(widgetId, info);
        // The receiver is called directly with the enabled action, as the system would call it.
        new ContinueReadingWidgetReceiver().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setPackage(app.getPackageName()));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");

        // The update runs once the widget updater's delay has passed.
        String title = null;
        // Each pass moves the main looper on by one second and sleeps 30 ms, then reads the state;
        // it stops once a title is set or after 200 passes.
        for (int i = 0; i < 200 && title == null; i++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Thread.sleep(30);
            // getAppWidgetState is a suspend function; AppDriver.await passes it a continuation c
            // and waits for its result.
            Preferences state = (Preferences) AppDriver.await(c -> GlanceAppWidgetStateKt.getAppWidgetState(app,
                    PreferencesGlanceStateDefinition.INSTANCE, new GlanceAppWidgetManager(app).getGlanceIdBy(widgetId), c));
            // The title stays null until the widget's update has written it.
            title = state.get(ContinueReadingWidget.Companion.getTITLE());
        }
        assertEquals("Ideal Theory", title);
        AppDriver.finish(activity);
    }
}
