package unnamed;

import android.content.Context;

/** The context whose content resolver SuspendTasks 24 and 25 read a picked file's bytes through. */
public final class UriSource {
    public final Context context;

    public UriSource(Context context) {
        this.context = context;
    }
}
