package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Scholar reminder bookkeeping: whether they are offered, their notifications and stored entries. */
public final class ScholarReminders {
    /** True while the reminder offer is shown. */
    public static final MutableState<Boolean> offered =
            SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    private ScholarReminders() {
    }

    /** The reminders' preferences. */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("scholar_reminders", Context.MODE_PRIVATE);
    }

    /** The notification id of a reminder. */
    public static int notificationId(ScholarReminder reminder) {
        return 7100 + reminder.ordinal();
    }

    /** The preference key of a reminder's stored entry. */
    public static String prefKey(ScholarReminder reminder) {
        return "reminder." + reminder.key;
    }
}
