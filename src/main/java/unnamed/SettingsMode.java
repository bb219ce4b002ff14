package unnamed;

/** How a page translation is shown: over the page, on a second page beside it, or not at all. */
public enum SettingsMode {
    IN_PLACE,
    SIDE_BY_SIDE,
    OFF
}
