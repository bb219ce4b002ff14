/*
 * Walks the text once, char by char, writing an escaped form for each LaTeX special and copying
 * every other char as it is.
 */
package unnamed;

/** Escapes text for LaTeX, so that its special characters print as themselves. */
public final class LatexEscaper {
    private LatexEscaper() {
    }

    public static String escape(String text) {
        // The 16 extra chars are room for a few escapes; the builder grows past that.
        StringBuilder builder = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                // In LaTeX a doubled backslash is a line break, so a backslash needs a text
                // command.
                case '\\':
                    builder.append("\\textbackslash{}");
                    break;
                case '{':
                case '}':
                case '$':
                case '&':
                case '#':
                case '%':
                case '_':
                    // "50%" becomes "50\%".
                    builder.append('\\').append(ch);
                    break;
                // A backslash before caret or tilde makes an accent, so they take text commands;
                // the {} ends the command, so "a~b" becomes "a\textasciitilde{}b".
                case '^':
                    builder.append("\\textasciicircum{}");
                    break;
                case '~':
                    builder.append("\\textasciitilde{}");
                    break;
                default:
                    builder.append(ch);
                    break;
            }
        }
        return builder.toString();
    }
}
