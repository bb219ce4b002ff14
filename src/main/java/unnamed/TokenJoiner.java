package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Chooses how the texts of consecutive blocks are joined. A word broken by a hyphen at the end of a
 * block is put back together when the whole word is found elsewhere in the document's blocks, or
 * when the hyphen is a soft one; otherwise the hyphen stays. Pieces in ideographic scripts are
 * joined directly, and all others with a space.
 */
public final class TokenJoiner {
    private static final LiteralJoiner SPACE = new LiteralJoiner(" ");

    /** Lower-case words of the blocks' texts. */
    private final HashSet words = new HashSet();

    public TokenJoiner(List blocks) {
        for (Object item : blocks) {
            String text = ((TextBlock2) item).getText();
            if (text == null) {
                continue;
            }
            int index = 0;
            while (index < text.length()) {
                if (!Character.isLetter(text.charAt(index))) {
                    index++;
                    continue;
                }
                int end = index;
                while (end < text.length() && Character.isLetter(text.charAt(end))) {
                    end++;
                }
                this.words.add(text.substring(index, end).toLowerCase(Locale.ROOT));
                index = end;
            }
        }
    }

    /** The join between previous and next, both non-empty. */
    public Joiner join(String previous, String next) {
        char last = previous.charAt(previous.length() - 1);
        char first = next.charAt(0);
        if ((last == '-' || last == '\u00AD') && previous.length() >= 2
                && Character.isLetter(previous.charAt(previous.length() - 2)) && Character.isLowerCase(first)) {
            if (last == '\u00AD') {
                return JoinerTypes.SOFT;
            }
            int start = previous.length() - 1;
            while (start > 0 && Character.isLetter(previous.charAt(start - 1))) {
                start--;
            }
            int end = 0;
            while (end < next.length() && Character.isLetter(next.charAt(end))) {
                end++;
            }
            String head = previous.substring(start, previous.length() - 1);
            String whole = (head + next.substring(0, end)).toLowerCase(Locale.ROOT);
            return this.words.contains(whole) ? JoinerTypes.SOFT : JoinerTypes.NONE;
        }
        if (isIdeographic(last) && isIdeographic(first)) {
            return JoinerTypes.NONE;
        }
        return SPACE;
    }

    /** Chinese, Japanese and Korean characters, which are written without spaces. */
    private static boolean isIdeographic(char c) {
        Character.UnicodeScript script = Character.UnicodeScript.of(c);
        return script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                || script == Character.UnicodeScript.KATAKANA || c >= '\u3000' && c <= '\u303F';
    }
}
