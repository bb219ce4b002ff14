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

    public zg5(String pattern, ah5 option) {
        this.regex = new Regex(pattern, option.option);
    }

    /** Whether the pattern matches anywhere in input (containsMatchIn). */
    public boolean a(CharSequence input) {
        return regex.containsMatchIn(input);
    }

    /** Every match in input from start (findAll). */
    public kotlin.sequences.Sequence<rd3> c(CharSequence input, int start) {
        return kotlin.sequences.SequencesKt.map(regex.findAll(input, start), rd3::new);
    }

    /** input with every match replaced by replacement (Regex.replace). */
    public String replace(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }
}
