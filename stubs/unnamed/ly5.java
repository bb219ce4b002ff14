// Stands in for androidx.compose.ui.semantics.SemanticsProperties under its minified name: the keys
// that semantics blocks set directly.
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** Semantics property keys. */
public final class ly5 {
    /** PaneTitle. */
    public static final SemanticsPropertyKey d = SemanticsProperties.INSTANCE.getPaneTitle();
    /** TraversalIndex. */
    public static final SemanticsPropertyKey u = SemanticsProperties.INSTANCE.getTraversalIndex();
    /** Error. */
    public static final SemanticsPropertyKey O = SemanticsProperties.INSTANCE.getError();

    /** A later ui's InputTextSuggestionState (not in the served ui). */
    public static final ny5 M = new ny5("InputTextSuggestionState");
    /** A later ui's TextCompositionRange (not in the served ui). */
    public static final ny5 I = new ny5("TextCompositionRange");

    private ly5() {
    }
}
