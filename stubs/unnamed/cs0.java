// Stand-in for io.ktor.http.ContentType.Application under its minified name: a is application/json.
package unnamed;

import io.ktor.http.ContentType;

/** The application/* media types that the code names. */
public final class cs0 {
    /** application/json. */
    public static final gs0 a = new gs0(ContentType.Application.INSTANCE.getJson());

    private cs0() {
    }
}
