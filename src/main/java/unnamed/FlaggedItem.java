package unnamed;

/** An item that may be flagged (RankComparator kind 10, flagged first). */
public final class FlaggedItem {
    public boolean flagged;
}
