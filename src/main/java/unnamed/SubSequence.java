/*
 * A view of positions start (inclusive) to end (exclusive) of a source sequence. The constructor
 * checks the bounds. take and drop return narrower views over the same source instead of copying
 * items, and iteration goes through SubSequenceIterator.
 */
package unnamed;

import java.util.Iterator;

public final class SubSequence implements ItemSequence, Sliceable {
    public final int end;
    public final ItemSequence source;
    public final int start;

    public SubSequence(ItemSequence source, int i, int i2) {
        this.source = source;
        this.start = i;
        this.end = i2;
        // Rejects negative bounds and an end before the start. Start equal to end is allowed and
        // gives an empty view, and throw null stops construction after ErrorLog.fail.
        if (i < 0) {
            ErrorLog.fail(FormatUtils.withNumber(i, "startIndex should be non-negative, but is "));
            throw null;
        } else if (i2 < 0) {
            ErrorLog.fail(FormatUtils.withNumber(i2, "endIndex should be non-negative, but is "));
            throw null;
        } else if (i2 < i) {
            ErrorLog.fail(FormatUtils.withTwoNumbers(i2, "endIndex should be not less than startIndex, but was ", i, " < "));
            throw null;
        }
    }

    @Override
    public final ItemSequence take(int i) {
        ItemSequence result;
        int i2 = this.end;
        int i3 = this.start;
        // Taking the current size or more returns this view. For example, start 2, end 7 and
        // take(3) gives 2 to 5. A negative count fails the constructor's check.
        if (i >= i2 - i3) {
            result = this;
        } else {
            result = new SubSequence(this.source, i3, i + i3);
        }
        return result;
    }

    @Override
    public final ItemSequence drop(int i) {
        ItemSequence result;
        int i2 = this.end;
        int i3 = this.start;
        // Dropping the current size or more gives the shared empty sequence. For example, start 2,
        // end 7 and drop(3) gives 5 to 7.
        if (i >= i2 - i3) {
            result = EmptyItemSequence.INSTANCE;
        } else {
            result = new SubSequence(this.source, i3 + i, i2);
        }
        return result;
    }

    @Override
    public final Iterator iterator() {
        return new SubSequenceIterator(this);
    }
}
