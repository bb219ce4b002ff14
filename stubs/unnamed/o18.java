// Stands in for Guava's AsyncFunction under a minified name: a step that maps a value to a
// future; apply hands on to a.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** Maps input to a future of the result. */
public interface o18 extends AsyncFunction<Object, Object> {
    q28 a(Object input);

    @Override
    default ListenableFuture<Object> apply(Object input) {
        return a(input);
    }
}
