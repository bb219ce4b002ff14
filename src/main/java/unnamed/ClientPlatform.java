package unnamed;

/** The platform a catalog is filtered for: Android, or any other. */
public enum ClientPlatform {
    ANDROID,
    OTHER
}
