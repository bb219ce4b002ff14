package unnamed;

public final class SuspendingCallWrapper extends ts0 {
    public StateFlowHolder spilledOwner;
    public pp1 spilledArgument;
    public ad6 spilledState;
    public ki2 spilledKey;
    public Object spilledValue;
    public Object result;
    public int label;
    public final StateFlowHolder owner;

    public SuspendingCallWrapper(StateFlowHolder stateFlowHolder, rs0 continuation) {
        super(continuation);
        this.owner = stateFlowHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
