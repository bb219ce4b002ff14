package unnamed;

/** A setting whose changes are tracked, sent as "key" of Settings.changed. */
public enum SettingKey {
    CITATION_KEY_FORM("citation_key_form"),
    CITATION_STYLE("citation_style"),
    COPY_FORMAT("copy_format"),
    DEFAULT_LAYOUT("default_layout"),
    DEVICE_ROLE("device_role"),
    EINK("eink"),
    HANDWRITING_SEARCH("handwriting_search"),
    PAGE_COLOR("page_color"),
    PDF_DARK("pdf_dark"),
    READING_CLEAN_SCREEN("reading_clean_screen"),
    READING_THEME("reading_theme"),
    SCROLL_MODE("scroll_mode"),
    TRIAL_REMINDERS("trial_reminders"),
    WATCH_FOLDER_MODE("watch_folder_mode");

    /** The text sent with the event. */
    public final String value;

    SettingKey(String value) {
        this.value = value;
    }
}
