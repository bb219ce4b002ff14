package unnamed;

/** A font as ComposeSupport.resolveFont settles it: family, size to the half point, emphasis. */
public final class ResolvedFont {
    public final String family;
    public final float size;
    public final FontEmphasis emphasis;

    public ResolvedFont(String family, float size, FontEmphasis emphasis) {
        this.family = family;
        this.size = size;
        this.emphasis = emphasis;
    }
}
