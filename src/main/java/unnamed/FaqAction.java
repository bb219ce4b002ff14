package unnamed;

/** The actions a FAQ entry can offer. */
public enum FaqAction {
    /** Sends the link to the desktop version. */
    SEND_DESKTOP_LINK
}
