package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view placed along a strip by its translation; lists of them are put in order by their
 * translationY.
 */
public class PositionedView extends View {
    /** The margin item the view shows, or null. */
    public Item item;
    /** The strip the view is placed on; its click checks and handler answer a click on the view. */
    public MarginStrip strip;

    public PositionedView(Context context) {
        super(context);
    }
}
