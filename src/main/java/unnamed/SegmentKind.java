package unnamed;

/** Why a segment is held back from reading: a text category, a math-like term, or a running header. */
public interface SegmentKind {
}
