package unnamed;

import kotlin.Unit;

/** Callbacks of the read-aloud player on its connection, by kind: 0 asks for the audio focus, 1 gives it back. */
public final class ConnectionCallback implements nv1 {
    private final PlayerConnection connection;
    public final int kind;

    public ConnectionCallback(PlayerConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                connection.requestFocus();
                break;
            case 1:
                connection.abandonFocus();
                break;
            default:
                throw new IllegalStateException("No connection callback of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
