/*
 * Wraps a caught throwable so it can be passed around as a value.
 */
package unnamed;

public final class FailureHolder {
    public final Throwable error;

    public FailureHolder(final Throwable e) {
        this.error = e;
    }
}
