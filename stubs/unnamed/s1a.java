// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda under
// its minified name: the call a Java composable makes for each composable lambda it builds, so
// that the lambda object stays the same across recompositions and only its body is replaced.
package unnamed;

import androidx.compose.runtime.Composer;

/** Remembers composable lambdas in the composition. */
public final class s1a {

    private s1a() {
    }

    /**
     * The tracked composable lambda remembered at this place of the composition, made on the first
     * composition and given this composition's body block afterwards.
     */
    public static um0 f(int key, Object block, cx1 composer) {
        Composer real = composer.getComposer();
        Object remembered = real.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            um0 lambda = new um0(block, true, key);
            real.updateRememberedValue(lambda);
            return lambda;
        }
        um0 lambda = (um0) remembered;
        lambda.update(block);
        return lambda;
    }
}
