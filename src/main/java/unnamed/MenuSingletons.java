package unnamed;

/** The labels of the context menu's fixed items (copy, search, select all); they carry no icon art. */
public final class MenuSingletons {
    public static final um0 primaryLabel = label(android.R.string.copy, 846305112);
    public static final um0 secondaryLabel = label(android.R.string.search_go, -1772561431);
    public static final um0 tertiaryLabel = label(android.R.string.selectAll, 1905541482);
    public static final um0 primaryIcon = null;
    public static final um0 secondaryIcon = null;
    public static final um0 tertiaryIcon = null;

    private MenuSingletons() {
    }

    private static um0 label(int id, int key) {
        return new um0((dw1) (c, changed) -> {
            ReaderPanels.text(o98.c(id, new Object[0], (cx1) c), (cx1) c);
            return ca7.a;
        }, false, key);
    }
}
