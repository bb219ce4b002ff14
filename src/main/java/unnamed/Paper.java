/*
 * Holds an immutable paper record with bibliographic fields and Mendeley identifiers. All nine
 * fields take part in equals, hashCode and toString. The constructor taking an int flag delegates
 * to the full one and can drop arxiv and mendeleyGroupId by bit.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * A paper record with its Mendeley identifiers.
 */
public final class Paper {
    public final String fileId;
    public final String title;
    public final List<String> authors;
    /**
     * Nullable; a null year hashes as 0.
     */
    public final Integer year;
    public final String doi;
    public final String mendeleyDocumentId;
    public final String arxiv;
    public final String mendeleyGroupId;
    public final String citationKey;

    /**
     * Bit 0x40 of defaults clears arxiv, bit 0x80 clears mendeleyGroupId; citationKey is always null.
     */
    public Paper(String fileId, String title, List<String> authors, Integer year, String doi,
            String mendeleyDocumentId, String arxiv, String mendeleyGroupId, int defaults) {
        // defaults 0xC0 clears both arxiv and mendeleyGroupId, 0x40 clears only arxiv, and other
        // bits have no effect.
        this(fileId, title, authors, year, doi, mendeleyDocumentId,
                (defaults & 0x40) != 0 ? null : arxiv,
                (defaults & 0x80) != 0 ? null : mendeleyGroupId,
                null);
    }

    public Paper(String fileId, String title, List<String> authors, Integer year, String doi,
            String mendeleyDocumentId, String arxiv, String mendeleyGroupId, String citationKey) {
        this.fileId = fileId;
        this.title = title;
        this.authors = authors;
        this.year = year;
        this.doi = doi;
        this.mendeleyDocumentId = mendeleyDocumentId;
        this.arxiv = arxiv;
        this.mendeleyGroupId = mendeleyGroupId;
        this.citationKey = citationKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Paper)) {
            return false;
        }
        Paper other = (Paper) o;
        // Objects.equals lets any field be null on either side.
        return Objects.equals(fileId, other.fileId)
                && Objects.equals(title, other.title)
                && Objects.equals(authors, other.authors)
                && Objects.equals(year, other.year)
                && Objects.equals(doi, other.doi)
                && Objects.equals(mendeleyDocumentId, other.mendeleyDocumentId)
                && Objects.equals(arxiv, other.arxiv)
                && Objects.equals(mendeleyGroupId, other.mendeleyGroupId)
                && Objects.equals(citationKey, other.citationKey);
    }

    @Override
    public final int hashCode() {
        // fileId, title and authors are dereferenced here without a null check, so they must be
        // non-null to hash. The other fields hash as 0 when null.
        int result = fileId.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + authors.hashCode();
        result = result * 31 + (year == null ? 0 : year.hashCode());
        result = result * 31 + (doi == null ? 0 : doi.hashCode());
        result = result * 31 + (mendeleyDocumentId == null ? 0 : mendeleyDocumentId.hashCode());
        result = result * 31 + (arxiv == null ? 0 : arxiv.hashCode());
        result = result * 31 + (mendeleyGroupId == null ? 0 : mendeleyGroupId.hashCode());
        result = result * 31 + (citationKey == null ? 0 : citationKey.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Null fields print as "null".
        return "Paper(fileId=" + fileId + ", title=" + title + ", authors=" + authors
                + ", year=" + year + ", doi=" + doi + ", mendeleyDocumentId=" + mendeleyDocumentId
                + ", arxiv=" + arxiv + ", mendeleyGroupId=" + mendeleyGroupId
                + ", citationKey=" + citationKey + ")";
    }
}
