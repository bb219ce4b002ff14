/*
 * Abstract Closeable base over TaskDispatcher whose static initializer dereferences
 * TaskDispatcher.key when the class loads.
 */
package unnamed;

import java.io.Closeable;

public abstract class BaseCloseable extends TaskDispatcher implements Closeable, AutoCloseable {
    static {
        TaskDispatcher.key.getClass();
    }
}
