// Stands in for Compose's IntrinsicMeasureScope.isLookingAhead under a made-up name.
package unnamed;

/** Tells whether a measure or placement runs in the lookahead pass. */
public interface LookaheadAware {
    boolean isLookingAhead();
}
