package unnamed;

/**
 * Three fixed instances with no state of their own.
 */
public final class Marker extends TrialState {
    public static final Marker first = new Marker();
    public static final Marker second = new Marker();
    public static final Marker third = new Marker();
}
