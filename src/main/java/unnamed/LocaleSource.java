package unnamed;

/** A language the user can pick, by its BCP 47 code. */
public final class LocaleSource {
    public final String code;

    public LocaleSource(String code) {
        this.code = code;
    }
}
