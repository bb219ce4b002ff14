package unnamed;

/**
 * The bodies of AnnotationUtils' composable lambdas of kind 0 (keyFactoryB). No caller reads
 * these lambdas and nothing shows their content, so each body only takes part in the composer's
 * skipping and emits nothing.
 */
public final class dn0 extends EmptyComposableBody {
    public dn0(int kind) {
        super(kind);
    }
}
