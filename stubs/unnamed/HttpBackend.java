// Stands in for datatransport's CctTransportBackend (package-private in the served
// transport-backend-cct): decorate and send hand on to the served backend that CctBackendFactory
// makes, send with this backend's endpoint in the request's extras when they name none; doSend is
// the served backend's HTTP POST of one batch, gzipped JSON, to a request's URL, whose answer the
// first commit's LogResponse reads.
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** The backend that uploads event batches to a CCT endpoint. */
public final class HttpBackend implements TransportBackend {
    private static final String TAG = "CctTransportBackend";

    public final Clock wallClock;
    public final Clock uptimeClock;
    /** Where batches go unless a context's extras name another endpoint. */
    public final URL endpoint;
    private final TransportBackend backend;
    private final DataEncoder dataEncoder = BatchedLogRequest.createDataEncoder();

    public HttpBackend(Context context, Clock wallClock, Clock uptimeClock, URL endpoint) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.endpoint = endpoint;
        this.backend = new CctBackendFactory().create(CreationContext.create(context, wallClock, uptimeClock));
    }

    /** The URL that url names; throws IllegalArgumentException when it is malformed. */
    public static URL parseUrl(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Invalid url: " + url, e);
        }
    }

    /** The event with the device's details (model, network, time zone, ...) in its metadata. */
    @Override
    public EventInternal decorate(EventInternal event) {
        return backend.decorate(event);
    }

    @Override
    public com.google.android.datatransport.runtime.backends.BackendResponse send(BackendRequest request) {
        byte[] extras = request.getExtras();
        if (extras == null) {
            extras = new CCTDestination(endpoint.toString(), null).asByteArray();
        }
        return backend.send(BackendRequest.builder().setEvents(request.getEvents()).setExtras(extras).build());
    }

    /**
     * Posts one batch. A redirect (301, 302, 307) answers with its Location; a 200 answer with the
     * wait the server asks for. A connection that can't open counts as 500, a batch that can't be
     * written as 400.
     */
    public SendResult doSend(CctRequest request) throws IOException {
        Logging.i(TAG, "Making request to: %s", request.url);
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(40000);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        if (request.apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", request.apiKey);
        }
        try (OutputStream out = connection.getOutputStream();
             OutputStream gzip = new GZIPOutputStream(out)) {
            Writer writer = new BufferedWriter(new OutputStreamWriter(gzip));
            dataEncoder.encode(request.requestBody, writer);
            writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            Logging.e(TAG, "Couldn't open connection, returning with 500", e);
            return new SendResult(500, null, 0);
        } catch (EncodingException | IOException e) {
            Logging.e(TAG, "Couldn't encode request, returning with 400", e);
            return new SendResult(400, null, 0);
        }
        int code = connection.getResponseCode();
        Logging.i(TAG, "Status Code: %d", code);
        if (code == 301 || code == 302 || code == 307) {
            return new SendResult(code, new URL(connection.getHeaderField("Location")), 0);
        }
        if (code != 200) {
            return new SendResult(code, null, 0);
        }
        try (InputStream in = connection.getInputStream();
             InputStream body = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(in) : in) {
            long next = LogResponse.parse(new BufferedReader(new InputStreamReader(body))).nextRequestWaitMillis;
            return new SendResult(code, null, next);
        }
    }
}
