package unnamed;

/** What a link or another screen asks of the library route when it opens. */
public final class RouteArgs {
    /** Start a web sign-in from this origin; null for none. */
    public final SignInOrigin signIn;
    /** Launch the library export. */
    public final boolean export;
    /** Show the source picker. */
    public final boolean pickSource;

    public RouteArgs(SignInOrigin signIn, boolean export, boolean pickSource) {
        this.signIn = signIn;
        this.export = export;
        this.pickSource = pickSource;
    }
}
