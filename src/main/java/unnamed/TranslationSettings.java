package unnamed;

/**
 * The translation settings of one page host: how translations are shown, whether translation is
 * on, and the patch set the translator made for the page (null before any).
 */
public final class TranslationSettings {
    public SettingsMode mode = SettingsMode.IN_PLACE;
    public final MutableStateBox enabled = StateFactory.create(Boolean.FALSE);
    private volatile TranslationPatchSet patch;

    public TranslationPatchSet getPatch() {
        return this.patch;
    }

    public void setPatch(TranslationPatchSet patch) {
        this.patch = patch;
        if (patch != null) {
            patch.setApplied(Boolean.TRUE.equals(this.enabled.getValue()));
        }
    }

    /** Turns translation on or off; the patch set is shown or hidden with it. */
    public void setEnabled(boolean on) {
        this.enabled.setValue(Boolean.valueOf(on));
        TranslationPatchSet current = this.patch;
        if (current != null) {
            current.setApplied(on);
        }
    }
}
