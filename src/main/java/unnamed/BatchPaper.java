/*
 * Holds nine final fields describing one PDF file and its metadata: the File, a required title,
 * optional identifiers, authors, year, source, a sample flag and a file hash. The nine-argument
 * constructor rejects a null file or title and stores the values. The ten-argument form swaps
 * chosen arguments for defaults by a bit mask and then forwards to it. equals, hashCode and
 * toString each cover the same nine fields.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class BatchPaper {
    public final File file;
    public final String title;
    public final String documentId;
    public final String groupId;
    public final List authors;
    public final Integer year;
    public final String source;
    public final boolean isSample;
    public final String filehash;

    /**
     * Bit mask i picks the arguments replaced by defaults: 8 nulls str3 (groupId), 64 nulls str4
     * (source), 128 forces isSample false, 256 nulls str5 (filehash); other bits are ignored. E.g.
     * i = 72 (8 | 64) keeps z and str5 but passes null for groupId and source.
     */
    public BatchPaper(File file, String str, String str2, String str3, List list, Integer num, String str4, boolean z, String str5, int i) {
        this(file, str, str2, (i & 8) != 0 ? null : str3, list, num, (i & 64) != 0 ? null : str4, (i & 128) != 0 ? false : z, (i & 256) != 0 ? null : str5);
    }

    public BatchPaper(File file, String str, String str2, String str3, List list, Integer num, String str4, boolean z, String str5) {
        // getClass() on a null reference throws NullPointerException, so a null file or title
        // fails here before any field is assigned; every other argument may be null.
        file.getClass();
        str.getClass();
        this.file = file;
        this.title = str;
        this.documentId = str2;
        this.groupId = str3;
        this.authors = list;
        this.year = num;
        this.source = str4;
        this.isSample = z;
        this.filehash = str5;
    }

    public final String getBaseName() {
        // getClass() throws NullPointerException if getName() returned null; otherwise the name
        // and ".pdf" go to StringOps.removeSuffix.
        String name = this.file.getName();
        name.getClass();
        return StringOps.removeSuffix(name, ".pdf");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchPaper)) {
            return false;
        }
        BatchPaper batchPaper = (BatchPaper) obj;
        return rh2.b(this.file, batchPaper.file) && rh2.b(this.title, batchPaper.title) && rh2.b(this.documentId, batchPaper.documentId) && rh2.b(this.groupId, batchPaper.groupId) && rh2.b(this.authors, batchPaper.authors) && rh2.b(this.year, batchPaper.year) && rh2.b(this.source, batchPaper.source) && this.isSample == batchPaper.isSample && rh2.b(this.filehash, batchPaper.filehash);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running total by 31 before each
        // addition; a null documentId, groupId, year, source or filehash adds 0.
        int iD = FormatUtils.d(this.title, this.file.hashCode() * 31, 31);
        String str = this.documentId;
        int iHashCode = (iD + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.groupId;
        int iA = FormatUtils.a((iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.authors);
        Integer num = this.year;
        int iHashCode2 = (iA + (num == null ? 0 : num.hashCode())) * 31;
        String str3 = this.source;
        int iH = bz6.h((iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31, 31, this.isSample);
        String str4 = this.filehash;
        return iH + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BatchPaper(file=");
        sb.append(this.file);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", documentId=");
        c24.F(sb, this.documentId, ", groupId=", this.groupId, ", authors=");
        sb.append(this.authors);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", isSample=");
        sb.append(this.isSample);
        sb.append(", filehash=");
        return FormatUtils.q(sb, this.filehash, ")");
    }
}
