// Stand-in for androidx.compose.foundation.text.TextLayoutResultProxy under a made-up name: the
// laid-out text of a text field.
package unnamed;

/** A text field's layout result; value is the laid-out text. */
public final class LayoutResultHolder {
    public final LaidOutText value;

    public LayoutResultHolder(LaidOutText value) {
        this.value = value;
    }
}
