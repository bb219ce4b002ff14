/*
 * Each animation frame stores the animator's current value as this view's alpha in the host's
 * alphaMap and then calls host.applyAlpha for that view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final AlphaController host;

    public final View view;

    public AlphaUpdateListener(AlphaController host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, for example from ValueAnimator.ofFloat, or this
        // cast fails.
        host.alphaMap.put(view, (Float) animation.getAnimatedValue());
        host.applyAlpha(view);
    }
}
