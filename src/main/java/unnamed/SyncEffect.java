package unnamed;

/**
 * LaunchedEffect bodies of the library route that act on a request once, told apart by kind.
 * 3 (route arguments, model, export action, onConsumed, picker visibility): an export request starts
 * the export, a source request shows the picker; either consumes the arguments.
 */
public final class SyncEffect implements BiCallback {
    public final Object request;
    public final LibraryViewModel viewModel;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    public SyncEffect(Object request, LibraryViewModel viewModel, Object third, Object fourth, Object fifth,
            Object continuation, int kind) {
        this.request = request;
        this.viewModel = viewModel;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 3: {
                RouteArgs args = (RouteArgs) request;
                if (args == null || !(args.export || args.pickSource)) {
                    return ca7.a;
                }
                if (args.export) {
                    ((Action) third).invoke();
                }
                if (args.pickSource) {
                    ((MutableValue) fifth).setValue(Boolean.TRUE);
                }
                ((Action) fourth).invoke();
                return ca7.a;
            }
            default:
                throw new IllegalStateException("No sync effect of kind " + kind);
        }
    }
}
