package unnamed;

import com.bradania.mendeley.billing.BillingManager;

/** Reminders before a trial ends: key names the work, before is how long before the end. */
public enum TrialReminder {
    TWO_DAYS_LEFT("twoDaysLeft", 7200, 2L * 24 * 60 * 60 * 1000),
    LAST_DAY("lastDay", 7201, 24L * 60 * 60 * 1000);

    public final String key;
    public final int notificationId;
    public final long before;

    TrialReminder(String key, int notificationId, long before) {
        this.key = key;
        this.notificationId = notificationId;
        this.before = before;
    }

    /** Sets the reminders' due times for a trial ending at endsAt, or clears them for null. */
    public static void reschedule(Long endsAt) {
        TrialReminders.schedule(BillingManager.INSTANCE.getApp(), endsAt);
    }
}
