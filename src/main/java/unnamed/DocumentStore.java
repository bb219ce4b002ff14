package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * The maker of manuscript records, kind 3: the loader of the manuscript at an address (a content
 * or file URI) under its name, read through the application's content resolver.
 */
public final class DocumentStore implements ImportRequestFactory {
    public final Context context;
    public final int kind;

    public DocumentStore(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object createRecord(String uri, String name) {
        return open(uri, name);
    }

    /** The loader of the manuscript at uri called name. */
    public DocumentLoader open(String uri, String name) {
        return new DocumentLoader(new DocumentSource(context.getContentResolver(), Uri.parse(uri), name));
    }
}
