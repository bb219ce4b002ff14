package unnamed;

/** How a paper in some language can be translated. */
public enum TranslationAvailability {
    /** By the app's on-device model. */
    ON_DEVICE,
    /** By the system's translation service. */
    SYSTEM,
    /** Not at all. */
    UNAVAILABLE
}
