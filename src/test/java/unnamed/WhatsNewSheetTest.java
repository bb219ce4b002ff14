package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The what's-new check at app start after an update: the library shows the what's-new sheet with
 * the cards of the release not seen yet, and a card's Open button opens its guide article; the
 * desktop card's link button copies the desktop link.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsNewSheetTest {

    @Test
    public void newReleaseCardsShowAndOpenTheirArticle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The release before the newest was seen, so the check finds the newest release's cards.
        int latest = FeatureCatalog.cardGroups.getLatestVersion();
        app.getSharedPreferences("bradania-prefs", 0).edit().putInt("whatsNew.lastSeen", latest - 1).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            assertTrue(AppDriver.textInWindows(), AppDriver.waitInWindows(app.getString(R.string.whatsnew_title)));
            List<CardSpec> cards = WhatsNewCheck.cards.getValue();
            assertEquals(FeatureCatalog.cardGroups.getCardsByVersion().get(latest).get(0).key, cards.get(0).key);
            CardSpec card = cards.get(0);
            String title = app.getString(((Number) FeatureCatalog.whatsNewFor(card).first).intValue());
            String shown = AppDriver.textInWindows();
            assertTrue(shown, shown.contains(title));
            // The first Open button is the first card's.
            AppDriver.clickInWindows("Open");
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            Locale locale = app.getResources().getConfiguration().getLocales().get(0);
            assertEquals(LocaleUtil.articleUrl(card.guideId, card.path, locale), view.getData().toString());
        } finally {
            AppDriver.finish(controller);
        }
    }

    @Test
    public void desktopCardCopiesTheDesktopLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every release was seen; the sheet shows the desktop card that a check found.
        app.getSharedPreferences("bradania-prefs", 0).edit().putInt("whatsNew.lastSeen", FeatureCatalog.cardGroups.getLatestVersion()).commit();
        WhatsNewCheck.cards.setValue(FeatureCatalog.cardGroups.getCardsByVersion().get(5));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            assertTrue(AppDriver.textInWindows(), AppDriver.waitInWindows(app.getString(R.string.whatsnew_desktop_title)));
            AppDriver.clickInWindows("Send me the link");
            android.content.ClipboardManager clipboard = app.getSystemService(android.content.ClipboardManager.class);
            String link = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
            assertTrue(link, link.contains("/desktop/get/"));
        } finally {
            WhatsNewCheck.cards.setValue(java.util.Collections.emptyList());
            AppDriver.finish(controller);
        }
    }
}
