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
        Long endsAt = entitlement.status instanceof EntitlementStatus.Trial
                ? ((EntitlementStatus.Trial) entitlement.status).getEndsAt() : null;
        schedule(context, endsAt);
    }

    /**
     * For a trial ending at endsAt (null for none) with trial reminders on, stores each reminder's
     * due time; otherwise removes them.
     */
    public static void schedule(Context context, Long endsAt) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences("trial_reminders", Context.MODE_PRIVATE).edit();
        long now = System.currentTimeMillis();
        for (TrialReminder reminder : TrialReminder.values()) {
            String key = "bradania.trialReminder." + reminder.key;
            if (endsAt != null && AppSettings.trialRemindersEnabled()) {
                long due = endsAt - reminder.before;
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
