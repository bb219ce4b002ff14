// Stand-in for androidx.compose.ui.Modifier.Companion under its minified name: the empty modifier.
package unnamed;

import androidx.compose.ui.Modifier;

/** The empty modifier chain. */
public final class uk3 extends UiModifier {
    /** Modifier (the companion). */
    public static final uk3 a = new uk3();

    private uk3() {
        super(Modifier.Companion);
    }
}
