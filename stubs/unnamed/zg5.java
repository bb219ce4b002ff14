// Stands in for kotlin.text.Regex under its minified name: a compiled pattern, handing on to the
// real Regex (which is final, so this wraps it).
package unnamed;

import kotlin.text.Regex;

/** A regular expression. */
public final class zg5 {
    public final Regex regex;

    public zg5(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** input with every match replaced by replacement (Regex.replace). */
    public String replace(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }
}
