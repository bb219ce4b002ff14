package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Stores when each trial reminder is due for a running trial. */
public final class TrialReminders {
    public static final TrialReminders instance = new TrialReminders();

    private TrialReminders() {
    }

    /**
     * For a running trial with trial reminders on (AppSettings.trialRemindersEnabled), stores each
     * reminder's due time; otherwise removes them.
     */
    public static void schedule(Context context, AppEntitlement entitlement) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences("trial_reminders", Context.MODE_PRIVATE).edit();
        long now = System.currentTimeMillis();
        for (TrialReminder reminder : TrialReminder.values()) {
            String key = "bradania.trialReminder." + reminder.key;
            if (entitlement.status instanceof EntitlementStatus.Trial && AppSettings.trialRemindersEnabled()) {
                long due = ((EntitlementStatus.Trial) entitlement.status).getEndsAt() - reminder.before;
                if (due > now) {
                    editor.putLong(key, due);
                    continue;
                }
            }
            editor.remove(key);
        }
        editor.apply();
    }
}
