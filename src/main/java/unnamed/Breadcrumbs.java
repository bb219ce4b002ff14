package unnamed;

import android.util.Log;

import java.util.ArrayDeque;

/** Recent notable events kept for crash and diagnostics reports. */
public final class Breadcrumbs {
    private static final int LIMIT = 100;
    private static final ArrayDeque<String> recent = new ArrayDeque<>();

    private Breadcrumbs() {
    }

    /** Adds one event under a category, with extra data. */
    public static void add(String category, String message, String data) {
        String line = category + ": " + message + (data.isEmpty() ? "" : " (" + data + ")");
        synchronized (recent) {
            if (recent.size() == LIMIT) {
                recent.removeFirst();
            }
            recent.addLast(line);
        }
        Log.d("Breadcrumbs", line);
    }
}
