// Stand-in for okhttp3.FormBody: a built form, sent as application/x-www-form-urlencoded. It is a
// real RequestBody that hands everything on to the FormBody it wraps.
package unnamed;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** URL-encoded form fields, ready to be a request body. */
public final class FormData extends RequestBody {
    private final FormBody form;

    FormData(FormBody form) {
        this.form = form;
    }

    @Override
    public MediaType contentType() {
        return form.contentType();
    }

    @Override
    public long contentLength() {
        return form.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        form.writeTo(sink);
    }
}
