package unnamed;

/** Gives the logger for a tag. */
public interface TagResolver {
    TagLogger loggerFor(String tag);
}
