package unnamed;

/** A screen with a bottom sheet: the three blocks it shows and the sheet's controller. */
public final class SheetHost {
    public ContentBlock topContent;
    public ContentBlock mainContent;
    public ContentBlock bottomContent;
    public final BottomSheetController sheetController;

    public SheetHost(BottomSheetController sheetController) {
        this.sheetController = sheetController;
    }
}
