package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

/**
 * DisposableEffect body of the page body, kind 0: when pageHost leaves the composition, its panes
 * let go of their page views, which leave with it.
 */
public final class HostDisposer implements ValueCallback {
    private final PageHost pageHost;
    public final int kind;

    public HostDisposer(PageHost pageHost, int kind) {
        this.pageHost = pageHost;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (kind != 0) {
            throw new IllegalStateException("No host disposer of kind " + kind);
        }
        ((DisposableEffectScope) scope).getClass();
        return (DisposableEffectResult) () -> {
            for (AnnotationController controller : pageHost.controllers()) {
                controller.pageView = null;
            }
        };
    }
}
