package unnamed;

/**
 * What turning translation on takes: nothing (it stays off), enabling it, nothing because no
 * provider exists, or switching to IN_PLACE first.
 */
public enum ProviderStep {
    NONE,
    ENABLE,
    UNAVAILABLE,
    NEEDS_IN_PLACE
}
