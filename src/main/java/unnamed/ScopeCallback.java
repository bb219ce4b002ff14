package unnamed;

import java.io.IOException;

import com.bradania.mendeley.webdav.WebDavClient;
import com.bradania.mendeley.webdav.WebDavXml;

import kotlin.jvm.functions.Function2;

/**
 * The response handler of a PROPFIND on url: a 207 body is parsed into the Multistatus of url and
 * below, a 404 gives a Multistatus without entries, and any other status is thrown as the error
 * WebDavClient.errorFor maps it to.
 */
public final class ScopeCallback implements Function2<Object, Object, Object> {
    public final HttpUrl url;
    public final WebDavClient client;

    /** The mask is the form the decompiled code gave; it selects nothing here. */
    public ScopeCallback(HttpUrl url, WebDavClient client, int mask) {
        this.url = url;
        this.client = client;
    }

    @Override
    public Object invoke(Object responseValue, Object statusValue) {
        HttpResponse response = (HttpResponse) responseValue;
        int status = (Integer) statusValue;
        try {
            if (status == 207) {
                return WebDavXml.parseMultistatus(response.body.string(), url.path());
            }
            if (status == 404) {
                return new Multistatus(null);
            }
            throw client.errorFor(response, status);
        } catch (Exception failure) {
            throw ScopeCallback.<RuntimeException>sneakyThrow(failure);
        }
    }

    /** Rethrows thrown unchanged, checked or not, as DownloadCoroutine expects IOException and WebDavError. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
