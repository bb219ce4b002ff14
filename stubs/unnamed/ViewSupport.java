// Stand-in for Compose UI's content-capture shim (androidx.compose.ui.platform.coreshims
// .ViewCompatShims.setImportantForContentCapture) under a made-up name; it hands on to the real
// shim.
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.coreshims.ViewCompatShims;

/** Readies views for content capture. */
public final class ViewSupport {
    private ViewSupport() {
    }

    /**
     * Marks view as important for content capture, so that its content reaches the capture
     * session. Releases before 30 have no such flag and are left as they are.
     */
    public static void prepare(View view) {
        ViewCompatShims.setImportantForContentCapture(view, ViewCompatShims.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }
}
