/*
 * Holds a list, a flag and an index array; a null list throws at getClass.
 */
package unnamed;

import java.util.List;

public final class ListFlagsHolder {
    public final List items;

    public final boolean flag;

    public final int[] indices;

    public ListFlagsHolder(List items, boolean flag, int[] indices) {
        items.getClass();
        this.items = items;
        this.flag = flag;
        this.indices = indices;
    }
}
