// Stands in for kotlin.coroutines.CoroutineContext. It is a real CoroutineContext, so it passes
// straight into kotlinx.coroutines; of(...) lets a real context through where this name is taken.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** A coroutine context: the indexed set of elements (job, dispatcher, handler, ...) a coroutine runs with. */
public interface CoroutineContextHolder extends CoroutineContext {

    /** The element stored under key, or null when there is none; the same lookup as get. */
    default Object getElement(CoroutineContext.Key key) {
        return get(key);
    }

    /** context itself when it already is a CoroutineContextHolder, otherwise a view of it that hands every call on. */
    static CoroutineContextHolder of(CoroutineContext context) {
        if (context instanceof CoroutineContextHolder) {
            return (CoroutineContextHolder) context;
        }
        return new View(context);
    }

    /** A real context seen as a CoroutineContextHolder. */
    final class View implements CoroutineContextHolder {
        /** The real context every call goes to. */
        public final CoroutineContext context;

        View(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return this.context.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return this.context.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return this.context.plus(other instanceof View ? ((View) other).context : other);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return this.context.minusKey(key);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof View ? this.context.equals(((View) other).context) : this.context.equals(other);
        }

        @Override
        public int hashCode() {
            return this.context.hashCode();
        }

        @Override
        public String toString() {
            return this.context.toString();
        }
    }
}
