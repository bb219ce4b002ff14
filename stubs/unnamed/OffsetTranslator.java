// Stand-in for androidx.compose.ui.text.input.OffsetMapping under a made-up name: a wrapper of the
// real mapping between a text field's text and its visually transformed text.
package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;

/** Maps offsets of the original text; mapping is the real one. */
public final class OffsetTranslator {
    public final OffsetMapping mapping;

    public OffsetTranslator(OffsetMapping mapping) {
        this.mapping = mapping;
    }

    /** The offset in the transformed text of offset in the original text. */
    public int toTransformed(int offset) {
        return mapping.originalToTransformed(offset);
    }
}
