package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

/**
 * The WebView client of an off-screen page render: the page stays on the saved file, and only
 * files in that file's folder may be loaded; every other request gets an empty answer.
 */
public final class RenderWebClient extends WebViewClient {
    private final File file;
    /** Run when the page has finished loading; set it before the page is loaded. */
    public Runnable onLoaded;

    public RenderWebClient(File file) {
        this.file = file;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        File folder = this.file.getAbsoluteFile().getParentFile();
        if ("file".equals(url.getScheme()) && url.getPath() != null && folder != null
                && isInside(new File(url.getPath()), folder)) {
            return null;
        }
        return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
    }

    private static boolean isInside(File child, File folder) {
        try {
            return child.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
