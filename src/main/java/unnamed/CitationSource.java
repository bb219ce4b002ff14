/*
 * Immutable value describing one cited source: a SourceEdition, a document id and page number, and
 * six optional strings for file name, group, annotation, quote, citation and DOI. equals and
 * hashCode use all nine fields, with edition compared by reference. The constructor takes the
 * optional strings in a different order from their field declarations, so callers must follow the
 * parameter list, not the field list.
 */
package unnamed;

public final class CitationSource {
    public final SourceEdition edition;
    public final String documentId;
    public final int pageNumber;
    public final String annotation;
    public final String citation;
    public final String doi;
    public final String fileName;
    public final String group;
    public final String quote;

    public CitationSource(SourceEdition edition, String documentId, int pageNumber, String fileName, String group, String annotation, String quote, String citation, String doi) {
        this.edition = edition;
        this.documentId = documentId;
        this.pageNumber = pageNumber;
        this.fileName = fileName;
        this.group = group;
        this.annotation = annotation;
        this.quote = quote;
        this.citation = citation;
        this.doi = doi;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CitationSource)) {
            return false;
        }
        CitationSource citationSource = (CitationSource) obj;
        // hashCode needs edition non-null and this needs documentId non-null, since both are
        // dereferenced; the six optional strings go through rh2.b.
        return this.edition == citationSource.edition && this.documentId.equals(citationSource.documentId) && this.pageNumber == citationSource.pageNumber && rh2.b(this.fileName, citationSource.fileName) && rh2.b(this.group, citationSource.group) && rh2.b(this.annotation, citationSource.annotation) && rh2.b(this.quote, citationSource.quote) && rh2.b(this.citation, citationSource.citation) && rh2.b(this.doi, citationSource.doi);
    }

    @Override
    public final int hashCode() {
        // Starts from edition, then documentId and pageNumber, then adds each optional string in
        // constructor order with a factor of 31 between steps; a null string contributes 0.
        int a = CaseConverter.hashInt(this.pageNumber, FormatUtils.d(this.documentId, this.edition.hashCode() * 31, 31), 31);
        String file = this.fileName;
        int hashCode = (a + (file == null ? 0 : file.hashCode())) * 31;
        String groupValue = this.group;
        int hashCode2 = (hashCode + (groupValue == null ? 0 : groupValue.hashCode())) * 31;
        String annotationValue = this.annotation;
        int hashCode3 = (hashCode2 + (annotationValue == null ? 0 : annotationValue.hashCode())) * 31;
        String quoteValue = this.quote;
        int hashCode4 = (hashCode3 + (quoteValue == null ? 0 : quoteValue.hashCode())) * 31;
        String citationValue = this.citation;
        int hashCode5 = (hashCode4 + (citationValue == null ? 0 : citationValue.hashCode())) * 31;
        String doiValue = this.doi;
        return hashCode5 + (doiValue != null ? doiValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Source(edition=");
        sb.append(this.edition);
        sb.append(", doc=");
        sb.append(this.documentId);
        sb.append(", page=");
        sb.append(this.pageNumber);
        sb.append(", file=");
        sb.append(this.fileName);
        sb.append(", group=");
        // The remaining labels are short forms (ann, q, cite, doi), passed with their values to
        // c24.F and FormatUtils.q.
        c24.F(sb, this.group, ", ann=", this.annotation, ", q=");
        c24.F(sb, this.quote, ", cite=", this.citation, ", doi=");
        return FormatUtils.q(sb, this.doi, ")");
    }
}
