package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** A PDF picked for adding to the library. */
public final class UploadFile {
    /** Where the picked PDF is read from. */
    public final Uri uri;

    public UploadFile(Uri uri) {
        this.uri = uri;
    }

    /** The PDF's bytes, read through the content resolver. Blocks on storage. */
    public byte[] readBytes(Context context) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
