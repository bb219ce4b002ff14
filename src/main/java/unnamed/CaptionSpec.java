package unnamed;

/** The caption of a figure or table, as a value that Caption holds. */
public interface CaptionSpec {
}
