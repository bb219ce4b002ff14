package unnamed;

/** A screen that shows paper cards, named by the surface it reports to analytics. */
public final class PdfFragment {
    public final String surface;

    public PdfFragment(String surface) {
        this.surface = surface;
    }
}
