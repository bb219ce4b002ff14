package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Holds the animated alpha of each view and puts it on the view. */
public final class AlphaController {
    public final Map<View, Float> alphaMap = new HashMap<>();

    /** Sets the view's alpha to the value last stored for it; a view with no value keeps its own. */
    public final void applyAlpha(View view) {
        Float alpha = alphaMap.get(view);
        if (alpha != null) {
            view.setAlpha(alpha);
        }
    }
}
