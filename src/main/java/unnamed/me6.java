package unnamed;

import io.ktor.client.engine.okhttp.StreamAdapterIOException;

import java.io.IOException;

public final class me6 extends cj5 {
    public final Long b;
    public final nv1 c;

    public me6(Long b, nv1 c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public final long a() {
        Long contentLength = this.b;
        if (contentLength != null) {
            return contentLength;
        }
        return -1L;
    }

    @Override
    public final ie3 b() {
        return null;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final void d(re5 sink) {
        try {
            try {
                l50 channel = (l50) this.c.invoke();
                t00 stream = new t00(0, channel);
                bf2 source = new bf2(stream, new cx6());
                // Copies everything into the sink and always closes the source, keeping a close failure as suppressed.
                try {
                    while (source.P(sink.i, 8192L) != -1L) {
                        sink.f();
                    }
                } catch (Throwable e) {
                    try {
                        source.close();
                    } catch (Throwable suppressed) {
                        p88.a(e, suppressed);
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
