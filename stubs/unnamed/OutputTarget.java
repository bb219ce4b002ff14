// Stand-in for androidx.datastore.core.UncloseableOutputStream (AndroidX DataStore) under a
// made-up name: the stream a DataStore serializer writes to. It wraps the real one (a final class).
package unnamed;

import androidx.datastore.core.UncloseableOutputStream;

import java.io.FilterOutputStream;

/** The output stream handed to a serializer's writeTo; closing it leaves the file open. */
public final class OutputTarget extends FilterOutputStream {

    public OutputTarget(UncloseableOutputStream out) {
        super(out);
    }
}
