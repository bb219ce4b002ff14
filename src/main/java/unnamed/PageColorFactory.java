package unnamed;

/**
 * Builds page colours from stored "#RRGGBB" values.
 */
public abstract class PageColorFactory {
    /**
     * The preset with this RGB if there is one, otherwise a CUSTOM colour. Bits above the low 24
     * are ignored.
     */
    public static PageColor fromRgb(int rgb) {
        int color = rgb & 0xFFFFFF;
        for (PageColor candidate : PageColor.ALL) {
            if (candidate.kind == PageColorKind.PRESET && candidate.color == color) {
                return candidate;
            }
        }
        return new PageColor(null, color, PageColorKind.CUSTOM);
    }
}
