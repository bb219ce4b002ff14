package unnamed;

/** Why a paid feature was asked for through FeatureGates. */
public enum GateReason {
    /** The feature is locked on the free tier. */
    FEATURE_LOCKED
}
