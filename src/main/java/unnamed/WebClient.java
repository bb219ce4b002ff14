package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The web view client of WebViewFactory: it publishes the page being shown and its load state, and
 * hands the navigation to urlSpec's address to readyCallback instead of loading it.
 */
public final class WebClient extends WebViewClient {
    /** The address of the page loading or shown, a String. */
    private final MutableStateBox pageStartedState;
    /** Whether that page has finished loading. */
    private final MutableStateBox pageFinishedState;
    /** The description of the main page's failed load, or null. */
    private final MutableStateBox errorState;
    /** Whether the main page's certificate was refused. */
    private final MutableStateBox sslErrorState;
    private final UrlCallback urlSpec;
    /** Told of every other navigation, before the web view follows it. */
    private final Function0 shouldOverrideHandler;
    /** Told when the main page can't be loaded. */
    private final Function0 loadErrorHandler;
    /** Takes the Uri of the navigation to urlSpec's address. */
    private final Function1 readyCallback;

    public WebClient(MutableStateBox pageStartedState, MutableStateBox pageFinishedState, MutableStateBox errorState,
            MutableStateBox sslErrorState, UrlCallback urlSpec, Function0 shouldOverrideHandler,
            Function0 loadErrorHandler, Function1 readyCallback) {
        this.pageStartedState = pageStartedState;
        this.pageFinishedState = pageFinishedState;
        this.errorState = errorState;
        this.sslErrorState = sslErrorState;
        this.urlSpec = urlSpec;
        this.shouldOverrideHandler = shouldOverrideHandler;
        this.loadErrorHandler = loadErrorHandler;
        this.readyCallback = readyCallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (this.urlSpec.matches(request.getUrl().toString())) {
            this.readyCallback.invoke(request.getUrl());
            return true;
        }
        this.shouldOverrideHandler.invoke();
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.pageStartedState.setValue(url);
        this.pageFinishedState.setValue(Boolean.FALSE);
        this.errorState.setValue(null);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.pageFinishedState.setValue(Boolean.TRUE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only the page itself counts; a failed image or script leaves the page usable.
        if (request.isForMainFrame()) {
            this.errorState.setValue(String.valueOf(error.getDescription()));
            this.loadErrorHandler.invoke();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
        this.sslErrorState.setValue(Boolean.TRUE);
        this.loadErrorHandler.invoke();
    }
}
