// Stand-in for the window sidecar's provider (androidx.window.sidecar), which a device's vendor
// supplies and no registry serves. Like the sidecar's compile-time stub, every call throws
// UnsupportedOperationException: this machine has no sidecar.
package androidx.window.sidecar;

import android.content.Context;

/** Hands out the vendor's sidecar and its API version. */
public final class SidecarProvider {
    private SidecarProvider() {
    }

    /** The vendor's sidecar; there is none here. */
    public static SidecarInterface getSidecarImpl(Context context) {
        throw new UnsupportedOperationException("Stub, replace with implementation.");
    }

    /** The sidecar's API version; there is none here. */
    public static String getApiVersion() {
        throw new UnsupportedOperationException("Stub, replace with implementation.");
    }
}
