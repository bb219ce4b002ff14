// Stands in for kotlin.io.ByteStreamsKt under a made-up name: copyTo with its default buffer.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

/** Copying between streams. */
public final class ByteStreams {
    private ByteStreams() {
    }

    /** Copies all of input to output and returns the number of bytes. */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        return ByteStreamsKt.copyTo(input, output, 8192);
    }
}
