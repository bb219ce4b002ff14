package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.database.Cursor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * An import of PDFs from this device into the library's import directory, as the import dialog
 * runs it: it copies the picked files, reports each failure to onMessage and hands the copied
 * files to handler.
 */
public final class ImportSession {
    public final Context context;
    public final CoroutineScope scope;
    /** Takes (message, detail) for the import's status. */
    public final BiCallback onMessage;
    public final ValueHandler handler;
    /** The status line of the dialog; null while there is nothing to say. */
    public final MutableValue status = States.mutable(null);

    public ImportSession(Context context, CoroutineScope scope, BiCallback onMessage, Object continuation,
            ValueHandler handler) {
        this.context = context;
        this.scope = scope;
        this.onMessage = onMessage;
        this.handler = handler;
    }

    /** Copies the documents behind uris into the import directory; returns the files made. */
    public List<File> importUris(List<Uri> uris) {
        File dir = new File(context.getFilesDir(), "imports");
        dir.mkdirs();
        List<File> files = new ArrayList<>();
        for (Uri uri : uris) {
            File target = new File(dir, displayName(uri));
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(target)) {
                if (in == null) {
                    onMessage.invoke(null, uri.toString());
                    continue;
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                files.add(target);
            } catch (Exception e) {
                onMessage.invoke(e.getMessage(), uri.toString());
            }
        }
        handler.invoke(files);
        return files;
    }

    /** The document's display name, or the last path segment of its Uri. */
    private String displayName(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException ignored) {
            // Falls back to the Uri below.
        }
        String segment = uri.getLastPathSegment();
        return segment != null ? new File(segment).getName() : "import.pdf";
    }
}
