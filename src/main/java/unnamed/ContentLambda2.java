/*
 * Wraps an InkPanels.panel call as a two-argument function. The first argument is taken as the
 * composer and the second must be an Integer. The stored item, panel state, actions, content and
 * text style are passed through with c1a.b(521) as the changed value, and ca7.a is returned.
 */
package unnamed;

public final class ContentLambda2 implements dw1 {
    public final int variant;
    public final RankedItem item;
    public final InkPanelState panelState;
    public final InkPanelActions panelActions;
    public final ew1 content;
    public final TextStyleConfig style;

    /**
     * The changed argument is not stored; the value passed on is always c1a.b(521). variant only
     * selects between two branches that make the same call.
     */
    public ContentLambda2(RankedItem rankedItem, InkPanelState panelState, InkPanelActions panelActions, ew1 content, TextStyleConfig textStyleConfig, int changed, int variant) {
        this.variant = variant;
        this.item = rankedItem;
        this.panelState = panelState;
        this.panelActions = panelActions;
        this.content = content;
        this.style = textStyleConfig;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        ca7 unit = ca7.a;
        switch (variant) {
            case 0:
                {
                    cx1 composer = (cx1) first;
                    ((Integer) second).getClass();
                    int changed = c1a.b(521);
                    InkPanels.panel(this.item, this.panelState, this.panelActions, this.content, this.style, composer, changed);
                    return unit;
                }
            default:
                {
                    cx1 composer = (cx1) first;
                    ((Integer) second).getClass();
                    int changed = c1a.b(521);
                    InkPanels.panel(this.item, this.panelState, this.panelActions, this.content, this.style, composer, changed);
                    return unit;
                }
        }
    }
}
