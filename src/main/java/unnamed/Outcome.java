/*
 * Holds a boolean flag and an optional Throwable. PRESENT and ABSENT are shared instances with no
 * error and flag true and false, but both stay null when RuntimeFlags.skipSharedInstances is set.
 */
package unnamed;

public final class Outcome {
    public static Outcome ABSENT;
    public static Outcome PRESENT;
    public final boolean flag;
    public final Throwable error;

    static {
        if (RuntimeFlags.skipSharedInstances) {
            ABSENT = null;
            PRESENT = null;
        } else {
            ABSENT = new Outcome(null, false);
            PRESENT = new Outcome(null, true);
        }
    }

    public Outcome(Throwable error, boolean flag) {
        this.flag = flag;
        this.error = error;
    }
}
