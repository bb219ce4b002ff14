package unnamed;

import kotlin.jvm.functions.Function0;

/** The library header's menu and the content's effects, for the Java composables. */
public final class LibraryUi {
    private LibraryUi() {
    }

    /** Back ends a selection, then leaves a folder. */
    public static void contentEffects(LibraryViewModel viewModel, cx1 composer, int changed) {
        LibraryScreenPartsKt.ContentEffects(viewModel, composer.getComposer(), 0);
    }

    /** The header's dropdown of views, shown while the menu state is on. */
    public static void headerMenu(LibraryViewModel viewModel, cx1 composer, int changed) {
        LibraryScreenPartsKt.HeaderMenu(viewModel, composer.getComposer(), 0);
    }

    /** The header's overflow button. */
    public static void headerOverflow(LibraryViewModel viewModel, Action onMenuAction, cx1 composer, int changed) {
        LibraryScreenPartsKt.HeaderOverflow((Function0) onMenuAction, composer.getComposer(), 0);
    }

    /** The refresh action of the model, remembered while the model stays. */
    public static Action rememberRefresh(LibraryViewModel viewModel, cx1 composer, int changed) {
        Object cached = composer.getComposer().rememberedValue();
        if (cached == Composers.EMPTY || ((LibraryAction) cached).viewModel != viewModel) {
            cached = new LibraryAction(viewModel, 19);
            composer.getComposer().updateRememberedValue(cached);
        }
        return (Action) cached;
    }
}
