package unnamed;

/** Routes an incoming document to the import: the request being imported is held in state. */
public final class ImportRouter {
    public static final MutableState2 state = StateFactory.create(null);

    private ImportRouter() {
    }

    /** Holds request as the one being imported and starts the target's picker, then tells done. */
    public static void route(IncomingRequest request, String target, ResultLauncher launcher, ActivityCallback done) {
        state.setValue(request);
        if (launcher != null) {
            launcher.launch(target);
        }
        done.invoke(request);
    }
}
