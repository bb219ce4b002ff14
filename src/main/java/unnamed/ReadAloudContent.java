package unnamed;

/**
 * The composable bodies of the read-aloud player; kind 0, the only kind, is the content of its
 * bar: the controls of player (ReaderScreenPartsKt.ReadAloudControls).
 */
public final class ReadAloudContent implements dw1 {
    private final ReadAloudPlayer player;
    public final int kind;

    public ReadAloudContent(ReadAloudPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind != 0) {
            throw new IllegalStateException("No read-aloud content of kind " + kind);
        }
        cx1 scope = (cx1) composer;
        if (scope.R(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            ReaderScreenPartsKt.ReadAloudControls(player, scope.getComposer(), 0);
        } else {
            scope.U();
        }
        return ca7.a;
    }
}
