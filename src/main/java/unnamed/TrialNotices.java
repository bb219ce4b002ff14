/*
 * Posts a notification that a trial is running and when it ends. It does nothing for any other
 * entitlement state. From API 26 it first registers the "trial" channel. It then builds an
 * auto-cancelling notice that gives the end date in the default locale's medium date format, and
 * posts it under a fixed id.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.text.DateFormat;
import java.util.Date;

/** Posts the notice that a trial has started and when it ends. */
public final class TrialNotices {
    private static final String CHANNEL = "trial";
    /**
     * Posting under the same id again replaces the notice already shown instead of adding a second
     * one.
     */
    private static final int NOTIFICATION_ID = 7300;

    private TrialNotices() {
    }

    /** Posts the notice when the entitlement is a running trial. */
    public static void post(Context context, AppEntitlement entitlement) {
        if (!(entitlement.status instanceof EntitlementStatus.Trial)) {
            return;
        }
        long endsAt = ((EntitlementStatus.Trial) entitlement.status).getEndsAt();
        // Channels exist only from API 26. Creating the same channel id on later posts leaves the
        // existing channel in place, so doing it on every post is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL, "Trial", NotificationManager.IMPORTANCE_DEFAULT));
        }
        String ends = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(endsAt));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle("Trial started")
                .setContentText("Your trial runs until " + ends)
                .setAutoCancel(true);
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // Notifications are not permitted; the trial runs without the notice.
        }
    }
}
