package unnamed;

import java.util.Map;

/** Builds the LaTeX quote of a page's text. */
public final class SnippetBuilder {
    /** A run of white space. */
    public static final zg5 PATTERN = new zg5("\\s+");

    private SnippetBuilder() {
    }

    /**
     * The text of content's lines that lie on the page box (lines outside it are not part of the
     * page), joined by spaces, each character that macros names written as its macro.
     */
    public static String extract(SnippetPage content, PageMetric box, Map macros) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < content.lines.size(); i++) {
            double y = content.baselines.get(i);
            if (y < box.top || y > box.top + box.height) {
                continue;
            }
            String line = content.lines.get(i);
            for (int c = 0; c < line.length(); c++) {
                String ch = String.valueOf(line.charAt(c));
                String macro = (String) macros.get(ch);
                text.append(macro != null ? macro : ch);
            }
            text.append(' ');
        }
        return PATTERN.replace(text, " ").trim();
    }

    /** text as a LaTeX quote, with its citation, its label and suffix after it. */
    public static String format(String text, String label, String citation, String suffix) {
        return "\\begin{quote}\n" + text + (citation != null ? " (" + citation + ")" : "") + "\n\\end{quote}"
                + (label != null ? "\\label{" + label + "}" : "") + (suffix != null ? suffix : "");
    }
}
