package unnamed;

import java.util.List;

/**
 * A one-argument callback bound to two values, told apart by kind.
 * 10 (picker, model): the source picker's row click, which marks the folder id picked.
 * 11 (model, lazy picked-id state): opens a folder row of the picker, marking it picked.
 * 12 (lazy picker, api): takes the picker's result, the id of the folder chosen as source.
 * 13 (model, onClick): the bottom tabs' handler, which shows the view (a LibraryFilter) tapped.
 * 14 (model, swipe actions): the swipe-action dialog's save, which stores the list and closes it.
 */
public final class BoundValueHandler implements ValueHandler {
    public final Object first;
    public final Object second;
    public final int kind;

    public BoundValueHandler(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 10:
                ((SourcePicker) first).picked.setValue(value);
                break;
            case 11:
                ((MutableValue) ((LazyValue) second).getValue()).setValue(value);
                break;
            case 12:
                ((SourcePicker) ((LazyValue) first).getValue()).choose((String) value);
                break;
            case 13:
                ((LibraryViewModel) first).selectLibraryFilter((LibraryFilter) value);
                break;
            case 14: {
                LibraryViewModel model = (LibraryViewModel) first;
                SwipeActionDialogs.save(model.getAppContext(), (List) value);
                model.swipeActions.setValue(null);
                break;
            }
            default:
                throw new IllegalStateException("No bound handler of kind " + kind);
        }
        return ca7.a;
    }
}
