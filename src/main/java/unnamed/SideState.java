package unnamed;

/** One side's sync state: when it was last updated, in epoch milliseconds; null when never. */
public final class SideState {
    public final Long updatedAt;

    public SideState(Long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
