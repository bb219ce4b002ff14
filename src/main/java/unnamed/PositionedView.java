package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view placed along a strip by its translation; lists of them are put in order by their
 * translationY.
 */
public class PositionedView extends View {

    public PositionedView(Context context) {
        super(context);
    }
}
