// Stands in for kotlin.coroutines.EmptyCoroutineContext, the context that runBlocking takes when
// the code gives none. That object is final, so this class hands every call on to it; added to
// another context it simply gives that context.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/** The empty coroutine context, passed to Coroutines.runBlocking. */
public final class BlockingContext implements CoroutineContext {
    /** The one instance: no dispatcher, so runBlocking runs its block on the calling thread. */
    public static final BlockingContext DEFAULT = new BlockingContext();

    private BlockingContext() {
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return EmptyCoroutineContext.INSTANCE.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return EmptyCoroutineContext.INSTANCE.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return EmptyCoroutineContext.INSTANCE.plus(context);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return EmptyCoroutineContext.INSTANCE.minusKey(key);
    }

    @Override
    public String toString() {
        return EmptyCoroutineContext.INSTANCE.toString();
    }
}
