/*
 * Helpers for the window library's sidecar extension: one fetches its implementation using an
 * activity's application context, the other reads its API version.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.window.core.Version;
import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

public abstract class SidecarUtils {
    public static SidecarInterface getSidecar(Activity activity) {
        return SidecarProvider.getSidecarImpl(activity.getApplicationContext());
    }

    public static Version loadApiVersion() {
        // Returns null when the version string is null or empty, when the sidecar classes are
        // absent, or when the call is unsupported.
        try {
            String apiVersion = SidecarProvider.getApiVersion();
            if (!TextUtils.isEmpty(apiVersion)) {
                return Version.parse(apiVersion);
            }
        } catch (NoClassDefFoundError unused) {
        } catch (UnsupportedOperationException unused2) {
        }
        return null;
    }
}
