// Stand-in for androidx.compose.ui.text.TextLayoutInput under a made-up name: a wrapper of the real
// input of a text layout, whose text the Java code reads as a field.
package unnamed;

import androidx.compose.ui.text.TextLayoutInput;

/** What a text was laid out from. */
public final class TextLayoutHolder {
    /** The real input. */
    public final TextLayoutInput input;
    /** The text that was laid out. */
    public final StyledText text;

    public TextLayoutHolder(TextLayoutInput input) {
        this.input = input;
        this.text = new StyledText(input.getText());
    }
}
