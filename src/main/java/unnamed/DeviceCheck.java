package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

/** Whether this device can run the on-device multilingual model, and whether its download must wait. */
public final class DeviceCheck {
    public static final DeviceCheck instance = new DeviceCheck();

    private DeviceCheck() {
    }

    /** True on a 64-bit device that does not report itself as low on memory. */
    public static boolean isSupported(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean lowRam = activityManager != null && activityManager.isLowRamDevice();
        return Build.SUPPORTED_64_BIT_ABIS.length > 0 && !lowRam;
    }

    /** True while the active network is metered, so the model download is held back. */
    public static boolean isBlocked(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity != null && connectivity.isActiveNetworkMetered();
    }
}
