package unnamed;

/**
 * How content of one size is scaled to fit another: the app's copy of Compose's ContentScale,
 * with a plain name (Compose's method is mangled).
 */
public interface ContentScaleFactor {
    /**
     * The scale for content of srcSize drawn into dstSize. Sizes are packed as Compose's Size and
     * the result as its ScaleFactor: float bits of the horizontal value in the high 32 bits, of the
     * vertical one in the low 32.
     */
    long scaleFactor(long srcSize, long dstSize);
}
