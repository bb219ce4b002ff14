/*
 * Tests an int for membership in a set; the int is boxed to Integer, so a set of Long values never
 * matches.
 */
package unnamed;

import java.util.Set;
import java.util.function.IntPredicate;

public final class SetMembershipPredicate implements IntPredicate {
    public final Set set;

    public SetMembershipPredicate(Set set) {
        this.set = set;
    }

    @Override
    public final boolean test(int value) {
        return this.set.contains(value);
    }
}
