package unnamed;

public enum CitationAction {
    COMPANY,
    GET_KEY,
    PASTE;

    public static final PageTurnDetector TYPE_LOOKUP = new PageTurnDetector(6);

    private CitationAction() {
    }
}
