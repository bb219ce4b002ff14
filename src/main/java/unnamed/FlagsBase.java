/*
 * Turns a bit mask into two booleans at construction, where a set bit switches the matching flag
 * off.
 */
package unnamed;

public abstract class FlagsBase {
    public final boolean enabledFirst;
    public final boolean enabledSecond;

    /**
     * Bit 1 clears enabledFirst and bit 2 clears enabledSecond. For example, a mask of 2 gives
     * true and false, and 0 leaves both true.
     */
    public FlagsBase(int i) {
        boolean z = true;
        boolean z2;
        if ((i & 1) == 0) {
            z2 = true;
        } else {
            z2 = false;
        }
        this.enabledFirst = z2;
        if ((i & 2) != 0) {
            z = false;
        }
        this.enabledSecond = z;
    }
}
