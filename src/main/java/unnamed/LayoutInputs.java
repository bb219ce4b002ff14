package unnamed;

/**
 * What a layout merge starts from: primary is the LayoutSnapshot whose index places entries on
 * pages, secondary the values last seen for each entry id (Map), tertiary the current LayoutState
 * and quaternary the ids whose change is still pending (Set).
 */
public final class LayoutInputs {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public LayoutInputs(Object primary, Object secondary, Object tertiary, Object quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }
}
