package unnamed;

/**
 * A page that can be translated: its translation settings, and the second page that shows the
 * translation beside it in SIDE_BY_SIDE mode.
 */
public final class TranslationHost {
    private final TranslationSettings settings = new TranslationSettings();
    /** True while the translated page is open beside the original. */
    public final MutableStateBox pageOpen = StateFactory.create(Boolean.FALSE);

    public TranslationSettings getSettings() {
        return this.settings;
    }

    /** Whether the translated page is open. */
    public boolean isReady() {
        return Boolean.TRUE.equals(this.pageOpen.getValue());
    }

    /** Opens the translated page beside the original. */
    public void openPage() {
        this.pageOpen.setValue(Boolean.TRUE);
    }
}
