package unnamed;

/**
 * The reader toolbar's tools, in their default order. ToolbarConfig stores them by name under
 * "toolbarOrder" and "toolbarEnabled".
 */
public enum FlagValue {
    PEN,
    HIGHLIGHTER,
    ERASER,
    NOTE,
    SEARCH,
    READING_MODE,
    TRANSLATE
}
