// Stands in for the holder of okhttp3.RequestBody.Companion as the compiled code reads it.
package unnamed;

/** Where the request body factory is read from. */
public final class HttpMethods {
    public static final BodyTypes instance = new BodyTypes();

    private HttpMethods() {
    }
}
