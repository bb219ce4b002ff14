/*
 * Pairs a list of items with a mutable float weight. The list is stored as given, without a copy.
 */
package unnamed;

import java.util.ArrayList;

public final class WeightedList {
    public final ArrayList items;
    public float weight;

    public WeightedList(float f, ArrayList arrayList) {
        this.items = arrayList;
        this.weight = f;
    }
}
