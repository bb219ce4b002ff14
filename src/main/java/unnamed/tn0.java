package unnamed;

/**
 * The bodies of ReaderBannersKt's composable lambdas of kind 27 to 29 (cachedLambdaA to cachedLambdaC). No caller reads
 * these lambdas and nothing shows their content, so each body only takes part in the composer's
 * skipping and emits nothing.
 */
public final class tn0 extends EmptyComposableBody {
    public tn0(int kind) {
        super(kind);
    }
}
