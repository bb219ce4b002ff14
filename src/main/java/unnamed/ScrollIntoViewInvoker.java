package unnamed;

public final class ScrollIntoViewInvoker implements dw1 {
    public final int mode;
    public final DocumentSessionHandler layoutState;
    public final PageLoader target;
    public final nv1 callback;

    public ScrollIntoViewInvoker(DocumentSessionHandler layoutState, PageLoader target, nv1 callback, int changed, int mode) {
        this.mode = mode;
        this.layoutState = layoutState;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        cx1 composeScope = (cx1) obj;
        switch (this.mode) {
            case 0:
                DocumentPageViews.pageContent(
                        this.layoutState,
                        this.target,
                        this.callback, composeScope, c1a.b(1));
                return ca7.a;
            default:
                DocumentPageViews.pageLoaderContent(
                        this.layoutState,
                        this.target,
                        this.callback, composeScope, c1a.b(1));
                return ca7.a;
        }
    }
}
