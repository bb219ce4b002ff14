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
    /** The style the text was laid out with. */
    public final TextStyleData style;
    /** The TextOverflow value: 1 clip, 2 ellipsis, 3 visible. */
    public final int overflow;

    public TextLayoutHolder(TextLayoutInput input) {
        this.input = input;
        this.text = new StyledText(input.getText());
        this.style = new TextStyleData(input.getStyle());
        try {
            // TextLayoutInput.overflow, under the JVM name Kotlin gives a getter of a value class.
            this.overflow = (Integer) TextLayoutInput.class.getMethod("getOverflow-gIe3tQ8").invoke(input);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
