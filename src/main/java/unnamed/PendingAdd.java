/*
 * Immutable value for one upload waiting to be added: an optional duplicateOf document, a source
 * name, an upload time in milliseconds and a byte count. Equality and hashing cover all five
 * fields.
 */
package unnamed;

public final class PendingAdd {
    public final Upload upload;
    public final Document duplicateOf;
    public final String sourceName;
    public final long uploadMillis;
    public final long bytes;

    public PendingAdd(Upload upload, Document duplicateOf, String sourceName, long uploadMillis, long bytes) {
        this.upload = upload;
        this.duplicateOf = duplicateOf;
        this.sourceName = sourceName;
        this.uploadMillis = uploadMillis;
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PendingAdd) {
                PendingAdd other = (PendingAdd) o;
                // duplicateOf is compared in a null-aware way, so two records that both lack a
                // duplicate are equal. upload and sourceName are dereferenced directly and must be
                // non-null.
                if (upload.equals(other.upload) && EqualityUtils.equal(duplicateOf, other.duplicateOf)
                        && sourceName.equals(other.sourceName) && uploadMillis == other.uploadMillis
                        && bytes == other.bytes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded into a running hash with multiplier 31, partly through helpers. A
        // null duplicateOf contributes 0, and bytes is added last without a further multiply.
        int result = upload.hashCode() * 31;
        Document duplicateOf = this.duplicateOf;
        int withDuplicate = (result + (duplicateOf == null ? 0 : duplicateOf.hashCode())) * 31;
        int withName = FormatUtils.hashString(sourceName, withDuplicate, 31);
        int withMillis = FormatUtils.hashLong(this.uploadMillis, withName, 31);
        return Long.hashCode(bytes) + withMillis;
    }

    @Override
    public final String toString() {
        return "PendingAdd(upload=" + upload + ", duplicateOf=" + duplicateOf + ", sourceName=" + sourceName
                + ", uploadMillis=" + uploadMillis + ", bytes=" + bytes + ")";
    }
}
