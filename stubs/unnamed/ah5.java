// Stands in for kotlin.text.RegexOption under a minified name: each constant hands on to the real
// option.
package unnamed;

import kotlin.text.RegexOption;

/** Options of a regular expression. */
public enum ah5 {
    IGNORE_CASE(RegexOption.IGNORE_CASE);

    /** The real option. */
    public final RegexOption option;

    ah5(RegexOption option) {
        this.option = option;
    }
}
