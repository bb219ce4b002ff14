// Stands in for okhttp3.Interceptor under a made-up name, working on the app's Request and
// HttpResponse; HttpClientBuilder hands each one to OkHttp as a real interceptor.
package unnamed;

/** Observes and may rewrite a call on its way to the server. */
public interface Interceptor {
    HttpResponse intercept(Chain chain);
}
