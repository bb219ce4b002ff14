// Stands in for okhttp3.RequestBody.Companion, the factory of request bodies.
package unnamed;

import okhttp3.RequestBody;

/** The request body factory. */
public final class BodyTypes {
    public final RequestBody.Companion companion = RequestBody.Companion;
}
