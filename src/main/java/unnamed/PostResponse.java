package unnamed;

/** The whole body and status code of a response to an HttpPostRequest. */
public final class PostResponse {
    public final byte[] bytes;
    public final int statusCode;

    public PostResponse(byte[] bytes, int statusCode) {
        this.bytes = bytes;
        this.statusCode = statusCode;
    }
}
