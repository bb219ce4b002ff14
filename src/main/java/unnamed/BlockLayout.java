package unnamed;

import java.util.List;

/**
 * Where a block of the reading AST lies: its id and kind, the length of its text, the id of its
 * caption's block (null for none) and one {@link LineQuad} per line.
 */
public final class BlockLayout {
    public final int textLength;
    public final String blockId;
    public final String type;
    public final String captionBlockId;
    public final List<LineQuad> lines;

    public BlockLayout(int textLength, String blockId, String type, String captionBlockId, List<LineQuad> lines) {
        this.textLength = textLength;
        this.blockId = blockId;
        this.type = type;
        this.captionBlockId = captionBlockId;
        this.lines = lines;
    }
}
