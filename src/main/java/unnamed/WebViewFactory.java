/*
 * Factory callback that, given a Context, builds a WebView that fills its parent. The view gets
 * the stored background color, JavaScript and DOM storage enabled, and a WebClient wired to the
 * page-start, page-finish, error and SSL-error state holders plus the URL and handler callbacks.
 * It starts loading the start URL, stores the view in webViewState and returns it, so each call
 * creates and publishes a new WebView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WebViewFactory implements Function1 {
   public final long backgroundColor;
   public final MutableStateBox pageStartedState;
   public final MutableStateBox pageFinishedState;
   public final MutableStateBox errorState;
   public final MutableStateBox sslErrorState;
   public final UrlCallback urlSpec;
   public final Function0 shouldOverrideHandler;
   public final Function0 loadErrorHandler;
   public final Function1 readyCallback;
   public final MutableStateBox webViewState;

   public WebViewFactory(long backgroundColor, MutableStateBox pageStartedState, MutableStateBox pageFinishedState, MutableStateBox errorState, MutableStateBox sslErrorState, UrlCallback urlSpec, Function0 shouldOverrideHandler, Function0 loadErrorHandler, Function1 readyCallback, MutableStateBox webViewState) {
      this.backgroundColor = backgroundColor;
      this.pageStartedState = pageStartedState;
      this.pageFinishedState = pageFinishedState;
      this.errorState = errorState;
      this.sslErrorState = sslErrorState;
      this.urlSpec = urlSpec;
      this.shouldOverrideHandler = shouldOverrideHandler;
      this.loadErrorHandler = loadErrorHandler;
      this.readyCallback = readyCallback;
      this.webViewState = webViewState;
   }

   @Override
   public final Object invoke(Object o) {
      Context ctx = (Context)o;
      // The color is held as a long and converted to an ARGB int because setBackgroundColor takes
      // an int.
      int color = ColorUtils.toArgb(this.backgroundColor);
      WebView view = new WebView(ctx);
      // -1 is MATCH_PARENT, so the view fills its parent in both width and height.
      view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      view.setBackgroundColor(color);
      view.getSettings().setJavaScriptEnabled(true);
      view.getSettings().setDomStorageEnabled(true);
      view.setWebViewClient(new WebClient(this.pageStartedState, this.pageFinishedState, this.errorState, this.sslErrorState, this.urlSpec, this.shouldOverrideHandler, this.loadErrorHandler, this.readyCallback));
      // Loading starts only after the client is attached, so the client receives the first page's
      // start and finish events.
      view.loadUrl(ClientConstants.startUrl());
      this.webViewState.setValue(view);
      return view;
   }
}
