// Stands in for io.ktor.utils.io.ByteReadChannel under a made-up name; it wraps the real channel.
package unnamed;

import io.ktor.utils.io.ByteReadChannel;

/** A channel that bytes are read from. */
public final class DataSource {
    public final ByteReadChannel channel;

    public DataSource(ByteReadChannel channel) {
        this.channel = channel;
    }
}
