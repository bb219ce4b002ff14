/*
 * Holds three distinct shared TrialMarker instances, each a TrialState, created once at class
 * load.
 */
package unnamed;

public final class TrialMarker extends TrialState {
    public static final TrialMarker first = new TrialMarker();
    public static final TrialMarker second = new TrialMarker();
    public static final TrialMarker third = new TrialMarker();
}
