package unnamed;

import kotlin.jvm.functions.Function1;

/** The strip over the library list: the selected folder's sub-folders, each opened by a tap. */
public final class DocumentLists {
    private DocumentLists() {
    }

    /** onEvent hears of each folder opened; onOpen and onFocusSearch belong to the list rows. */
    public static void documentList(LibraryViewModel viewModel, BiCallback onOpen, ValueHandler onEvent,
            Action onFocusSearch, cx1 composer, int changed) {
        Function1 events = onEvent != null ? onEvent : (Function1<Object, Object>) value -> ca7.a;
        LibraryScreenPartsKt.FolderChips(viewModel, events, composer.getComposer(), 0);
    }
}
