// Stands in for datatransport's proto encoder of ClientMetrics; encode hands on to the served
// ProtoEncoderDoNotUse.
package unnamed;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

import java.io.IOException;
import java.io.OutputStream;

/** Writes client metrics as protocol buffer bytes. */
public final class ClientMetricsEncoder {
    public static final ClientMetricsEncoder ENCODER = new ClientMetricsEncoder();

    private ClientMetricsEncoder() {
    }

    /** Writes metrics to out. */
    public void encode(ClientMetrics metrics, OutputStream out) throws IOException {
        ProtoEncoderDoNotUse.encode(metrics, out);
    }
}
