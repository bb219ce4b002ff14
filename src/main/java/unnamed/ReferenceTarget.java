package unnamed;

/** Where a reference link leads: SelfTarget, DocumentTarget, UnlinkedTarget or NoTarget. */
public interface ReferenceTarget {
}
