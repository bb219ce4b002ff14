package unnamed;

/** The body a StyleTable's styles go with; its table compares and hashes it, and nothing more is asked of it. */
public final class StyleBody {
}
