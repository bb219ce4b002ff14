// Stands in for kotlin.Result.Failure, the box in which a kotlin.Result holds a caught exception
// (runCatching). That class is final, so this one mirrors it: same field, same constructor.
// ResultUtils.exceptionOrNull knows both this box and the real one.
package unnamed;

import java.io.Serializable;

/**
 * The failed outcome of a caught block: callers store it where the value would go and test for it
 * with instanceof.
 */
public class Failure implements Serializable {
    /** The exception that the block threw. */
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
