package unnamed;

import kotlin.jvm.internal.Reflection;

public final class BlockRun {

    public final int blockTextOffset;

    public final int utf16Length;

    public final RunKind kind;

    public final boolean gluedBefore;

    public final boolean gluedAfter;

    public BlockRun(int blockTextOffset, int utf16Length, RunKind kind, boolean gluedBefore, boolean gluedAfter) {
        kind.getClass();
        this.blockTextOffset = blockTextOffset;
        this.utf16Length = utf16Length;
        this.kind = kind;
        this.gluedBefore = gluedBefore;
        this.gluedAfter = gluedAfter;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockRun)) {
            return false;
        }
        BlockRun blockRun = (BlockRun) other;
        return blockTextOffset == blockRun.blockTextOffset && utf16Length == blockRun.utf16Length && kind == blockRun.kind && gluedBefore == blockRun.gluedBefore && gluedAfter == blockRun.gluedAfter;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(gluedAfter) + bz6.h((kind.hashCode() + CaseConverter.hashInt(utf16Length, Integer.hashCode(blockTextOffset) * 31, 31)) * 31, 31, gluedBefore);
    }

    @Override
    public String toString() {
        StringBuilder sb = CaseConverter.openBuilder(blockTextOffset, utf16Length, "BlockRun(blockTextOffset=", ", utf16Length=", ", kind=");
        sb.append(this.kind);
        sb.append(", gluedBefore=");
        sb.append(this.gluedBefore);
        sb.append(", gluedAfter=");
        return FormatUtils.closeWith(sb, this.gluedAfter, ")");
    }
}
