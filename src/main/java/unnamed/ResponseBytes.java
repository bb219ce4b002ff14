package unnamed;

/** The whole body and status code of a response to an HttpGetRequest. */
public final class ResponseBytes {
    public final byte[] bytes;
    public final int statusCode;

    public ResponseBytes(byte[] bytes, int statusCode) {
        this.bytes = bytes;
        this.statusCode = statusCode;
    }
}
