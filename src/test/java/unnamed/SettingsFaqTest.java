/*
 * Walks the FAQ page of Settings. With one document in the account, the FAQ is opened and the
 * start group's heading is waited for. The test then opens the desktop question and checks that
 * its answer shows. Pressing the answer's action must put a link containing /desktop/get/ on the
 * clipboard, labelled with the desktop share text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Settings' FAQ page shows FaqCatalog's groups; a question opens its answer and its action. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFaqTest extends SignedInTest {
    @Test
    public void faqOpensAnEntryAndRunsItsAction() throws Exception {
        // The document's title is the same one openSettings is handed below.
        server.addDocument(EMAIL, "{\"title\":\"Ideal Theory\",\"year\":1921}");
        ActivityController<MainActivity> activity = AppDriver.openSettings("Ideal Theory", app.getString(R.string.settings_faq));
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.faq_group_start)));
        AppDriver.clickInWindows(app.getString(R.string.faq_desktop_title));
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.faq_desktop_body)));
        AppDriver.clickInWindows("Send me the link");
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // Only a part of the link is matched, so the rest of it is free to vary.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("/desktop/get/"));
        // The clip's label, not just its text, must be the desktop share string.
        assertEquals(app.getString(R.string.desktop_share_text), clipboard.getPrimaryClip().getDescription().getLabel().toString());
        AppDriver.finish(activity);
    }
}
