// Stands in for the CCT backend's CCTDestination read back from a context's extras; parse hands
// on to the served CCTDestination.fromByteArray.
package unnamed;

import com.google.android.datatransport.cct.CCTDestination;

/** The endpoint and API key that a transport context's extras name. */
public final class ApiKeyUrl {
    /** The API key; null when the extras name none. */
    public final String apiKey;
    public final String url;

    private ApiKeyUrl(String apiKey, String url) {
        this.apiKey = apiKey;
        this.url = url;
    }

    /** Reads extras; throws IllegalArgumentException when they are not a CCT destination. */
    public static ApiKeyUrl parse(byte[] extras) {
        CCTDestination destination = CCTDestination.fromByteArray(extras);
        return new ApiKeyUrl(destination.getAPIKey(), destination.getEndPoint());
    }
}
