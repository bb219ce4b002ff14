// Stands in for the InputStream that Ktor's ByteReadChannel.toInputStream gives; it hands on to it.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import io.ktor.utils.io.jvm.javaio.BlockingKt;

/** Reads a DataSource's bytes as a blocking stream. kind is the variant number the caller passes. */
public final class InputStreamAdapter extends InputStream {
    private final InputStream stream;

    public InputStreamAdapter(int kind, DataSource source) {
        this.stream = BlockingKt.toInputStream(source.channel, null);
    }

    @Override
    public int read() throws IOException {
        return stream.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return stream.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
