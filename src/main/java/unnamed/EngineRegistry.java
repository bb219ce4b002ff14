package unnamed;

/** Which translation engine each language is translated with. */
public final class EngineRegistry {
    private EngineRegistry() {
    }

    /** The on-device model for a language it handles, else the system's translation service. */
    public static TranslationEngine engineFor(String tag) {
        return LanguageSupport.hasOnDeviceModel(tag) ? TranslationEngine.ON_DEVICE : TranslationEngine.SYSTEM;
    }
}
