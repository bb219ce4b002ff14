package unnamed;

/** The verdict for a segment that is plain prose: it is kept for reading (it is no SegmentKind). */
public enum GeneralKind {
    NONE
}
