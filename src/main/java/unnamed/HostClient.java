package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The client of the companion PC that translation can be offloaded to. One instance serves the
 * process. Pairing leaves the PC's service name, the shared key and the PC's MAC addresses in the
 * "translation.host" preferences; construction only reads them back and makes no network call.
 */
public final class HostClient {
    /** The process's client, set once at application start. */
    public static volatile HostClient instance;

    /**
     * The paired PC as a PairedEvent, or null while the device is not paired.
     */
    public final MutableStateFlow<Object> pairedDevice;

    public HostClient(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = appContext.getSharedPreferences("translation.host", 0);
        this.pairedDevice = StateFlowKt.MutableStateFlow(storedPairing(appContext, prefs));
    }

    /**
     * The pairing kept from an earlier run, or null when there is none: both the service name
     * and the shared key must be present.
     */
    private static PairedEvent storedPairing(Context context, SharedPreferences prefs) {
        String serviceName = prefs.getString("serviceName", null);
        String key = prefs.getString("key", null);
        if (serviceName == null || serviceName.isEmpty() || key == null || key.isEmpty()) {
            return null;
        }
        // The MAC addresses are stored joined with commas.
        List<String> macs = new ArrayList<>();
        String joined = prefs.getString("macs", "");
        for (String mac : joined.split(",")) {
            String trimmed = mac.trim();
            if (!trimmed.isEmpty()) {
                macs.add(trimmed);
            }
        }
        return new PairedEvent(serviceName, KeyFactory.deviceId(context), macs);
    }
}
