// Stands in for the CCT backend's HttpResponse.
package unnamed;

import java.net.URL;

/** The answer to one upload request. */
public final class SendResult {
    /** The HTTP status code. */
    public final int code;
    /** Where a redirect points; null when the answer is no redirect. */
    public final URL redirectUrl;
    /** The wait the server asks for before the next request, from a 200 answer; else 0. */
    public final long nextRequestMillis;

    public SendResult(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
