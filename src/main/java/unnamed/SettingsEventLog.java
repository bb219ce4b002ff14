package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Changes of settings, kept in memory oldest first as "tag: message" lines and written to the app's
 * log.
 */
public final class SettingsEventLog {
    /** The recorded lines, oldest first. */
    public final List<String> entries = Collections.synchronizedList(new ArrayList<>());

    /** Records message under category; detail, when not null or empty, is logged after it. */
    public void record(EventCategory category, String message, String detail) {
        this.entries.add(category.tag + ": " + message);
        AppLog.log(category.tag, message, detail);
    }
}
