package unnamed;

import android.graphics.RectF;

/**
 * A one-argument function whose body kind picks: 3 gives the vertical offset of a MarginStripView
 * (view) that shows a page rect, its top 4 px below the view's top when forward, else its bottom
 * 4 px above the view's bottom.
 */
public final class TapCallback implements DrawFunction {
    public final boolean forward;
    public final Object view;
    public final int kind;

    public TapCallback(boolean forward, Object view, int kind) {
        this.forward = forward;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 3: {
                MarginStripView stripView = (MarginStripView) this.view;
                RectF pageRect = (RectF) arg;
                if (this.forward) {
                    return pageRect.top * stripView.zoom - 4.0F;
                }
                return pageRect.bottom * stripView.zoom - stripView.getHeight() + 4.0F;
            }
            default:
                throw new IllegalStateException("no callback of kind " + this.kind);
        }
    }
}
