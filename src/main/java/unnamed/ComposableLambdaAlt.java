package unnamed;

/**
 * The bodies of ReaderBannersKt's composable lambdas of kind 28 and 29 (cachedLambdaD and cachedLambdaE). No caller reads
 * these lambdas and nothing shows their content, so each body only takes part in the composer's
 * skipping and emits nothing.
 */
public final class ComposableLambdaAlt extends EmptyComposableBody {
    public ComposableLambdaAlt(int kind) {
        super(kind);
    }
}
