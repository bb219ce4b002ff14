package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Decides at start whether the app runs on an e-ink screen. Android has no flag for such screens,
 * so the device's maker and model names are matched against makers that build only e-ink
 * readers.
 */
public abstract class DisplayModeResolver {
    /** Makers or brands (lowercase) whose Android devices all have e-ink screens. */
    private static final String[] EINK_MAKERS = {
        "onyx", "boox", "ratta", "supernote", "pocketbook", "bigme", "meebook", "boyue", "likebook",
        "dasung", "tolino", "kobo", "remarkable"
    };

    /**
     * E_INK when the build's manufacturer, brand or product names an e-ink maker, or the model
     * name says e-ink; STANDARD otherwise. The context is used only for its null check.
     */
    public static DisplayMode resolve(Context context) {
        context.getClass();
        String identity = (Build.MANUFACTURER + " " + Build.BRAND + " " + Build.PRODUCT + " " + Build.DEVICE)
                .toLowerCase(Locale.ROOT);
        for (String maker : EINK_MAKERS) {
            if (identity.contains(maker)) {
                return DisplayMode.E_INK;
            }
        }
        String model = String.valueOf(Build.MODEL).toLowerCase(Locale.ROOT).replace("-", "").replace(" ", "");
        if (model.contains("eink") || model.contains("epaper")) {
            return DisplayMode.E_INK;
        }
        return DisplayMode.STANDARD;
    }
}
