package unnamed;

public final class DpTouchBoundsExpansion {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DpTouchBoundsExpansion)) {
            return false;
        }
        return DpUtils.areEqual(10.0f, 10.0f) && DpUtils.areEqual(40.0f, 40.0f) && DpUtils.areEqual(10.0f, 10.0f) && DpUtils.areEqual(40.0f, 40.0f);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true) + c24.j(40.0f, c24.j(10.0f, c24.j(40.0f, Float.hashCode(10.0f) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String start = DpUtils.format(10.0f);
        String top = DpUtils.format(40.0f);
        String end = DpUtils.format(10.0f);
        return FormatUtils.concat(c24.t("DpTouchBoundsExpansion(start=", start, ", top=", top, ", end="), end, ", bottom=", DpUtils.format(40.0f), ", isLayoutDirectionAware=true)");
    }
}
