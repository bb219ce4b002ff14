// Stands in for okhttp3.OkHttpClient.Builder under its minified name. The real builder is final, so
// this wraps it. Its fields a (the dispatcher) and A (the write timeout in milliseconds) are the
// builder's own fields, written directly by compiled code: push() copies them into the real
// builder before it is handed on, pull() reads them back after code ran on the real one.
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** A client builder over the served one. */
public final class pw3 {
    /** The served builder. */
    public final OkHttpClient.Builder builder;
    /** The dispatcher the client is built with. */
    public a7a a;
    /** The write timeout in milliseconds, 0 for none. */
    public int A;

    public pw3(OkHttpClient.Builder builder) {
        this.builder = builder;
        pull();
    }

    /** Sets the connect timeout; 0 means none. */
    public pw3 a(long timeout, TimeUnit unit) {
        this.builder.connectTimeout(timeout, unit);
        return this;
    }

    /** Sets the read timeout; 0 means none. */
    public pw3 b(long timeout, TimeUnit unit) {
        this.builder.readTimeout(timeout, unit);
        return this;
    }

    /** The served builder holding this builder's fields, to hand on to code that takes it. */
    public OkHttpClient.Builder push() {
        this.builder.dispatcher(this.a.dispatcher);
        this.builder.setWriteTimeout$okhttp(this.A);
        return this.builder;
    }

    /** Takes the fields back from the served builder, after code that may have set them. */
    public void pull() {
        this.a = new a7a(this.builder.getDispatcher$okhttp());
        this.A = this.builder.getWriteTimeout$okhttp();
    }
}
