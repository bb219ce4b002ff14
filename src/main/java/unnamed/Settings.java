package unnamed;

/** The settings that a SettingsHolder holds. */
public interface Settings {
}
