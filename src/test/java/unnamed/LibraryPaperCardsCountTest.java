/*
 * Makes the emulated device one that can run the card model, opens the batch screen and writes one
 * card file for the first paper the test server holds. It then checks that the Paper cards menu
 * entry reports one of one. The device settings have to be in place before the activity opens, and
 * the card is written only after the screen is up.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import com.bradania.mendeley.MainActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * "Paper cards" in the library's menu, on a device that can run the card model, shows how many
 * papers in scope have a stored card (ClipboardExportTask.refreshLibrary, LibraryWorkTask 19).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPaperCardsCountTest extends SignedInPaidTest {
    @Test
    public void storedCardsAreCounted() throws Exception {
        // Together with the memory set below, this ABI list makes the device meet the card model's
        // requirement named in the class comment.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_64_BIT_ABIS", new String[] {"arm64-v8a"});
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // The 4L keeps the product in long arithmetic: 4 * 1024 * 1024 * 1024 is 2^32, which as an
        // int overflows to 0.
        memory.totalMem = 4L * 1024 * 1024 * 1024;
        // The shadow activity manager hands this MemoryInfo to any caller that asks for memory
        // info.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ActivityController<MainActivity> activity = LibraryFigureExportTest.openBatchScreen(this, null);
        // The card file is keyed by the paper's server id, taken from the first document JSON the
        // test server holds.
        File card = CardIndexes.forContext(app).store.fileFor(new org.json.JSONObject(server.documentJson(EMAIL).get(0)).getString("id"));
        // mkdirs creates the card directory, which need not exist yet, so writeString can succeed.
        card.getParentFile().mkdirs();
        java.nio.file.Files.writeString(card.toPath(), "The engine weaves algebraic patterns.");
        AppDriver.clickDescribed(activity.get().getWindow().getDecorView(), "More options");
        AppDriver.clickInWindows("Paper cards");
        // "1 / 1" reads as one paper with a stored card out of one in scope.
        assertTrue(AppDriver.textInWindows(), AppDriver.waitInWindows("1 / 1"));
        AppDriver.finish(activity);
    }
}
