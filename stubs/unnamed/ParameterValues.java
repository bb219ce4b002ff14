// Stand-in for Ktor's io.ktor.http.Parameters under a made-up name.
package unnamed;

/** The Ktor Parameters interface, as the app's parameter map names it. */
public interface ParameterValues extends io.ktor.http.Parameters {
}
