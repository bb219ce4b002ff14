/*
 * Creates new objects on every get() call and caches nothing. It sets up an HttpClientBuilder with
 * connect, read and write timeouts of 60,000 ms (60 s each) and retry on failure. It wraps the
 * resulting HttpClient in an HttpDownloader and passes that, the stored context and an
 * ExecutorClient over the stored executor to the constructor of class a. Finally it returns an
 * InkRecognizerClient built from the context, that object and the stored config.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class InkRecognizerSupplier
        implements ValueSupplier {

    public final Executor executor;
    public final Context context;
    public final RecognizerConfig config;

    public InkRecognizerSupplier(
            Executor executor,
            Context context,
            RecognizerConfig config) {

        this.executor = executor;
        this.context = context;
        this.config = config;
    }

    @Override
    public final Object get() {

        HttpClientBuilder builder =
                new HttpClientBuilder();

        TimeUnit unit =
                TimeUnit.MILLISECONDS;

        builder.connectTimeout(
                60_000L,
                unit);

        // The read and write timeouts are checked by TimeoutUtils.checkDuration and stored
        // straight into the builder's fields, while the connect timeout goes through the builder
        // method.
        builder.readTimeout =
                TimeoutUtils.checkDuration(
                        60_000L,
                        unit);

        builder.writeTimeout =
                TimeoutUtils.checkDuration(
                        60_000L,
                        unit);

        builder.retryOnFailure = true;

        ExecutorClient client =
                new ExecutorClient(
                        executor);

        Context ctx =
                context;

        com.google.android.gms.internal.mlkit_vision_digital_ink.a bridge =
                new com.google.android.gms.internal.mlkit_vision_digital_ink.a(

                        new HttpDownloader(
                                new HttpClient(
                                        builder)),

                        ctx,
                        client
                );

        return new InkRecognizerClient(
                ctx,
                bridge,
                config);
    }
}
