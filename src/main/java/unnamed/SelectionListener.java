package unnamed;

/**
 * Selection state is set and queried per SelectableItem.
 */
public interface SelectionListener {
    void setSelected(SelectableItem item, boolean selected);

    boolean isSelected(SelectableItem item);
}
