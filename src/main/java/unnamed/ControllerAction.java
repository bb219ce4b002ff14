package unnamed;

/** A button action on a session controller; kind 6 stops the running session. */
public final class ControllerAction implements nv1 {
    public final int kind;
    public final SessionController controller;

    public ControllerAction(int kind, SessionController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        if (kind != 6) {
            throw new IllegalStateException("No controller action of kind " + kind);
        }
        controller.stop();
        return ca7.a;
    }
}
