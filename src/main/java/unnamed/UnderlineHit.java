package unnamed;

import android.graphics.Rect;

/** A search hit in underline style: the view draws a 2 px bar along the bottom of bounds. */
public final class UnderlineHit {
    public final Rect bounds;

    public UnderlineHit(Rect bounds) {
        this.bounds = bounds;
    }
}
