package unnamed;

/** The caption helpers (h) and the patterns that find figure, table and scheme mentions in text (j, l, n). */
public final class TextRecognizers {
    /** The caption label helpers. */
    public static final ReadingModeExporter h = ReadingModeExporter.KIND_5;
    /** Latin-script label mentions; group 1 is the label word, group 2 its number. */
    public static final zg5 j = new zg5(CaptionKind.labelRegexes.get(0).getPattern(), ah5.IGNORE_CASE);
    /** Chinese label mentions. */
    public static final zg5 l = new zg5(CaptionKind.labelRegexes.get(1).getPattern());
    /** Arabic and Hebrew label mentions. */
    public static final zg5 n = new zg5(CaptionKind.labelRegexes.get(2).getPattern());

    private TextRecognizers() {
    }
}
