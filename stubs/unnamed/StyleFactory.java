// Stand-in for material3's internal ShapesKt (ShapeKeyTokens.value) under a made-up name: the theme
// shape of a dialog token, from the served AlertDialogDefaults.
package unnamed;

/** Theme shapes of tokens. */
public final class StyleFactory {
    private StyleFactory() {
    }

    /** The shape of key (the dialog's container shape). */
    public static StyleResolver resolve(StyleKeys key, ComposeScope scope) {
        return PanelDialogKt.dialogShape(scope.getComposer(), 0);
    }
}
