package unnamed;

/**
 * Reading state of one JSON object element while it is decoded: visible is set when an element
 * missing from the input is neither optional nor skippable because its type is nullable, so it is
 * read as null.
 */
public final class RowState {
    public boolean visible;
}
