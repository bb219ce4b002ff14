package unnamed;

/** Prefetches pages for the reader; current holds the render settings pages are made with. */
public final class PrefetchHost {
    public final Prefetch current;

    public PrefetchHost(RenderConfig settings) {
        this.current = new Prefetch(settings);
    }

    /** The prefetch that runs: the settings its pages are rendered with. */
    public static final class Prefetch {
        public final RenderConfig settings;

        public Prefetch(RenderConfig settings) {
            this.settings = settings;
        }
    }
}
