package unnamed;

/** An action of a list's edit bar, shown as its icon. */
public final class EditAction {
    public final EditIcon icon;

    public EditAction(EditIcon icon) {
        this.icon = icon;
    }
}
