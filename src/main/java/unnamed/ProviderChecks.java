package unnamed;

import android.content.Context;
import android.os.Build;

/** Finds which translation provider the device has, and what turning translation on takes. */
public final class ProviderChecks {
    private ProviderChecks() {
    }

    /**
     * The on-device model when the device runs it and it is downloaded, else the system's
     * translation service from Android 12 on, else none.
     */
    public static TranslationAvailability resolve(Context context) {
        if (ModelFiles.isSupported(ModelFiles.INSTANCE, context, 4) && ModelFiles.findModel(context) != null) {
            return TranslationAvailability.ON_DEVICE;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            return TranslationAvailability.SYSTEM;
        }
        return TranslationAvailability.UNAVAILABLE;
    }

    /** The issue that keeps translation from running, or null when a provider exists. */
    public static Summary findIssue(TranslationAvailability availability) {
        if (availability == TranslationAvailability.UNAVAILABLE) {
            return new Summary("No translation provider on this device");
        }
        return null;
    }

    /**
     * The step to turn translation on in mode: the system service translates only in place, so
     * SIDE_BY_SIDE with it needs IN_PLACE first.
     */
    public static ProviderStep check(Context context, SettingsMode mode) {
        TranslationAvailability availability = resolve(context);
        if (availability == TranslationAvailability.UNAVAILABLE) {
            return ProviderStep.UNAVAILABLE;
        }
        if (mode == SettingsMode.OFF) {
            return ProviderStep.NONE;
        }
        if (mode == SettingsMode.SIDE_BY_SIDE && availability == TranslationAvailability.SYSTEM) {
            return ProviderStep.NEEDS_IN_PLACE;
        }
        return ProviderStep.ENABLE;
    }
}
