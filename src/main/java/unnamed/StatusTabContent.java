package unnamed;

import kotlin.jvm.functions.Function2;

/** The body of one reading status tab: the status and its count, in the selected colors when selected. */
public final class StatusTabContent implements Function2<Object, Object, Object> {
    public final ReadFilter status;
    public final int count;
    public final boolean selected;

    public StatusTabContent(ReadFilter status, int count, boolean selected) {
        this.status = status;
        this.count = count;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        if ((((Integer) changed).intValue() & 3) == 2 && scope.getSkipping()) {
            scope.skipToGroupEnd();
            return ca7.a;
        }
        LibraryScreenPartsKt.StatusTabLabel(status, count, selected, scope.getComposer(), 0);
        return ca7.a;
    }
}
