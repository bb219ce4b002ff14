package unnamed;

import androidx.compose.runtime.State;

/** A change of a state: the state and the input that changes it. */
public final class StateChange {
    public State state;
    public Object input;
}
