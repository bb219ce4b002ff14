/*
 * Contract for a stored value: a default, reading from a file stream (which may throw
 * CorruptionException), and writing to an OutputTarget.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.FileInputStream;

public interface DataSerializer {
    Object getDefaultValue();

    Object readFrom(final FileInputStream input) throws CorruptionException;

    void writeTo(final Object value, final OutputTarget output);
}
