// Stands in for androidx.compose.ui.platform.AbstractComposeView under its minified name: a view
// that hosts a composition. It extends the real class, so it is one.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.ui.platform.AbstractComposeView;

/** A view that shows a composition. */
public abstract class c0 extends AbstractComposeView {
    protected c0(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
