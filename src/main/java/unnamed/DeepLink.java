package unnamed;

import java.util.Map;

/**
 * A link into a document: the document and page, the file and group it is read from, and extra
 * parameters such as the annotation to show ("mann").
 */
public final class DeepLink {
    public final String documentId;
    public final int page;
    public final String fileId;
    public final String title;
    public final String groupId;
    public final LinkFileType fileType;
    public final String quote;
    public final String via;
    public final Map params;

    /**
     * The defaults mask marks the arguments left at their default (null); the callers pass the
     * defaults themselves, so it changes nothing.
     */
    public DeepLink(String documentId, int page, String fileId, String title, String groupId,
            LinkFileType fileType, String quote, String via, Map params, int mask) {
        this.documentId = documentId;
        this.page = page;
        this.fileId = fileId;
        this.title = title;
        this.groupId = groupId;
        this.fileType = fileType;
        this.quote = quote;
        this.via = via;
        this.params = params;
    }
}
