/*
 * Writes preferences straight into "bradania-prefs", clears AppSettings.prefs and reruns the
 * application's onCreate, showing how stored values, including unknown or untidy ones, come back
 * at a start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings stored before a start reach AppSettings as MendeleyApplication.onCreate reads them. */
@RunWith(RobolectricTestRunner.class)
public class StoredSettingsTest {

    @Test
    public void storedSettingsLoadAndUnknownNamesFallBack() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("bradania-prefs", 0).edit()
                .putString("appearance", "DARK")
                .putString("sidebarTab", "NO_SUCH_TAB")
                .putString("pageColor", " #336699 ")
                .putStringSet("hideScope", new HashSet<>(Arrays.asList("SEARCH", "NO_SUCH_SCOPE")))
                .commit();
        // The start reads stored settings only while AppSettings has no preferences yet.
        AppSettings.prefs = null;
        app.onCreate();

        // "NO_SUCH_TAB" falls back to THUMBNAILS, " #336699 " is trimmed and read as the custom
        // colour 0x336699, and the unknown scope is dropped from the set, leaving only SEARCH.
        assertEquals(ReadingTheme.DARK, AppSettings.appearance.getValue());
        assertEquals(SidebarTab.THUMBNAILS, AppSettings.sidebarTab.getValue());
        assertEquals(0x336699, AppSettings.pageColor.getValue().color);
        assertEquals(PageColorKind.CUSTOM, AppSettings.pageColor.getValue().kind);
        assertEquals(Collections.singleton(HideScope.SEARCH), AppSettings.hideScope.getValue());
    }

    @Test
    public void settingChangedInSettingsPaneLoadsAtNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.prefs = null;
        app.onCreate();
        // The settings pane's handler stores TRUE; the direct setValue(FALSE) that follows changes
        // only the live state, so the stored TRUE comes back after the restart.
        new MultiLambda(6).invoke(Boolean.TRUE);
        AppSettings.citationKeepKeysInMarkdown.setValue(Boolean.FALSE);
        AppSettings.prefs = null;
        app.onCreate();

        assertEquals(Boolean.TRUE, AppSettings.citationKeepKeysInMarkdown.getValue());
    }
}
