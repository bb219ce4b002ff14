/*
 * Immutable value pairing a merged document's bytes with a version string, a file list and a count
 * of unreadable generations. Equality compares the four fields in order through ObjectEquality,
 * while hashing and text use the byte array's contents.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class Remote {
    public final byte[] mergedDoc;
    public final String version;
    public final List files;
    public final int unreadableGenerations;

    public Remote(byte[] mergedDoc, String version, List files, int unreadableGenerations) {
        this.mergedDoc = mergedDoc;
        this.version = version;
        this.files = files;
        this.unreadableGenerations = unreadableGenerations;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Remote)) {
            return false;
        } else {
            Remote that = (Remote) other;
            if (!ObjectEquality.areEqual(this.mergedDoc, that.mergedDoc)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.version, that.version)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.files, that.files)) {
                return false;
            } else {
                return this.unreadableGenerations == that.unreadableGenerations;
            }
        }
    }

    @Override
    public final int hashCode() {
        int versionHash = 0;
        // A null byte array or null version each contribute 0, while files is hashed directly and
        // must be non-null here.
        int result = this.mergedDoc == null ? 0 : Arrays.hashCode(this.mergedDoc);
        if (this.version != null) {
            versionHash = this.version.hashCode();
        }

        // Fields are folded in declaration order with a multiplier of 31 before each next field is
        // added.
        result = (result * 31 + versionHash) * 31 + this.files.hashCode();
        return result * 31 + Integer.hashCode(this.unreadableGenerations);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes as a bracketed list, or "null" when the array is null,
        // instead of the array's identity.
        String mergedDocText = Arrays.toString(this.mergedDoc);
        return "Remote(mergedDoc=" + mergedDocText + ", version=" + this.version + ", files=" + this.files + ", unreadableGenerations=" + this.unreadableGenerations + ")";
    }
}
