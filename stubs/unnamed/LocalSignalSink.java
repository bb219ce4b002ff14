// Stand-in for the analytics service's signal client: events stay on this device, in a queue that
// the app and its tests can read, and in the log.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** An EventSink that keeps each event, while analytics sharing is on, instead of posting it. */
public final class LocalSignalSink extends EventSink {
    /** The events taken so far, oldest first, each as "name props". */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void send(String name, Map props, Double value) {
        if (!PreferenceHolder.current()) {
            return;
        }
        String event = name + " " + props + (value != null ? " " + value : "");
        events.add(event);
        Log.i("Analytics", event);
    }
}
