// Stands in for the log tag of androidx.work's network-request constraint controller under its
// minified name; the tag is made as WorkManager makes its tags.
package unnamed;

import androidx.work.Logger;

/** The tag of the network constraint's logs. */
public final class dk7 {
    public static final String a = Logger.tagWithPrefix("NetworkRequestConstraintController");

    private dk7() {
    }
}
