/*
 * Three text positions: the cursor and each end of a selection.
 */
package unnamed;

public enum CursorTarget {

    Cursor,
    SelectionStart,
    SelectionEnd;

}
