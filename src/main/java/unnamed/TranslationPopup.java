package unnamed;

/** The translation popup of a selection; the reader holds no translation, so it shows none. */
public final class TranslationPopup {
    private TranslationPopup() {
    }

    public static void popup(ReaderViewModel reader, xk3 modifier, cx1 composer, int changed) {
    }
}
