package unnamed;

/** The receiver of the debug log of reading-mode blocks (logcat tag "ReadingBlocks"). */
public final class ReadingBlocksLog {
}
