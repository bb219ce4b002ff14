package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Writes a quote run as Markdown (kind 0): Markdown's special characters are escaped, a line break
 * becomes a hard break, and with escapeLineStart a run that could open a block (a heading, quote
 * or list marker) has that marker escaped too.
 */
public final class MarkdownRunFormatter implements Function1<QuoteRun, CharSequence> {
    public final int kind;
    public final boolean escapeLineStart;

    public MarkdownRunFormatter(int kind, boolean escapeLineStart) {
        this.kind = kind;
        this.escapeLineStart = escapeLineStart;
    }

    @Override
    public CharSequence invoke(QuoteRun run) {
        if (run.isBreak()) {
            return "  \n";
        }
        StringBuilder builder = new StringBuilder(run.text.length() + 8);
        for (int i = 0; i < run.text.length(); i++) {
            char ch = run.text.charAt(i);
            if ("\\`*_[]()<>!|".indexOf(ch) >= 0) {
                builder.append('\\');
            } else if (escapeLineStart && i == 0 && "#>-+".indexOf(ch) >= 0) {
                builder.append('\\');
            }
            builder.append(ch);
        }
        return builder;
    }
}
