package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of the reference-server client. Kind 3 marks the request's [RetryTag] as
 * sent when the request reaches a connection, so a failure afterwards is known to have happened
 * after the server may have seen it. Other kinds pass the request on unchanged.
 */
class ApiInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (kind == 3) {
            // Requests built without a tag are passed on untouched.
            request.tag(RetryTag::class.java)?.sent = true
        }
        return chain.proceed(request)
    }
}
