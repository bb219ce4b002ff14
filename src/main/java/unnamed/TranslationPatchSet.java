package unnamed;

/** The translated texts laid over a page; applied while they are shown. */
public final class TranslationPatchSet {
    private volatile boolean applied;

    public boolean isApplied() {
        return this.applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }
}
