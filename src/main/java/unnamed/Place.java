/*
 * Value type of six strings and a page number, with field-wise equality, hashing and toString.
 */
package unnamed;

public final class Place {
    public final String documentId;
    public final String fileId;
    public final String groupId;
    public final int page;
    public final String remoteAnnotationId;
    public final String quote;
    public final String via;

    /**
     * Parameters put via before quote, while the fields and toString list quote before via. Both
     * are String, so a swapped pair at a call site is not rejected.
     */
    public Place(String documentId, String fileId, String groupId, int page, String remoteAnnotationId, String via, String quote) {
        this.documentId = documentId;
        this.fileId = fileId;
        this.groupId = groupId;
        this.page = page;
        this.remoteAnnotationId = remoteAnnotationId;
        this.via = via;
        this.quote = quote;
    }

    /**
     * Equality needs every string equal under EqualityUtils.equal and the same page. The first
     * mismatch returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Place)) {
            return false;
        }
        Place other = (Place) obj;
        if (!EqualityUtils.equal(this.documentId, other.documentId)) {
            return false;
        }
        if (!EqualityUtils.equal(this.fileId, other.fileId)) {
            return false;
        }
        if (!EqualityUtils.equal(this.groupId, other.groupId)) {
            return false;
        }
        if (this.page != other.page) {
            return false;
        }
        if (!EqualityUtils.equal(this.remoteAnnotationId, other.remoteAnnotationId)) {
            return false;
        }
        if (!EqualityUtils.equal(this.via, other.via)) {
            return false;
        }
        if (!EqualityUtils.equal(this.quote, other.quote)) {
            return false;
        }
        return true;
    }

    /**
     * Hashing follows a 31-multiplier chain in field order. documentId is hashed directly, so it
     * must be non-null here, while each other null string contributes 0.
     */
    public final int hashCode() {
        int n0 = this.documentId.hashCode() * 31;
        String str = this.fileId;
        int n1 = (n0 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.groupId;
        int n2 = CaseConverter.hashInt(this.page, (n1 + (str2 != null ? str2.hashCode() : 0)) * 31, 31);
        String str3 = this.remoteAnnotationId;
        int n3 = (n2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.via;
        int n4 = (n3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.quote;
        return n4 + (str5 != null ? str5.hashCode() : 0);
    }

    /**
     * Output has the form Place(documentId=..., fileId=..., groupId=..., page=...,
     * remoteAnnotationId=..., via=..., quote=...).
     */
    public final String toString() {
        StringBuilder sb = c24.t("Place(documentId=", this.documentId, ", fileId=", this.fileId, ", groupId=");
        sb.append(this.groupId);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", remoteAnnotationId=");
        c24.F(sb, this.remoteAnnotationId, ", via=", this.via, ", quote=");
        return FormatUtils.finish(sb, this.quote, ")");
    }
}
