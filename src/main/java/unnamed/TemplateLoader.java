package unnamed;

import java.nio.charset.StandardCharsets;

/** Reads the layout analysis report that a reading AST's text holds. */
public final class TemplateLoader {
    private TemplateLoader() {
    }

    /** The report (findings by code) of text; paperJson is the paper's record, which the report does not need. */
    public static AnalysisReport load(String text, String paperJson) throws org.json.JSONException {
        return ReportParser.parse(text.getBytes(StandardCharsets.UTF_8));
    }
}
