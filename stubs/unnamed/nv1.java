// Stand-in for kotlin.jvm.functions.Function0 under its minified name: the type of the app's
// no-argument lambdas and callbacks. It extends the real Function0, so an app lambda passes
// straight into Kotlin and Compose code that takes a () -> Any?.
package unnamed;


/** A function of no arguments; invoke() runs it and returns its result (ca7.a when none). */
public interface nv1 extends SimpleCallback {
}
