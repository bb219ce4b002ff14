package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A one-argument callback on the library model and a context, told apart by kind.
 * 2 (model, context): the route's lifecycle observer; on a resume after the first it asks for an
 * automatic sync (the first is the launch, which the route's launch sync covers), on stop it saves
 * the library snapshot.
 * 3 (context, model): the export result; given the Uri of the created zip it writes the library's
 * document list into it as library.json (nothing when the user cancelled).
 */
public final class ContextValueHandler implements ValueHandler {
    public final Object first;
    public final Object second;
    public final int kind;
    /** Kind 2: whether the first resume has passed. */
    private boolean resumedBefore;

    public ContextValueHandler(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 2: {
                LibraryViewModel model = (LibraryViewModel) first;
                if (value == Lifecycle.Event.ON_RESUME) {
                    if (resumedBefore) {
                        model.startSync(false, SyncTrigger.AUTOMATIC);
                    }
                    resumedBefore = true;
                } else if (value == Lifecycle.Event.ON_STOP) {
                    model.persistSnapshot();
                }
                return ca7.a;
            }
            case 3: {
                Context context = (Context) first;
                if (value != null) {
                    exportTo(context, (LibraryViewModel) second, (Uri) value);
                }
                return ca7.a;
            }
            default:
                throw new IllegalStateException("No context handler of kind " + kind);
        }
    }

    /** Writes the documents' ids, titles, authors, years and tags as library.json into the zip. */
    private static void exportTo(Context context, LibraryViewModel model, Uri uri) {
        try (OutputStream out = context.getContentResolver().openOutputStream(uri);
             ZipOutputStream zip = new ZipOutputStream(out)) {
            JSONArray documents = new JSONArray();
            for (Document document : model.getDocuments()) {
                JSONObject item = new JSONObject();
                item.put("id", document.getId());
                item.put("title", document.getTitle());
                item.put("authors", new JSONArray(document.getAuthorList()));
                item.put("year", document.getYear());
                item.put("tags", new JSONArray(document.getTags()));
                documents.put(item);
            }
            zip.putNextEntry(new ZipEntry("library.json"));
            zip.write(documents.toString(2).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException | org.json.JSONException | RuntimeException e) {
            Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
