package unnamed;

// Mutable holder for a single value.
public final class SettingsHolder {
  public Settings value;
}
