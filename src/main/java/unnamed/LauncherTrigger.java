/*
 * Builds an open-document intent, limited to openable files of the manuscript MIME types, and
 * hands it to the launcher; kinds other than 5 throw.
 */
package unnamed;

import android.content.Intent;

import kotlin.Unit;

/** Action of the manuscript pane, kind 5: opens the system's document picker for a manuscript. */
public final class LauncherTrigger implements nv1 {
    private final Launcher launcher;
    public final int kind;

    public LauncherTrigger(Launcher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 5) {
            throw new IllegalStateException("No launcher trigger of kind " + kind);
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // Only documents that can be opened as streams are offered.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The wildcard type lets the picker filter by the list in EXTRA_MIME_TYPES instead of by
        // one type.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, ManuscriptState.MIME_TYPES);
        launcher.launch(intent, null);
        return Unit.INSTANCE;
    }
}
