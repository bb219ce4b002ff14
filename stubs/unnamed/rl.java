package unnamed;

/**
 * Stands in for the annotation type of Compose ui-text (AnnotatedString.Annotation in later
 * Compose releases; 1.7.5 has none), which text annotations such as VerbatimTtsAnnotation
 * implement.
 */
public interface rl {
}
