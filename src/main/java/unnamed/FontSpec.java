package unnamed;

/** A font as a document names it: its family name, its size in points and whether it is bold. */
public final class FontSpec {
    public final String family;
    public final float size;
    public final boolean bold;

    public FontSpec(String family, float size, boolean bold) {
        this.family = family;
        this.size = size;
        this.bold = bold;
    }
}
