/*
 * Starts the app under Robolectric with native graphics and copies any server addresses given as
 * system properties into the app's shared preferences first. After setup and an idle main looper,
 * it draws the decor view into a bitmap and saves it as target/start.png. It then gathers the text
 * on screen, prints it and asserts that the signed-out library's sign-in error title is part of
 * it. The two collectText overloads work together: the View one walks down ViewGroups until it
 * reaches a Compose root, then hands off to the SemanticsNode one, which walks that semantics
 * tree.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.MendeleyApplication;
import com.bradania.mendeley.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does: MendeleyApplication and MainActivity from the manifest. The
 * README's start command runs this class: it saves the window to target/start.png and prints the
 * text on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void firstStartShowsSignedOutLibrary() throws Exception {
        // Server addresses given to the run (-DreferenceServerUrl=..., -DaccountServerUrl=...,
        // -DupdateServerUrl=..., -DfamilyCatalogUrl=..., -DentitlementServerUrl=..., -DmodelServerUrl=...) are stored as the app's settings before it starts.
        for (String key : new String[] {"referenceServerUrl", "accountServerUrl", "updateServerUrl", "familyCatalogUrl", "entitlementServerUrl", "modelServerUrl", "inkRecognitionServerUrl", "translationServerUrl", "aiServerUrl", "checkTextServerUrl"}) {
            // Only properties given to the run are written, so an absent one leaves the stored
            // value alone. commit() writes synchronously, so each value is in place before setup()
            // below creates the activity.
            if (System.getProperty(key) != null) {
                // Mode 0 is Context.MODE_PRIVATE.
                RuntimeEnvironment.getApplication().getSharedPreferences("bradania-prefs", 0).edit()
                        .putString(key, System.getProperty(key)).commit();
            }
        }
        // -DcatalogServerUrl=... is the catalog sync server, the catalog_sync preferences' server_url.
        if (System.getProperty("catalogServerUrl") != null) {
            // The catalog server goes into its own preferences file under a different key from the
            // other addresses.
            RuntimeEnvironment.getApplication().getSharedPreferences("catalog_sync", 0).edit()
                    .putString("server_url", System.getProperty("catalogServerUrl")).commit();
        }
        // setup() takes the activity through create, start, resume and visible before returning.
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Running the main looper's pending tasks lets posted work and the first composition
        // finish, so the drawing and the text below show that state and not an earlier frame.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // The size is the decor view's size after layout. createBitmap throws on a zero width or
        // height, so this needs setup() to have laid out the window.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The result of mkdirs() is ignored because it is false when the directory already exists.
        // The path is relative to the working directory.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder text = new StringBuilder();
        collectText(window, text);
        System.out.println("Screen text:\n" + text);

        assertTrue(activity.getApplication() instanceof MendeleyApplication);
        assertTrue(MainActivity.initialized);
        // The gathered text is the assert's message, so a failure prints what the screen did show.
        assertTrue(text.toString(), text.toString().contains(activity.getString(R.string.library_sign_in_error_title)));
        // This runs only after every assert passes, so a failed assert skips it.
        AppDriver.finish(controller);
    }

    /** Appends the text of every Compose semantics node under view, one line each. */
    private static void collectText(View view, StringBuilder text) {
        // A Compose host view is read through its semantics tree rather than its Android children.
        // A view that is neither a Compose root nor a ViewGroup adds nothing.
        if (view instanceof ViewRootForTest) {
            collectText(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }

    private static void collectText(SemanticsNode node, StringBuilder text) {
        // The unmerged tree gives each node's own Text property. Passing a null default avoids a
        // throw on nodes without one. The property is a list because a node can carry several
        // strings, and each string gets its own line.
        List<AnnotatedString> strings = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (strings != null) {
            for (AnnotatedString string : strings) {
                text.append(string.getText()).append('\n');
            }
        }
        // The walk is depth-first: a node's text comes before its children's, which keeps the
        // screen's top-down order.
        for (SemanticsNode child : node.getChildren()) {
            collectText(child, text);
        }
    }
}
