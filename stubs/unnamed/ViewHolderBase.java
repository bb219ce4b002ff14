// Stand-in for androidx.compose.ui.viewinterop.AndroidViewHolder under a made-up name: the Android
// view group that holds a platform view inside a composition. Compose draws the held view itself
// while isDrawing is set, so invalidations the view raises during that draw are not passed up.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

/** The holder of one platform view, view. */
public class ViewHolderBase extends FrameLayout {
    /** The held platform view. */
    public final View view;
    /** True while Compose draws the held view. */
    public boolean isDrawing;

    public ViewHolderBase(Context context, View view) {
        super(context);
        this.view = view;
        addView(view);
    }

    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        if (isDrawing) {
            return null;
        }
        return super.invalidateChildInParent(location, dirty);
    }

    @Override
    public void onDescendantInvalidated(View child, View target) {
        if (!isDrawing) {
            super.onDescendantInvalidated(child, target);
        }
    }
}
