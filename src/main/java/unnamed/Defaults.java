package unnamed;

public abstract class Defaults {
    /** The one instance; reading it makes the class set up its defaults. */
    public static final Defaults INSTANCE = new Defaults() { };

    public final static RenameActions DEFAULT_POOL = new RenameActions(19);

    public final static long DEFAULT_TIMEOUT = wq0.b(0, 0, 0, 0, 15);
}
