// Stand-in for the blob-store URI check of ML Kit's file storage (not served here) under a made-up name: a blobstore URI names an authority and a key.
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzabs;

/** Checks the URIs of the blob store. */
public final class BlobUris {
    private BlobUris() {
    }

    /** Throws zzabs unless uri has the blobstore scheme, an authority and a non-empty path. */
    public static void checkValid(Uri uri) throws zzabs {
        if (!"blobstore".equals(uri.getScheme())) {
            throw new zzabs("Scheme must be 'blobstore'.");
        }
        if (TextUtils.isEmpty(uri.getAuthority())) {
            throw new zzabs("Authority must not be empty.");
        }
        String path = uri.getPath();
        if (path == null || path.isEmpty() || path.equals("/")) {
            throw new zzabs("The uri is missing the blob key.");
        }
    }
}
