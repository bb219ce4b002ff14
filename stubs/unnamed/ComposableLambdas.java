// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda under
// a made-up name: the same call as s1a.f, as the library screen and the card list call it.
package unnamed;

/** Remembers composable lambdas in the composition. */
public final class ComposableLambdas {

    private ComposableLambdas() {
    }

    /**
     * The tracked composable lambda remembered at this place of the composition, made on the first
     * composition and given this composition's body block afterwards.
     */
    public static um0 remember(int key, Object block, cx1 composer) {
        return s1a.f(key, block, composer);
    }

    /** Same as remember. */
    public static um0 create(int key, Object block, cx1 composer) {
        return s1a.f(key, block, composer);
    }
}
