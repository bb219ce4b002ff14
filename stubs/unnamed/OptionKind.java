// Stands in for kotlin.text.RegexOption: the options the code passes to kotlin.text.Regex.
package unnamed;

import kotlin.text.RegexOption;

/** The Kotlin regex options under the name the code uses. */
public final class OptionKind {
    public static final RegexOption IGNORE_CASE = RegexOption.IGNORE_CASE;

    private OptionKind() {
    }
}
