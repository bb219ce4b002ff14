package unnamed;

/**
 * Shared companion object of an enum; kind says which enum it serves (19 for LaunchSource).
 */
public final class LookupCompanion {
    public final int kind;

    public LookupCompanion(int kind) {
        this.kind = kind;
    }
}
