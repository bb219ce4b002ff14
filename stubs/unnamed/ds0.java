// Stands in for the constants of androidx.compose.ui.autofill.ContentType's companion under a
// minified name, in their declared order: c is EmailAddress, e is NewPassword.
package unnamed;

import androidx.compose.ui.autofill.ContentType;

/** Autofill content types that a text field declares. */
public final class ds0 {
    public static final ContentType c = ContentType.Companion.getEmailAddress();
    public static final ContentType e = ContentType.Companion.getNewPassword();

    private ds0() {
    }
}
