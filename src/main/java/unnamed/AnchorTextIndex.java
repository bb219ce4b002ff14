package unnamed;

import java.util.List;
import java.util.Map;

/**
 * What a reading-mode selection needs of the blocks' quote anchors: the content hash of the PDF
 * each block's anchor was made for, the page just past each block's last page, and the blocks' texts.
 */
public final class AnchorTextIndex {
    public final Map<String, String> shaByKey;
    public final Map<String, Integer> endByKey;
    public final List<String> texts;

    public AnchorTextIndex(Map shaByKey, Map endByKey, List texts) {
        this.shaByKey = shaByKey;
        this.endByKey = endByKey;
        this.texts = texts;
    }
}
