/*
 * Accepts code points by kind: kind 1 takes any letter, and every other kind, not just 3, takes
 * Han, Hiragana or Katakana only.
 */
package unnamed;

import java.util.function.IntPredicate;

/** Tests a code point: kind 1 letters, kind 3 CJK ideographs and kana. */
public final class CodePointPredicate implements IntPredicate {
    private final int kind;

    public CodePointPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(int codePoint) {
        if (kind == 1) {
            return Character.isLetter(codePoint);
        }
        // For example, with kind 3 'A' fails while a hiragana character passes.
        Character.UnicodeScript script = Character.UnicodeScript.of(codePoint);
        return script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                || script == Character.UnicodeScript.KATAKANA;
    }
}
