package unnamed;

/**
 * The state of the free trial as EntitlementInfo.trialState() judges it: a TrialActive with the
 * days left while the trial runs, or one of the fixed TrialMarker instances (owned, not started,
 * over). Callers tell the states apart by type and identity only.
 */
public abstract class TrialState {
}
