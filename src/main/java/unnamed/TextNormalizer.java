package unnamed;

import java.text.Normalizer;

/**
 * Puts extracted text into one comparable form.
 */
public final class TextNormalizer {
    private TextNormalizer() {
    }

    /**
     * NFKC form with leading and trailing whitespace removed, so ligatures such as "\uFB01" become
     * "fi" and full-width letters plain ones. Null stays null.
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        return Normalizer.normalize(text, Normalizer.Form.NFKC).trim();
    }
}
