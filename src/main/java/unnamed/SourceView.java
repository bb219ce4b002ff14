package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The text blocks of a document's source that quotes are looked for in, in document order. */
public final class SourceView {
    public final AnnotationSource source;

    public SourceView(AnnotationSource source) {
        this.source = source;
    }

    /** The blocks that have text. */
    public List<SourceBlock> textBlocks() {
        ArrayList<SourceBlock> blocks = new ArrayList<>();
        for (SourceBlock block : source.getBlocks()) {
            if (block.getText() != null) {
                blocks.add(block);
            }
        }
        return blocks;
    }
}
