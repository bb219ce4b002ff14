/*
 * Passes its message to StateAdapter and adds the bj8 type without members of its own.
 */
package unnamed;

public final class ExtendedStateAdapter extends StateAdapter implements bj8 {
    public ExtendedStateAdapter(final fi8 message) {
        super(message);
    }
}
