package unnamed;

public final class SyncController2 {

    public final CoroutineScope2 scope;
    public final ContextFactory canRun;
    public final ContextFactory onStart;
    public final ContextCoroutine onStop;
    public final ConnectivityCheck repository;
    public final DrawFunction dispatcher;
    public final SearchJob eventSink;
    public final MutableState2 stateFlow;
    public ReferenceContext pendingEvent;

    public SyncController2(CoroutineScope2 scope, ContextFactory canRun, ContextFactory onStart, ContextCoroutine onStop, ConnectivityCheck repository, DrawFunction dispatch, SearchJob eventSink) {
        this.scope = scope;
        this.canRun = canRun;
        this.onStart = onStart;
        this.onStop = onStop;
        this.repository = repository;
        this.dispatcher = dispatch;
        this.eventSink = eventSink;
        this.stateFlow = ObservableStates.of(SyncIdle.INSTANCE);
    }

    public final void drainPending() {
        SyncState state = getState();
        if ((state instanceof SyncTaskState && ((SyncTaskState) state).task.phase() instanceof ActivePhase) || EqualityUtils.areEqual(state, SyncRunning.INSTANCE)) {
            return;
        }
        setState(SyncIdle.INSTANCE);
        ReferenceContext pending = this.pendingEvent;
        if (pending != null) {
            this.pendingEvent = null;
            process(pending);
        }
    }

    public final SyncState getState() {
        return (SyncState) this.stateFlow.getValue();
    }

    public final void setState(SyncState state) {
        this.stateFlow.setValue(state);
    }

    public final void process(ReferenceContext event) {
        if (!((Boolean) this.canRun.invoke()).booleanValue()) {
            setState(SyncUnavailable.INSTANCE);
        } else {
            setState(SyncRunning.INSTANCE);
            CoroutineBuilders.launch(this.scope, null, null, new TaskCoroutine(event, this, null, 20), 3);
        }
    }
}
