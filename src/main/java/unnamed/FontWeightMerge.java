package unnamed;

/** The marker of the font-weight merge in LayoutBlockClassifier.buildLayout. */
public final class FontWeightMerge {
    public static final FontWeightMerge h = new FontWeightMerge();

    private FontWeightMerge() {
    }
}
