package unnamed;

import android.content.Context;

/** Opens the download link of a newer release, as the update prompt offers it. */
public final class UpdateInstaller {
    private UpdateInstaller() {
    }

    /** Shows link in the app that views it (StoreLauncher.openUrl); a null link does nothing. */
    public static void open(Context context, String link) {
        if (link != null) {
            StoreLauncher.openUrl(context, link);
        }
    }
}
