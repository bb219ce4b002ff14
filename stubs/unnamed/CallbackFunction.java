// Stand-in for kotlin.reflect.KFunction under a made-up name: the type a remembered function
// reference (receiver::name) is cast to before it is used as a Function0. BoundReference, the base
// of the app's bound references, implements it, as FunctionReference implements KFunction.
package unnamed;

/** A function reference. */
public interface CallbackFunction {
}
