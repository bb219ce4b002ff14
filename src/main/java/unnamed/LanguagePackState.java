package unnamed;

/** Whether the system's translation service has a language pack for a pair of languages. */
public enum LanguagePackState {
    /** The pack is on the device. */
    INSTALLED,
    /** The pack can be downloaded, or is being downloaded. */
    SUPPORTED,
    /** The service cannot translate this pair. */
    UNSUPPORTED,
    /** The service could not be asked. */
    UNKNOWN
}
