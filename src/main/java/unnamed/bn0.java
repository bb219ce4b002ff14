package unnamed;

/**
 * The bodies of AnnotationUtils' composable lambdas of kind 1 to 6 (keyFactoryC to keyFactoryF, keyFactoryK, keyFactoryN). No caller reads
 * these lambdas and nothing shows their content, so each body only takes part in the composer's
 * skipping and emits nothing.
 */
public final class bn0 extends EmptyComposableBody {
    public bn0(int kind) {
        super(kind);
    }
}
