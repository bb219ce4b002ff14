package unnamed;

public final class MathRun {
    public final int textOffset;
    public final int length;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public MathRun(float left, float top, float right, float bottom, int textOffset, int length) {
        this.textOffset = textOffset;
        this.length = length;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MathRun)) return false;

        MathRun that = (MathRun) obj;
        if (this.textOffset != that.textOffset) return false;
        if (this.length != that.length) return false;
        if (Float.compare(this.left, that.left) != 0) return false;
        if (Float.compare(this.top, that.top) != 0) return false;
        if (Float.compare(this.right, that.right) != 0) return false;
        if (Float.compare(this.bottom, that.bottom) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.textOffset) * 31;
        result = CaseConverter.hashInt(this.length, result, 31);
        result = c24.j(this.left, result, 31);
        result = c24.j(this.top, result, 31);
        result = c24.j(this.right, result, 31);
        return Float.hashCode(this.bottom) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = CaseConverter.openBuilder(textOffset, length, "MathRun(textOffset=", ", length=", ", left=");
        c24.F(builder, left, ", top=", top, ", right=");
        return builder.append(right).append(", bottom=").append(bottom).append(")").toString();
    }
}
