package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;

/**
 * What the device offers the on-device embedding models: whether it is online and charging, and
 * how long an input it embeds at once.
 */
public final class DeviceProfile {
    public static final DeviceProfile INSTANCE = new DeviceProfile();

    private DeviceProfile() {
    }

    /**
     * The longest input, in tokens, the bundled similarity model embeds in one run on this
     * device: 128 on a device that reports itself as low on memory, 256 otherwise.
     */
    public static int of(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager != null && activityManager.isLowRamDevice() ? 128 : 256;
    }

    /** True when the active network reaches the internet. */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivity.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** True when the device is plugged in to a charger, by the last battery broadcast. */
    public static boolean isCharging(Context context) {
        // A null receiver only reads the sticky broadcast; nothing stays registered.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }
}
