/*
 * Comparator whose ordering is chosen by kind. Kind 0 sorts scores from high to low and kind 1
 * uses natural order with nulls first. Kind 2 sorts byte arrays by length then content, and kind 3
 * sorts timestamps. Kind 4 sorts span lengths and kind 5 sorts layout elements by z-index then
 * order. Kind 6 sorts indexes, and any other kind uses a shared fallback.
 */
package unnamed;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare;
        switch (this.kind) {
            case 0:
                // The arguments are swapped, so higher scores sort first.
                compare = ObjectEquality.compare(((ScoredItem) obj2).score, ((ScoredItem) obj).score);
                break;
            case 1:
                // Null sorts before every non-null value, and two nulls are equal. Non-null values
                // must be Comparable with each other.
                if (obj == null) {
                    if (obj2 != null) {
                        compare = -1;
                    } else {
                        compare = 0;
                    }
                } else {
                    if (obj2 != null) {
                        compare = ((Comparable) obj).compareTo((Comparable) obj2);
                    } else {
                        compare = 1;
                    }
                }
                break;
            case 2:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Shorter arrays sort first whatever their content. Subtracting two non-negative
                // lengths cannot overflow.
                if (bArr.length != bArr2.length) {
                    compare = bArr.length - bArr2.length;
                    break;
                } else {
                    for (int i3 = 0; i3 < bArr.length; i3++) {
                        byte b = bArr[i3];
                        byte b2 = bArr2[i3];
                        if (b != b2) {
                            // Bytes compare as signed values, so -128 sorts before 1.
                            return b - b2;
                        }
                    }
                    compare = 0;
                    break;
                }
            case 3:
                compare = ObjectEquality.compare(((TimedItem) obj).timestamp, ((TimedItem) obj2).timestamp);
                break;
            case 4:
                MarkedSpan span = (MarkedSpan) obj;
                MarkedSpan span2 = (MarkedSpan) obj2;
                // Shorter spans sort first. For example, start 2 and end 5 has length 3.
                compare = (span.end - span.start) - (span2.end - span2.start);
                break;
            case 5:
                LayoutElement left = (LayoutElement) obj;
                LayoutElement right = (LayoutElement) obj2;
                float f = left.delegate.pass.zIndex;
                float f2 = right.delegate.pass.zIndex;
                // Equal zIndex values fall back to order(). Float.compare places NaN after every
                // other value.
                if (f == f2) {
                    compare = ObjectEquality.compare(left.order(), right.order());
                    break;
                } else {
                    compare = Float.compare(f, f2);
                    break;
                }
            case 6:
                compare = ObjectEquality.compare(((IndexedItem) obj).index, ((IndexedItem) obj2).index);
                break;
            default:
                // Kinds outside 0 to 6 go to Comparators.fallback, and its Number result is
                // unboxed.
                compare = ((Number) Comparators.fallback.invoke(obj, obj2)).intValue();
                break;
        }
        return compare;
    }
}
