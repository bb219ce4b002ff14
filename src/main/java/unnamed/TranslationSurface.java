package unnamed;

/** Where a translation ran, sent as "surface" of Translation.ran. */
public enum TranslationSurface {
    ;

    /** The text sent with the event. */
    public final String value;

    TranslationSurface(String value) {
        this.value = value;
    }
}
