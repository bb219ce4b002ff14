package unnamed;

import java.util.List;

/** The items of the context menu that follow its fixed ones. */
public final class ContextMenuItems {
    private ContextMenuItems() {
    }

    /** A line above the items, when there are any. */
    public static void separator(List items, cx1 composer, int changed) {
        composer.b0(1263041592);
        if (!items.isEmpty()) {
            Dividers.horizontal(null, 0F, 0L, composer, 0, 7);
        }
        composer.s();
    }

    /** One menu item for each Item; a click runs it and closes the menu through dismiss. */
    public static void items(List items, nv1 dismiss, cx1 composer, int changed) {
        for (Object entry : items) {
            Item item = (Item) entry;
            composer.Y(-1433090478, item);
            um0 label = s1a.f(-1433090477, (dw1) (c, ch) -> {
                ReaderPanels.text(item.label, (cx1) c);
                return ca7.a;
            }, composer);
            sg.b(label, (nv1) () -> {
                dismiss.invoke();
                return item.action.invoke();
            }, null, null, null, false, null, null, composer, 0, 500);
            composer.p(false);
        }
    }

    /** A menu item: its label and action. */
    public static final class Item {
        public final String label;
        public final nv1 action;

        public Item(String label, nv1 action) {
            this.label = label;
            this.action = action;
        }
    }
}
