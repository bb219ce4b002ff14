package unnamed;

/**
 * A button action on a session controller followed by a callback; kind 8 cancels the pending
 * session and then runs the callback.
 */
public final class ControllerCallbackAction implements nv1 {
    public final SessionController controller;
    public final nv1 callback;
    public final int kind;

    public ControllerCallbackAction(SessionController controller, nv1 callback, int kind) {
        this.controller = controller;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 8) {
            throw new IllegalStateException("No controller action of kind " + kind);
        }
        controller.cancel();
        callback.invoke();
        return ca7.a;
    }
}
