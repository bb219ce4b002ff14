/*
 * Supplies a shared StateSnapshot built with 0 and fresh default ones.
 */
package unnamed;

public abstract class StateHolder2 {
    public static final StateSnapshot INITIAL_STATE = new StateSnapshot(0);

    public static final StateSnapshot createInitialState() {
        return new StateSnapshot();
    }
}
