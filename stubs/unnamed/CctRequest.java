// Stands in for the CCT backend's HttpRequest: where one batch goes, the batch and its API key.
package unnamed;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import java.net.URL;

/** One upload request of the CCT backend. */
public final class CctRequest {
    public final URL url;
    public final BatchedLogRequest requestBody;
    /** Sent as the X-Goog-Api-Key header; null sends none. */
    public final String apiKey;

    public CctRequest(URL url, BatchedLogRequest requestBody, String apiKey) {
        this.url = url;
        this.requestBody = requestBody;
        this.apiKey = apiKey;
    }
}
