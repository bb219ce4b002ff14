package unnamed;

import android.content.Context;
import android.icu.util.ULocale;
import android.os.Build;
import android.view.translation.TranslationCapability;
import android.view.translation.TranslationManager;
import android.view.translation.TranslationSpec;

import java.util.Locale;
import java.util.Set;

/** The system's on-device translation service (API 31 and later) and its language packs. */
public final class LanguagePacks {

    LanguagePacks() {
    }

    /**
     * The pack state for translating text from source into target, as the system's translation
     * service reports it for the application context in ReadingModeExporter.appContext. UNKNOWN
     * before API 31, before that context is set or when the service is missing; UNSUPPORTED when
     * the service lists no capability for the pair.
     */
    public static LanguagePackState stateOf(String target, String source) {
        Context context = ReadingModeExporter.appContext;
        if (context == null || Build.VERSION.SDK_INT < 31) {
            return LanguagePackState.UNKNOWN;
        }
        TranslationManager manager = context.getSystemService(TranslationManager.class);
        if (manager == null) {
            return LanguagePackState.UNKNOWN;
        }
        Set<TranslationCapability> capabilities;
        try {
            capabilities = manager.getOnDeviceTranslationCapabilities(TranslationSpec.DATA_FORMAT_TEXT,
                    TranslationSpec.DATA_FORMAT_TEXT);
        } catch (RuntimeException e) {
            return LanguagePackState.UNKNOWN;
        }
        String sourceLanguage = languageOf(source);
        String targetLanguage = languageOf(target);
        for (TranslationCapability capability : capabilities) {
            if (!languageOf(capability.getSourceSpec().getLocale()).equals(sourceLanguage)
                    || !languageOf(capability.getTargetSpec().getLocale()).equals(targetLanguage)) {
                continue;
            }
            switch (capability.getState()) {
                case TranslationCapability.STATE_ON_DEVICE:
                    return LanguagePackState.INSTALLED;
                case TranslationCapability.STATE_AVAILABLE_TO_DOWNLOAD:
                case TranslationCapability.STATE_DOWNLOADING:
                    return LanguagePackState.SUPPORTED;
                default:
                    return LanguagePackState.UNSUPPORTED;
            }
        }
        return LanguagePackState.UNSUPPORTED;
    }

    private static String languageOf(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-')).getLanguage();
    }

    private static String languageOf(ULocale locale) {
        return locale.toLocale().getLanguage();
    }
}
