package unnamed;

/** The kind of device the app runs on, as its configuration tells it. */
public enum DeviceType {
    PHONE,
    TABLET,
    DESKTOP
}
