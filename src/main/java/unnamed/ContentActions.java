package unnamed;

/** The actions on the content of a check-text result, handed to its translation block and passage source. */
public interface ContentActions {
}
