/*
 * An edit command that deletes a number of code points before the selection start and after the
 * selection end, counting a surrogate pair as one code point. apply first measures both ranges in
 * chars, clamped to the buffer bounds, and then deletes the after-range before the before-range.
 * Two commands are equal when both counts match.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand implements EditCommand {

    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // A negative count on either side is passed to Preconditions.checkArgument with both
        // values in the message, and the fields are assigned before this check. Zero is allowed
        // and deletes nothing on that side.
        boolean valid = lengthBeforeCursor >= 0 && lengthAfterCursor >= 0;
        if (!valid) {
            Preconditions.checkArgument("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public final void apply(EditingBuffer editingBuffer) {
        int afterIndex = 0;
        int deleteBefore = 0;
        // Walks back from selectionStart, checking the two chars just before the range counted so
        // far.
        for (int beforeIndex = 0; beforeIndex < this.lengthBeforeCursor; beforeIndex++) {
            // deleteBefore counts chars, not code points, so it can grow faster than beforeIndex.
            // candidateBefore is one char past the range counted so far.
            int candidateBefore = deleteBefore + 1;
            int selectionStart = editingBuffer.selectionStart;
            // Clamps at the buffer start, e.g. selectionStart 1 with two code points requested
            // gives deleteBefore 1.
            if (selectionStart <= candidateBefore) {
                deleteBefore = selectionStart;
                break;
            }
            char secondCodePoint = editingBuffer.charAt(selectionStart - candidateBefore - 1);
            char firstCodePoint = editingBuffer.charAt(editingBuffer.selectionStart - candidateBefore);
            // A surrogate pair counts as one code point
            if (Character.isHighSurrogate(secondCodePoint) && Character.isLowSurrogate(firstCodePoint)) {
                // Example: a text of "a", a high surrogate and a low surrogate, with
                // selectionStart 3 and one code point requested. candidateBefore is 1, 3 > 1, and
                // the chars at 1 and 2 form a pair, so deleteBefore becomes 2.
                deleteBefore += 2;
            } else {
                deleteBefore = candidateBefore;
            }
        }
        int deleteAfter = 0;
        while (afterIndex < this.lengthAfterCursor) {
            // This mirrors the backward loop: the chars at selectionEnd + deleteAfter and the next
            // one are checked for a high-low pair.
            int candidateAfter = deleteAfter + 1;
            int selectionEnd = editingBuffer.selectionEnd;
            EditableText editableText = editingBuffer.text;
            // Clamps at the text end, e.g. selectionEnd 5 in a 6-char text with
            // lengthAfterCursor 3 gives deleteAfter 1.
            if (selectionEnd + candidateAfter >= editableText.length()) {
                deleteAfter = editableText.length() - editingBuffer.selectionEnd;
                break;
            }
            char firstCodePoint2 = editingBuffer.charAt((editingBuffer.selectionEnd + candidateAfter) - 1);
            char secondCodePoint2 = editingBuffer.charAt(editingBuffer.selectionEnd + candidateAfter);
            if (!Character.isHighSurrogate(firstCodePoint2) || !Character.isLowSurrogate(secondCodePoint2)) {
                deleteAfter = candidateAfter;
            } else {
                // Example: selectionEnd 0 before a surrogate pair and "b" (length 3), with one
                // code point requested. 0 + 1 >= 3 is false, and the chars at 0 and 1 pair, so
                // deleteAfter is 2.
                deleteAfter += 2;
            }
            afterIndex++;
        }
        // The after-range is deleted first from selectionEnd, so the before-range still ends at
        // selectionStart.
        int afterStart = editingBuffer.selectionEnd;
        editingBuffer.delete(afterStart, deleteAfter + afterStart);
        int beforeEnd = editingBuffer.selectionStart;
        editingBuffer.delete(beforeEnd - deleteBefore, beforeEnd);
    }

    /**
     * Equality uses only the two counts, so equal commands always request the same deletions.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingCodePointsCommand deleteSurroundingCodePointsCommand = (DeleteSurroundingCodePointsCommand) obj;
        if (this.lengthBeforeCursor != deleteSurroundingCodePointsCommand.lengthBeforeCursor) {
            return false;
        }
        if (this.lengthAfterCursor != deleteSurroundingCodePointsCommand.lengthAfterCursor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: counts 2 and 1 hash to 2 * 31 + 1 = 63.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        int before = this.lengthBeforeCursor;
        int after = this.lengthAfterCursor;
        return FormatUtils.format(before, after, "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=", ", lengthAfterCursor=", ")");
    }
}
