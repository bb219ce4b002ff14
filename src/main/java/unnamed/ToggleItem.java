package unnamed;

/** An item that can be turned on or off (RankComparator kind 16, enabled first). */
public final class ToggleItem {
    public boolean enabled;
}
