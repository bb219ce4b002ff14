/*
 * Plays a short haptic cue for a FeedbackKind. From API 29 it uses the platform's predefined
 * effects, and before that it uses plain one-shot pulses.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** Plays haptic feedback through the device's vibrator. */
public final class Feedback {
    private Feedback() {
    }

    /** Plays the feedback of kind; nothing happens before the app has a context or without a vibrator. */
    public static void perform(FeedbackKind kind) {
        Context context = ReadingModeExporter.appContext;
        if (context == null) {
            return;
        }
        // getSystemService may return null, and hasVibrator is false on hardware without one; both
        // cases return silently.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // kind must not be null, since switching on a null enum throws NullPointerException.
        switch (kind) {
            case DRAG:
                // EFFECT_TICK and EFFECT_DOUBLE_CLICK need API 29. Older devices get a one-shot at
                // the default amplitude instead: 10 ms for a drag, 40 ms for done.
                if (Build.VERSION.SDK_INT >= 29) {
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
                } else {
                    vibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                break;
            case DONE:
                if (Build.VERSION.SDK_INT >= 29) {
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK));
                } else {
                    vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                break;
        }
    }
}
