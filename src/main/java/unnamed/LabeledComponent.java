package unnamed;

/** A label placed at an offset along its axis (RankComparator kind 13, by offset). */
public final class LabeledComponent {
    public AxisOffset placement;
}
