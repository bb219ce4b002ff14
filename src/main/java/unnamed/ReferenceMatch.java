package unnamed;

/** What a reference entry matched in the library: LinkedMatch, UnlinkedMatch or NoMatch. */
public interface ReferenceMatch {
}
