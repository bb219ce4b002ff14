package unnamed;

import android.content.Context;

/**
 * Brings the "translation.system" preferences in line with what the device can translate now, in
 * the same way as the application does at start: the matched language's pair into English is
 * registered for system translation when it can be translated. Run again once an on-device
 * translation model's files are removed, as translation then falls back to the system.
 */
public final class PreferenceSync {
    public static final PreferenceSync INSTANCE = new PreferenceSync();

    private PreferenceSync() {
    }

    /** Registers the current translatable pair; sets TranslationPrefs.prefs first if still unset. */
    public static void sync(Context context) {
        if (TranslationPrefs.prefs == null) {
            Context applicationContext = context.getApplicationContext();
            TranslationPrefs.prefs = (applicationContext == null ? context : applicationContext)
                    .getSharedPreferences("translation.system", 0);
        }
        TranslationLanguage language = ReadingModeExporter.translatableLanguage();
        if (language != null) {
            TranslationPrefs.register("en", language.tag);
        }
    }
}
