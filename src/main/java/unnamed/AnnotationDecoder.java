package unnamed;

/** Decodes a page's artifacts from the native core: a UTF-8 JSON array of objects. */
public final class AnnotationDecoder {
    private AnnotationDecoder() {
    }

    public static PageArtifacts decode(byte[] data) {
        return new PageArtifacts(SpanDecoder.objects(data, null));
    }
}
