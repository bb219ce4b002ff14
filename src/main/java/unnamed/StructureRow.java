package unnamed;

public final class StructureRow {
    public final RowSource source;
    public final RowKind kind;
    public final String kindLabel;
    public final String title;

    public StructureRow(RowKind kind, String kindLabel, RowSource source, String title) {
        kind.getClass();
        kindLabel.getClass();
        this.kind = kind;
        this.kindLabel = kindLabel;
        this.source = source;
        this.title = title;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StructureRow)) {
            return false;
        }
        StructureRow structureRow = (StructureRow) obj;
        if (this.kind != structureRow.kind || !EqualityUtils.areEqual(this.kindLabel, structureRow.kindLabel) || !this.source.equals(structureRow.source) || !EqualityUtils.areEqual(this.title, structureRow.title)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = (this.source.hashCode() + FormatUtils.combineHash(this.kindLabel, this.kind.hashCode() *
                31, 31)) * 31;
        int titleHash = 0;
        String title = this.title;
        if (title != null) {
            titleHash = title.hashCode();
        }
        return hashCode + titleHash;
    }

    public final String toString() {
        return "StructureRow(kind=" + this.kind + "" + this.kindLabel + ", source=" + this.source + ", title=" + this.title + ")";
    }
}
