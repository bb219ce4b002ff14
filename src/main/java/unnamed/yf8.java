package unnamed;

/**
 * The type of AnnotationUtils.annotationCodec. No code sets or reads that field, so the type has
 * no members.
 */
public final class yf8 {
    private yf8() {
    }
}
