package unnamed;

/**
 * The bodies of AnnotationUtils' composable lambdas of kind 15 to 20 (keyFactoryG to keyFactoryJ, keyFactoryL, keyFactoryM). No caller reads
 * these lambdas and nothing shows their content, so each body only takes part in the composer's
 * skipping and emits nothing.
 */
public final class cn0 extends EmptyComposableBody {
    public cn0(int kind) {
        super(kind);
    }
}
