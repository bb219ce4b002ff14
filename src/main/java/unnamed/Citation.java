package unnamed;

/** A citation of a document as resolved for a citation style; Cited is one. */
public interface Citation {
}
