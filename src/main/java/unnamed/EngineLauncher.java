package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts the translation engine. The engine loads on a background thread: the downloaded
 * multilingual model when there is one, else the engine bundled in the assets. While it loads,
 * engine-running.json lies in the engine's state directory; a marker left there at the next
 * application start means the process ended during a load.
 */
public final class EngineLauncher {
    public static final EngineLauncher INSTANCE = new EngineLauncher();

    private static final String TAG = "BradaniaTranslate";

    /** One thread, so two starts never load at the same time. */
    private final ExecutorService loader = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "translation-engine");
        thread.setDaemon(true);
        return thread;
    });

    private EngineLauncher() {
    }

    /**
     * Starts a session unless one is already current, and returns at once. A session that finds no
     * engine is dropped again, so a later start, for example after the model download, tries anew.
     */
    public synchronized void start(Context context) {
        if (EngineState.current != null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        Context loadContext = applicationContext != null ? applicationContext : context;
        EngineSession session = new EngineSession();
        EngineState.current = session;
        loader.execute(() -> load(loadContext, session));
    }

    private void load(Context context, EngineSession session) {
        File marker = markerFile();
        writeMarker(marker);
        Object engine = null;
        try {
            // The multilingual model wins over the bundled engine when both are present.
            engine = MultilingualEngines.INSTANCE.load(context);
            if (engine == null) {
                engine = BundledEngines.INSTANCE.load(context);
            }
        } catch (RuntimeException e) {
            AppLog.warn(TAG, "engine did not load", e.getClass().getSimpleName());
        } finally {
            if (marker != null) {
                marker.delete();
            }
        }
        if (engine != null) {
            session.loaded(engine);
            AppLog.info(TAG, "engine ready", engine instanceof MultilingualEngine ? "multilingual" : "bundled");
        } else {
            synchronized (this) {
                if (EngineState.current == session) {
                    EngineState.current = null;
                }
            }
            AppLog.info(TAG, "no engine to load", "");
        }
    }

    /** engine-running.json in the engine's state directory, or null when there is no directory. */
    private static File markerFile() {
        try {
            File dir = (File) EnginePaths.stateDirProvider.invoke();
            return dir != null ? new File(dir, "engine-running.json") : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Writes the start time into the marker; a marker that cannot be written is only logged. */
    private static void writeMarker(File marker) {
        if (marker == null) {
            return;
        }
        File dir = marker.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(marker)) {
            String json = new JSONObject().put("startedAt", System.currentTimeMillis()).toString();
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            AppLog.warn(TAG, "engine marker not written", e.getClass().getSimpleName());
        }
    }
}
