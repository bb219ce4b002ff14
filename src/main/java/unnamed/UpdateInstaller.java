package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the download link of a newer release, as the update prompt offers it. */
public final class UpdateInstaller {
    private UpdateInstaller() {
    }

    /** Shows link in the app that views it; a null link or a missing viewer does nothing. */
    public static void open(Context context, String link) {
        if (link == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException ignored) {
        }
    }
}
