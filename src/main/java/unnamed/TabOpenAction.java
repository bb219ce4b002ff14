package unnamed;

/**
 * Opens tab's page from the narrow list of pages (kind 26): tab becomes the selected page and the
 * page is shown in place of the list.
 */
public final class TabOpenAction implements nv1 {
    public final SettingsTab tab;
    public final MutableStateBox selected;
    public final MutableStateBox pageOpen;
    public final int kind;

    public TabOpenAction(SettingsTab tab, MutableStateBox selected, MutableStateBox pageOpen, int kind) {
        this.tab = tab;
        this.selected = selected;
        this.pageOpen = pageOpen;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        selected.setValue(tab);
        pageOpen.setValue(Boolean.TRUE);
        return ca7.a;
    }
}
