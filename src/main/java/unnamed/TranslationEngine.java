package unnamed;

/** The engines that translate; value is the engine's name in analytics. */
public enum TranslationEngine {
    /** The app's on-device model. */
    ON_DEVICE("on_device"),
    /** The system's translation service. */
    SYSTEM("system");

    public final String value;

    TranslationEngine(String value) {
        this.value = value;
    }
}
