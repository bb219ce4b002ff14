package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Selection state is set and queried per menu (MenuBuilder).
 */
public interface SelectionListener {
    void setSelected(MenuBuilder item, boolean selected);

    boolean isSelected(MenuBuilder item);
}
