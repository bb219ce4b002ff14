// Stand-in for Compose UI's content-capture shim (androidx.compose.ui.platform.coreshims
// .ViewCompatShims.Api29Impl.getContentCaptureSession, which is not public) under a made-up
// name: it reads the platform's session of a view.
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.RequiresApi;

/** Reaches a view's content capture session. */
public final class ContentCaptureHelper {
    private ContentCaptureHelper() {
    }

    /** The content capture session of view, or null when the view has none. */
    @RequiresApi(29)
    public static ContentCaptureSession sessionOf(View view) {
        return view.getContentCaptureSession();
    }
}
