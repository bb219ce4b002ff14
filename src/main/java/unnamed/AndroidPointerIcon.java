/*
 * Immutable PointerIconSource keyed by one int pointer type. Two instances are equal exactly when
 * both are this very class and hold the same type, and the hash is the type value itself.
 */
package unnamed;

public final class AndroidPointerIcon implements PointerIconSource {
    public final int pointerType;

    public AndroidPointerIcon(int pointerType) {
        this.pointerType = pointerType;
    }

    /**
     * Matches on the exact runtime class rather than instanceof, so only AndroidPointerIcon
     * instances can compare equal. A null argument yields a null class and returns false.
     */
    public final boolean equals(Object o) {
        if (this != o) {
            Class<?> cls = o != null ? o.getClass() : null;
            if (!AndroidPointerIcon.class.equals(cls)) {
                return false;
            }
            o.getClass();
            if (this.pointerType != ((AndroidPointerIcon) o).pointerType) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.pointerType;
    }

    public final String toString() {
        return FormatUtils.wrap("AndroidPointerIcon(type=", this.pointerType, ")");
    }
}
