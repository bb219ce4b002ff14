package unnamed;

/** A document's annotation sidecar; cache is its file, written only under that file's lock. */
public final class AnnotationSidecarStore {
    public final LockedFile cache;

    public AnnotationSidecarStore(LockedFile cache) {
        this.cache = cache;
    }
}
