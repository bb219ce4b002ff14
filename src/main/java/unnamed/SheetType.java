package unnamed;

/** A sheet the reader can show over the page. */
public enum SheetType {
    /** The accessibility options. */
    ACCESSIBILITY,
    /** The reader's menu. */
    MENU
}
