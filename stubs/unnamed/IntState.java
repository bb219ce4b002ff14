// Stands in for androidx.compose.runtime.MutableIntState under a made-up name: an int snapshot
// state read with get and written with set. It is that interface, so Compose records its reads;
// ng4, the same state under its minified name, is the one class that holds it.
package unnamed;

import androidx.compose.runtime.MutableIntState;

/** A readable and writable int state. */
public interface IntState extends MutableIntState {

    default int get() {
        return getIntValue();
    }

    default void set(int value) {
        setIntValue(value);
    }

    /** A new state holding value: the minified int state ng4, which is one of these. */
    static IntState of(int value) {
        return new ng4(value);
    }
}
