package unnamed;

import okhttp3.OkHttpClient;

/** What an update check asks: the client it goes through, the URL it fetches and the name it sends. */
public final class UpdateCheck {
    public final OkHttpClient client;
    public final String url;
    public final String clientName;

    public UpdateCheck(OkHttpClient client, String url, String clientName) {
        this.client = client;
        this.url = url;
        this.clientName = clientName;
    }
}
