// Stands in for the text field that androidx.emoji2's EmojiTextWatcher watches, under a made-up
// name: a plain EditText.
package unnamed;

import android.content.Context;
import android.widget.EditText;

/** An editable text field. */
public class EditorView extends EditText {
    public EditorView(Context context) {
        super(context);
    }
}
