package unnamed;

import java.util.List;

/** A parsed PROPFIND multistatus: its entries for the requested path and below, in document order. */
public final class Multistatus {
    /** The DAV properties a folder listing asks for: those MultistatusEntry holds. */
    public static final List<String> LISTING_PROPS = java.util.Arrays.asList(
            "resourcetype", "getcontentlength", "getlastmodified", "getcontenttype", "getetag", "displayname");

    public final List<MultistatusEntry> entries;

    public Multistatus(List<MultistatusEntry> entries) {
        this.entries = entries;
    }
}
