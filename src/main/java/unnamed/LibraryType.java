package unnamed;

/** Which library a PassKey belongs to: the user's own library or a group's. */
public enum LibraryType {
    PERSONAL,
    GROUP
}
