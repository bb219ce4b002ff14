package unnamed;

/** Writes a split quote as an HTML fragment, its passage linked when there is a link. */
public final class HtmlQuoteFormatter {
    private HtmlQuoteFormatter() {
    }

    /** The fragment; null when the passage is blank, so that there is nothing to format. */
    public static String format(QuoteSegments segments, String link) {
        if (segments.body.isBlank()) {
            return null;
        }
        StringBuilder builder = new StringBuilder("<p>");
        append(builder, segments.leading);
        boolean linked = link != null && !link.isEmpty();
        if (linked) {
            builder.append("<a href=\"").append(escape(link)).append("\">");
        }
        append(builder, segments.body);
        if (linked) {
            builder.append("</a>");
        }
        append(builder, segments.trailing);
        return builder.append("</p>").toString();
    }

    private static void append(StringBuilder builder, QuoteRuns runs) {
        for (QuoteRun run : runs.runs) {
            builder.append(run.isBreak() ? "<br>" : escape(run.text));
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
