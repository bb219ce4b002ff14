package unnamed;

import android.content.Context;

/**
 * Holds the import waiting for confirmation; null while none waits. context is the app context
 * whose cache dir receives the files of an archive being imported.
 */
public final class ImportHolder {
    public final Context context;
    public final MutableStateBox pendingPlan = StateFactory.create(null);

    public ImportHolder(Context context) {
        this.context = context;
    }
}
