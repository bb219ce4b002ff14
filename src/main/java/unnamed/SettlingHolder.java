package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A value that changes until it settles; SuspendTask 18 reports it while it has not settled. */
public final class SettlingHolder {
    /** Where the holder's SettleState is kept. */
    public final Tracker state = new Tracker();
    private final Function0 value;

    public SettlingHolder(Function0 value) {
        this.value = value;
    }

    /** The value as it is now. */
    public Object current() {
        return this.value.invoke();
    }

    /** The SettleState of a SettlingHolder, as a state flow. */
    public static final class Tracker {
        public final MutableStateFlow<Object> flow = StateFlowKt.MutableStateFlow(SettleState.Moving);
    }
}
