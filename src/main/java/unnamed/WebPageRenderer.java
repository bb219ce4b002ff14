package unnamed;

import com.bradania.mendeley.MendeleyApplication;

/** Lays out saved web pages off screen in a WebView, to render them as pages. */
public final class WebPageRenderer {
    public final MendeleyApplication application;

    public WebPageRenderer(MendeleyApplication application) {
        this.application = application;
    }
}
