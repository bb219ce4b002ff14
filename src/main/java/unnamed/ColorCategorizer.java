package unnamed;

import java.util.Set;

/** Sorts colour components into warm and cool ones by their ids. */
public final class ColorCategorizer {
    public final Set<Long> warmIds;
    public final Set<Long> coolIds;

    public ColorCategorizer(Set<Long> warmIds, Set<Long> coolIds) {
        this.warmIds = warmIds;
        this.coolIds = coolIds;
    }
}
