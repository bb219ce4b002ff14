package unnamed;

/** Shows tab's page beside the list of pages (kind 12): tab becomes the selected page. */
public final class TabSelectAction implements nv1 {
    public final SettingsTab tab;
    public final MutableStateBox selected;
    public final int kind;

    public TabSelectAction(SettingsTab tab, MutableStateBox selected, int kind) {
        this.tab = tab;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        selected.setValue(tab);
        return ca7.a;
    }
}
