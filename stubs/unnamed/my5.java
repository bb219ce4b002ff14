// Stands in for androidx.compose.ui.semantics.SemanticsPropertiesKt (the semantics properties
// set inside a semantics block) under its minified name.
package unnamed;

import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** Setters of semantics properties. */
public final class my5 {
    private my5() {
    }

    /** Marks the node as a heading (heading()). */
    public static void b(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.heading(receiver);
    }

    /** Sets the autofill content type of the node (contentType = type). */
    public static void f(SemanticsPropertyReceiver receiver, ContentType type) {
        SemanticsPropertiesKt.setContentType(receiver, type);
    }

    /** Sets the node's progress bar range (progressBarRangeInfo = info). */
    public static void i(SemanticsPropertyReceiver receiver, ProgressBarRangeInfo info) {
        SemanticsPropertiesKt.setProgressBarRangeInfo(receiver, info);
    }
}
