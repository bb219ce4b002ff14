package unnamed;

public final class LineItem {
    public final hg2 lines;

    public final hg2 textRange;

    public LineItem(hg2 lines, hg2 textRange) {
        this.lines = lines;
        this.textRange = textRange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LineItem)) return false;

        LineItem that = (LineItem) obj;
        if (!rh2.b(this.lines, that.lines)) return false;
        if (!this.textRange.equals(that.textRange)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.lines.hashCode();
        result = result * 31 + this.textRange.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Item(lines=" + lines +
                ", textRange=" + textRange +
                ")";
    }
}
