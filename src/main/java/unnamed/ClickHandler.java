/*
 * Forwards a click on a positioned view to its margin strip. When the view has an item and the
 * strip's canClick check returns true for it, the item is passed to the strip's onItemClick
 * callback if one is set. Views without an item, or items that are rejected, ignore the click.
 */
package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final PositionedView positionedView;

    public ClickHandler(PositionedView positionedView) {
        this.positionedView = positionedView;
    }

    @Override
    public final void onClick(View view) {
        PositionedView positionedView = this.positionedView;
        Item item = positionedView.item;
        if (item != null) {
            MarginStrip marginStrip = positionedView.strip;
            marginStrip.getClass();
            Boolean bool = (Boolean) marginStrip.canClick.invoke(item);
            if (bool.booleanValue()) {
                DrawFunction onItemClick = marginStrip.onItemClick;
                if (onItemClick != null) {
                    onItemClick.invoke(item);
                }
            }
        }
    }
}
