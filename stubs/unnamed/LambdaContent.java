// Stand-in for a composable lambda's type (kotlin.jvm.functions.Function2 of composer and changed,
// the type of ComposableLambda) under a made-up name, where the library screen holds the lambda
// that ComposableLambdas.remember returns. um0 implements it; it is a real Function2, so the lambda
// passes straight to Compose.
package unnamed;

/** A composable lambda: invoke(composer, changed). */
public interface LambdaContent extends dw1 {
}
