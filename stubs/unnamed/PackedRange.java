// Stands in for androidx.compose.ui.text.TextRange (a value class: start and end packed in one
// long) under a made-up name.
package unnamed;

/** A text range, its start in the high 32 bits of packed and its end in the low 32. */
public final class PackedRange {
    public final long packed;

    public PackedRange(long packed) {
        this.packed = packed;
    }
}
