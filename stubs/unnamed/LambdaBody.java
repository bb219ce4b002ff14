// Stand-in for the body of a composable lambda (the block that
// androidx.compose.runtime.internal.ComposableLambdaImpl runs) under a made-up name. Its
// implementations are the Function2, Function3 or Function4 that the lambda calls.
package unnamed;

import kotlin.Function;

/** The body a TrackedLambda runs. */
public interface LambdaBody extends Function<Object> {
}
