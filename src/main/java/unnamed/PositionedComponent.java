package unnamed;

/** A component at a position in dp (RankComparator kinds 11 and 12, by position). */
public final class PositionedComponent {
    public DpLength position;
}
