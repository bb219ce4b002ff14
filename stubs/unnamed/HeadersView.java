// Stand-in for Ktor's io.ktor.http.Headers under a made-up name.
package unnamed;

/** The Ktor Headers interface, as the app's header map names it. */
public interface HeadersView extends io.ktor.http.Headers {
}
