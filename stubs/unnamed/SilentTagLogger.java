package unnamed;

/** A tag logger that drops every message. */
public final class SilentTagLogger implements TagLogger {
    public static final SilentTagLogger INSTANCE = new SilentTagLogger();

    @Override
    public void log(String message) {
    }
}
