// Stand-in for io.ktor.http.ContentTypeMatcher under its minified name: decides whether a content
// type is one that a converter handles. It is a real matcher, so the served client takes it.
package unnamed;

import io.ktor.http.ContentType;
import io.ktor.http.ContentTypeMatcher;

/** A content type matcher; a(type) says whether the type matches. */
public interface is0 extends ContentTypeMatcher {

    boolean a(gs0 contentType);

    @Override
    default boolean contains(ContentType contentType) {
        return a(new gs0(contentType));
    }
}
