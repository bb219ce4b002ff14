package unnamed;

/** Colors derived from a text color. */
public final class TextColors {
    private TextColors() {
    }

    /** color at 60% of its alpha, for text shown less strongly than the body. */
    public static int secondaryColor(int color) {
        int alpha = Math.round((color >>> 24) * 0.6F);
        return alpha << 24 | color & 0xffffff;
    }
}
