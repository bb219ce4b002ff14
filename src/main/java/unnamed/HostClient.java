package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.ByteStreamsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONException;
import org.json.JSONObject;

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
    /** The application context. */
    public final Context context;
    /** The "translation.host" preferences the pairing is kept in. */
    public final SharedPreferences prefs;
    /** The PC paired with in this run: its service name, its address and when it was paired; null before. */
    public LoadedPages pairing;
    /** When the paired PC last answered, in milliseconds; 0 until it has. */
    public long lastSeen;

    public HostClient(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = appContext.getSharedPreferences("translation.host", 0);
        this.context = appContext;
        this.prefs = prefs;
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

    /** The address the PC with serviceName was paired at in this run, or null. */
    public static String findPairedName(HostClient client, String serviceName) {
        LoadedPages pairing = client.pairing;
        return pairing != null && serviceName.equals(pairing.first) ? (String) pairing.second : null;
    }

    /**
     * Posts body as JSON to url and gives the response code with the JSON the PC answered (an
     * empty object when it sent none). Throws when the PC cannot be reached.
     */
    public CacheEntry post(String url, JSONObject body) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = "";
            if (in != null) {
                try (InputStream stream = in) {
                    text = new String(ByteStreamsKt.readBytes(stream), StandardCharsets.UTF_8);
                }
            }
            return new CacheEntry(code, text.trim().isEmpty() ? new JSONObject() : new JSONObject(text));
        } finally {
            connection.disconnect();
        }
    }
}
