package unnamed;

import android.content.Context;

/** Facts about this device and installation. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * The id of this installation: the one KeyFactory makes on first use and keeps, so it matches
     * the id the device pairs under.
     */
    public static String deviceId(Context context) {
        return KeyFactory.deviceId(context);
    }
}
