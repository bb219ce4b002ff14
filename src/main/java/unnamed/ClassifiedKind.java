package unnamed;

/** A segment held back because its text is not prose: a formula, a link, a number, ... */
public final class ClassifiedKind implements SegmentKind {
    public final TextCategory category;

    public ClassifiedKind(TextCategory category) {
        this.category = category;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassifiedKind && ((ClassifiedKind) other).category == this.category;
    }

    @Override
    public int hashCode() {
        return this.category.hashCode();
    }
}
