/*
 * Value type pairing a path and page index with a snippet, plus an optional kind, ARGB colour and
 * Annotation2. The short constructor fills kind and colour through a bit mask and leaves mendeley
 * null. equals, hashCode and toString cover all six fields.
 */
package unnamed;

public final class Hit {
    public final Integer colorArgb;
    public final String kind;
    public final Annotation2 mendeley;
    public final String path;
    public final int pageIndex;
    public final String snippet;

    /**
     * Bit 8 of i2 replaces str3 (kind) with null and bit 16 replaces num (colorArgb) with null;
     * mendeley is always null from this constructor. E.g. i2 = 24 leaves only path, pageIndex and
     * snippet set.
     */
    public Hit(String str, int i, String str2, String str3, Integer num, int i2) {
        this(str, i, str2, (i2 & 8) != 0 ? null : str3, (i2 & 16) != 0 ? null : num, null);
    }

    public Hit(String str, int i, String str2, String str3, Integer num, Annotation2 annotation2) {
        this.path = str;
        this.pageIndex = i;
        this.snippet = str2;
        this.kind = str3;
        this.colorArgb = num;
        this.mendeley = annotation2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Hit)) {
            return false;
        }
        Hit hit = (Hit) obj;
        return rh2.b(this.path, hit.path) && this.pageIndex == hit.pageIndex && rh2.b(this.snippet, hit.snippet) && rh2.b(this.kind, hit.kind) && rh2.b(this.colorArgb, hit.colorArgb) && rh2.b(this.mendeley, hit.mendeley);
    }

    @Override
    public final int hashCode() {
        // path must be non-null here because its hashCode is called directly; the nullable kind,
        // colour and annotation contribute 0 when null.
        int iD = FormatUtils.d(this.snippet, CaseConverter.hashInt(this.pageIndex, this.path.hashCode() * 31, 31), 31);
        String str = this.kind;
        int iHashCode = (iD + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.colorArgb;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        Annotation2 annotation2 = this.mendeley;
        return iHashCode2 + (annotation2 != null ? annotation2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sbR = c24.r(this.pageIndex, "Hit(path=", this.path, ", pageIndex=", ", snippet=");
        c24.F(sbR, this.snippet, ", kind=", this.kind, ", colorArgb=");
        sbR.append(this.colorArgb);
        sbR.append(", mendeley=");
        sbR.append(this.mendeley);
        sbR.append(")");
        return sbR.toString();
    }
}
