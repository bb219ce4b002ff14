/*
 * Closeable handle to a named database that hands out a writable connection and switches
 * write-ahead logging.
 */
package unnamed;

import java.io.Closeable;

public interface DatabaseHandle extends Closeable {
    WritableDatabase getConnection();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean z);
}
