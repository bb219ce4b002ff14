// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under a made-up name, as
// ReminderScheduling.rememberTrackedLambda keeps it: the app's code swaps its body through the
// block field and invalidates the scopes recorded in scope and scopes itself. It is a um0, so it
// runs through the real ComposableLambdaImpl and passes wherever a composable lambda is taken;
// the real lambda runs a Forwarder that records the reading scope and then calls the current
// block.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.RecomposeScopeImpl;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.TypeIntrinsics;

/** A composable lambda whose body may be swapped. */
public final class TrackedLambda extends um0 {

    /** The body the lambda runs on its next call. */
    public LambdaBody block;

    /** Whether the scopes that run the lambda are recorded. */
    public final boolean tracked;

    /** The last scope that ran the lambda, or null. */
    public InvalidationScope scope;

    /** Further scopes that ran the lambda, or null while there are none. */
    public ArrayList scopes;

    public TrackedLambda(LambdaBody block, boolean tracked, int key) {
        this(new Forwarder(TypeIntrinsics.getFunctionArity(block)), block, tracked, key);
    }

    private TrackedLambda(Forwarder forwarder, LambdaBody block, boolean tracked, int key) {
        super(forwarder, tracked, key);
        forwarder.lambda = this;
        this.block = block;
        this.tracked = tracked;
    }

    /**
     * Records the scope that runs the lambda: it takes the place of a recorded scope that it may
     * replace (one no longer valid, or one of the same group), else it is added.
     */
    @SuppressWarnings("unchecked")
    void trackRead(Composer composer) {
        if (!tracked) {
            return;
        }
        RecomposeScope current = composer.getRecomposeScope();
        if (!(current instanceof RecomposeScopeImpl)) {
            return;
        }
        RecomposeScopeImpl reader = (RecomposeScopeImpl) current;
        if (scope == null || scope.replaceableWith(reader)) {
            scope = new InvalidationScope(reader);
            return;
        }
        if (scopes == null) {
            scopes = new ArrayList();
        }
        for (int index = 0; index < scopes.size(); index++) {
            InvalidationScope item = (InvalidationScope) scopes.get(index);
            if (item.replaceableWith(reader)) {
                scopes.set(index, new InvalidationScope(reader));
                return;
            }
        }
        scopes.add(new InvalidationScope(reader));
    }

    /**
     * The body that the real lambda runs: it records the reading scope, then calls the lambda's
     * current block with the composer wrapper um0 hands it. Its arity is that of the first block.
     */
    private static final class Forwarder implements FunctionBase<Object>,
            Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
            Function4<Object, Object, Object, Object, Object> {

        private final int arity;

        TrackedLambda lambda;

        Forwarder(int arity) {
            this.arity = arity;
        }

        @Override
        public int getArity() {
            return arity;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object composer, Object changed) {
            lambda.trackRead(((cx1) composer).getComposer());
            return ((Function2<Object, Object, Object>) lambda.block).invoke(composer, changed);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object p1, Object composer, Object changed) {
            lambda.trackRead(((cx1) composer).getComposer());
            return ((Function3<Object, Object, Object, Object>) lambda.block).invoke(p1, composer, changed);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            lambda.trackRead(((cx1) composer).getComposer());
            return ((Function4<Object, Object, Object, Object, Object>) lambda.block)
                    .invoke(p1, p2, composer, changed);
        }
    }
}
