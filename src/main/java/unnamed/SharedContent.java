package unnamed;

/**
 * The bodies of ComposeSupport's composable lambda of kind 0 (lambdaKeyD) and FastRewindIcons' of
 * kind 5 (cacheKey). No caller reads these lambdas and nothing shows their content, so each body
 * only takes part in the composer's skipping and emits nothing.
 */
public final class SharedContent extends EmptyComposableBody {
    public SharedContent(int kind) {
        super(kind);
    }
}
