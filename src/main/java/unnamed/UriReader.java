package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;

/** Reads a content address whole. */
public final class UriReader {
    private UriReader() {
    }

    /** The bytes behind uri, read into memory; null when the provider gives no stream. */
    public static byte[] readUri(Context context, Uri uri) throws IOException {
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return stream != null ? ByteStreamsKt.readBytes(stream) : null;
        }
    }
}
