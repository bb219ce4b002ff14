package unnamed;

/** The sheets of the themes column: its prompt, and the question after a theme could not be sent. */
public final class ColumnSheets {

    private ColumnSheets() {
    }

    /** Shows the prompt of the themes column, whose search is sheet; onDismiss closes it. */
    public static void show(SearchState sheet, SimpleCallback onDismiss, cx1 composer, int changed) {
        ReaderScreenPartsKt.ThemeColumnPrompt(sheet, onDismiss, composer.getComposer(), 0);
    }

    /** Asks whether the unsent theme is sent again (onSelect gets true) or dropped (false). */
    public static void picker(ValueCallback onSelect, SimpleCallback onDismiss, cx1 composer, int changed) {
        ReaderScreenPartsKt.ThemeResendPicker(onSelect, onDismiss, composer.getComposer(), 0);
    }
}
