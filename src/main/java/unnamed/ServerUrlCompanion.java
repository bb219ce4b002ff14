package unnamed;

/** ServerUrl's companion object; its members (PATTERN) stand on ServerUrl itself. */
public final class ServerUrlCompanion {
    ServerUrlCompanion() {
    }
}
