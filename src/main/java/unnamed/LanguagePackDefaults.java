package unnamed;

import android.os.Build;

/** The language packs translation asks by default. */
public final class LanguagePackDefaults {
    /** The system's language packs, or null before API 31, where the system has no translation service. */
    public static final LanguagePacks packs = Build.VERSION.SDK_INT >= 31 ? new LanguagePacks() : null;

    private LanguagePackDefaults() {
    }
}
