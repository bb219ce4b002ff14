/*
 * Snapshots ConfigHolder.value into BASE_VALUE once, when the class initializes.
 */
package unnamed;

public abstract class BaseConstants {
    public static final long BASE_VALUE;

    static {
        int i = ConfigHolder.flags;
        BASE_VALUE = ConfigHolder.value;
    }
}
