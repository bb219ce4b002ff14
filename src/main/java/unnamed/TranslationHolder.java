package unnamed;

/** Holds the translation preferences for code that reaches them through this holder. */
public final class TranslationHolder {
    /** Set when the application starts; null before that. */
    public static volatile TranslationPrefs translationPrefs;

    private TranslationHolder() {
    }
}
