// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under its minified name: the
// holder of a composable lambda's body, made by `new um0(block, tracked, key)` for the lambdas of
// a file's singletons and by s1a.f / LambdaFactory.create for the remembered ones. It hands on to
// a real ComposableLambdaImpl, so the runtime opens the lambda's restart group, tracks where the
// lambda is read and recomposes those places when the body changes. The body the real lambda runs
// wraps the real Composer with ComposeScope.of before the app's Java body gets it.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * A composable lambda: (composer, changed), (p1, composer, changed) or (p1, p2, composer, changed).
 * It takes either the app's composer wrapper or the real Composer.
 */
public class um0 implements dw1, BinaryFunction, LambdaContent, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object> {

    /** The runtime's lambda; its block is a Body around the app's current body. */
    private final ComposableLambdaImpl lambda;

    /** The app's current body: a Function2, Function3 or Function4 after its parameter count. */
    private Object block;

    /**
     * Makes the lambda for the body block under the group key key. A tracked lambda recomposes
     * the places that called it when update gives it another body.
     */
    public um0(Object block, boolean tracked, int key) {
        this.block = block;
        this.lambda = new ComposableLambdaImpl(key, tracked, new Body(block));
    }

    /** Runs a lambda without parameters: (composer, changed). */
    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke(real(composer), ((Integer) changed).intValue());
    }

    /** Runs a lambda with one parameter, e.g. a RowScope receiver: (p1, composer, changed). */
    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return lambda.invoke(p1, real(composer), ((Integer) changed).intValue());
    }

    /** Same as invoke(p1, composer, changed), under the minified name the Java callers use. */
    public Object b(Object p1, Object composer, Object changed) {
        return invoke(p1, composer, changed);
    }

    /** Runs a lambda with two parameters, e.g. a lazy item's scope and index. */
    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return lambda.invoke(p1, p2, real(composer), ((Integer) changed).intValue());
    }

    /**
     * Gives the lambda the body of this composition's call of s1a.f; when it is another object
     * than the last one, the places that ran the lambda recompose.
     */
    void update(Object block) {
        if (this.block != block) {
            this.block = block;
            lambda.update(new Body(block));
        }
    }

    /** The real composer behind the app's wrapper, or the real composer the runtime passed. */
    private static Composer real(Object composer) {
        return composer instanceof cx1 ? ((cx1) composer).getComposer() : (Composer) composer;
    }

    /** The composer wrapper that the app's Java body expects, around the runtime's composer. */
    private static cx1 wrap(Composer composer) {
        return ComposeScope.of(composer);
    }

    /**
     * The block the real lambda runs: it calls the app's body with the composer wrapped. The
     * runtime checks a block's arity before it calls it, so the Body reports the arity of the
     * app's body.
     */
    private static final class Body implements FunctionBase<Object>,
            Function2<Composer, Integer, Object>, Function3<Object, Composer, Integer, Object>,
            Function4<Object, Object, Composer, Integer, Object> {

        private final Object block;
        private final int arity;

        Body(Object block) {
            this.block = block;
            this.arity = TypeIntrinsics.getFunctionArity(block);
        }

        @Override
        public int getArity() {
            return arity;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Composer composer, Integer changed) {
            return ((Function2<Object, Object, Object>) block).invoke(wrap(composer), changed);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object p1, Composer composer, Integer changed) {
            return ((Function3<Object, Object, Object, Object>) block)
                    .invoke(p1, wrap(composer), changed);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object p1, Object p2, Composer composer, Integer changed) {
            return ((Function4<Object, Object, Object, Object, Object>) block)
                    .invoke(p1, p2, wrap(composer), changed);
        }
    }
}
