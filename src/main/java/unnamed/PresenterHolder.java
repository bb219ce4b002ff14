/*
 * Keeps one AnnotationController in a final field; the constructor does not reject null.
 */
package unnamed;

public final class PresenterHolder {
    public final AnnotationController presenter;

    public PresenterHolder(AnnotationController presenter) {
        this.presenter = presenter;
    }
}
