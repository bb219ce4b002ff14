package unnamed;

import android.content.Context;

/** The inbox of LaTeX payloads waiting for the companion editor, kept in the app's files. */
public final class LatexInbox {
    public final Context context;

    public LatexInbox(Context context) {
        this.context = context;
    }
}
