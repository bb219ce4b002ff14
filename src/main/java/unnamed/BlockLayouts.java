package unnamed;

import java.util.List;

/** The layouts of a reading AST's blocks, as {@link BlockJsonParser#parseBlocks} reads them, in the AST's order. */
public final class BlockLayouts {
    public final List<BlockLayout> blocks;

    public BlockLayouts(List<BlockLayout> blocks) {
        this.blocks = blocks;
    }
}
