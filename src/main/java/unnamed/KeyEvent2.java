package unnamed;

/**
 * A keyboard command of the reading screen: the hardware-key shortcut that a key press stands for,
 * handed to the screen's KeyHandler.
 */
public enum KeyEvent2 {
    /** Opens the search bar, or closes it and drops its query. */
    TOGGLE_SEARCH,
    /** Moves on to the next page. */
    NEXT_PAGE,
    /** Moves back to the previous page. */
    PREVIOUS_PAGE,
    /** Makes the text larger. */
    ZOOM_IN,
    /** Makes the text smaller. */
    ZOOM_OUT,
    /** Puts the text back to its usual size. */
    ZOOM_RESET,
    /** Copies the citation of the selected passage with its page. */
    COPY_CITATION_WITH_PAGE,
    /** Copies the citation of the selected passage. */
    COPY_CITATION,
    /** Looks for passages like the selected one. */
    FIND_SIMILAR,
    /** Shows the selected passage on the pages of the PDF. */
    SHOW_SELECTION_IN_PDF,
    /** Starts reading the blocks aloud, or stops it. */
    TOGGLE_READ_ALOUD,
    /** Shows or hides the reader's toolbar. */
    TOGGLE_TOOLBAR,
    /** Scrolls up by most of a screen. */
    SCROLL_UP,
    /** Scrolls down by most of a screen. */
    SCROLL_DOWN,
    /** Jumps back. */
    JUMP_BACK,
    /** Jumps forward. */
    JUMP_FORWARD,
    /** Scrolls to the first block. */
    SCROLL_TO_TOP,
    /** Scrolls to the last block. */
    SCROLL_TO_END,
    /** Highlights the selection, or removes its highlight. */
    TOGGLE_HIGHLIGHT,
    /** Underlines the selection, or removes its underline. */
    TOGGLE_UNDERLINE,
    /** Drops the text selection. */
    CLEAR_SELECTION,
    /** Dismisses the text selection. */
    DISMISS_SELECTION,
    /** Sets a bookmark on the block at the top of the screen, or removes it. */
    TOGGLE_BOOKMARK,
    /** Steps back: stops reading aloud, drops the selected passage or closes the search bar. */
    BACK
}
