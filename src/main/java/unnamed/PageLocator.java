package unnamed;

/** Finds the page point under a tap in the reader's page view, from the view's page layout. */
public final class PageLocator {
    public final PageGeometry geometry;

    public PageLocator(PageGeometry geometry) {
        this.geometry = geometry;
    }
}
