// Stand-in for okhttp3.Headers under the made-up name the app gives it; header(name) is
// Headers.get(name).
package unnamed

import okhttp3.Headers

typealias ResponseHeaders = Headers

/** The last value of the named header, or null. */
fun ResponseHeaders.header(name: String): String? = get(name)
