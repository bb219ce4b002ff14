package unnamed;

/** A downloadable translation package as its download button shows it: details hold its size. */
public final class TranslationPackage {
    public final Details details;

    public TranslationPackage(Details details) {
        this.details = details;
    }

    /** What is known of the package before it is downloaded. */
    public static final class Details {
        /** The package's size in bytes. */
        public final long size;

        public Details(long size) {
            this.size = size;
        }
    }
}
