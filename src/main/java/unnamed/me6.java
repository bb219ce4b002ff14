package unnamed;

import io.ktor.client.engine.okhttp.StreamAdapterIOException;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.jvm.javaio.BlockingKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import java.io.IOException;
import java.io.InputStream;

public final class me6 extends RequestBody {
    public final Long b;
    public final nv1 c;

    public me6(Long b, nv1 c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public final long contentLength() {
        Long contentLength = this.b;
        if (contentLength != null) {
            return contentLength;
        }
        return -1L;
    }

    @Override
    public final MediaType contentType() {
        return null;
    }

    @Override
    public final boolean isOneShot() {
        return true;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        try {
            try {
                ByteReadChannel channel = (ByteReadChannel) this.c.invoke();
                InputStream stream = BlockingKt.toInputStream(channel, null);
                Source source = Okio.source(stream);
                // Copies everything into the sink and always closes the source, keeping a close failure as suppressed.
                try {
                    while (source.read(sink.getBuffer(), 8192L) != -1L) {
                        sink.emitCompleteSegments();
                    }
                } catch (Throwable e) {
                    try {
                        source.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                source.close();
                return;
            } catch (IOException e) {
                throw e;
            } catch (Throwable e) {
                throw new StreamAdapterIOException(e);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
