package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Identity of this installation towards the companion PC.
 */
public final class KeyFactory {
    private static final String PREFS = "device";
    private static final String DEVICE_ID = "deviceId";

    private KeyFactory() {
    }

    /**
     * The id this device pairs under: a random UUID made on first use and kept in the "device"
     * preferences, so it stays the same across runs and a stored pairing still matches it.
     */
    public static synchronized String deviceId(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, 0);
        String id = prefs.getString(DEVICE_ID, null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            // commit, not apply: the id is sent to the PC right after this, so it must be on disk.
            prefs.edit().putString(DEVICE_ID, id).commit();
        }
        return id;
    }

    /** The address of the PC's pairing service at host, listening on port: "http://host:port". */
    public static String deriveKey(int port, String host) {
        return "http://" + host + ":" + port;
    }
}
