package unnamed;

/** Switches of the library screen that composables read as state. */
public final class Flags {
    /** Whether signed-in users get the promo slot under the list. */
    public static final MutableValue promoEnabled = States.mutable(Boolean.FALSE);

    private Flags() {
    }

    /** Sets a switch held in box. */
    public static void setFlag(MutableStateBox box, boolean value) {
        box.setValue(Boolean.valueOf(value));
    }
}
