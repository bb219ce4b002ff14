package unnamed;

/**
 * The media type of a file in the text cache (type/subtype, as text/mendeley) and where the cache
 * keeps it: the paper it belongs to and its file name.
 */
public final class MimeType {
    public final String type;
    public final String subtype;
    public final String paperId;
    public final String name;

    public MimeType(String type, String subtype, String paperId, String name) {
        this.type = type;
        this.subtype = subtype;
        this.paperId = paperId;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MimeType)) {
            return false;
        }
        MimeType that = (MimeType) other;
        return type.equals(that.type) && subtype.equals(that.subtype)
                && paperId.equals(that.paperId) && name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return ((type.hashCode() * 31 + subtype.hashCode()) * 31 + paperId.hashCode()) * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return type + "/" + subtype;
    }
}
