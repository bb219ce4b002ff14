package unnamed;

/** The plain text of an annotation's text, whose markup may hold tags. */
public final class InkText {
    private InkText() {
    }

    /** text without tags and with its entities read; fallback (or "") when text is null. */
    public static String plainText(String text, String fallback) {
        if (text == null) {
            return fallback != null ? fallback : "";
        }
        return android.text.Html.fromHtml(text, android.text.Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
