// Stand-in for io.ktor.http.ContentType under its minified name, wrapping the served one: b is its
// parameter list, c its type and d its subtype.
package unnamed;

import io.ktor.http.ContentType;
import io.ktor.http.HeaderValueParam;

import java.util.List;

/** A media type such as application/json, with its parameters. */
public final class gs0 {
    public final ContentType real;
    public final List<HeaderValueParam> b;
    public final String c;
    public final String d;

    public gs0(ContentType real) {
        this.real = real;
        this.b = real.getParameters();
        this.c = real.getContentType();
        this.d = real.getContentSubtype();
    }

    /** The type contentType/contentSubtype with the given parameters. */
    public gs0(String contentType, String contentSubtype, List<HeaderValueParam> parameters) {
        this(new ContentType(contentType, contentSubtype, parameters));
    }

    /** Whether this type matches pattern, whose wildcards and parameters it must satisfy. */
    public boolean a(gs0 pattern) {
        return real.match(pattern.real);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
