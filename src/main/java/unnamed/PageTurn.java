package unnamed;

/**
 * A page shown turned by a number of quarter turns: rotation counts clockwise quarter turns
 * (1 to 3 as stored) and region is the part of the page that is turned.
 */
public final class PageTurn {
    public final int rotation;
    public final PageRect region;

    public PageTurn(int rotation, PageRect region) {
        this.rotation = rotation;
        this.region = region;
    }
}
