package unnamed;

/**
 * A task posted to a handler, by kind: 13 tells the read-aloud player (second) that the engine
 * began making the sound of the utterance (first).
 */
public final class LayoutUpdateTask implements Runnable {
    private final Object first;
    private final Object second;
    public final int kind;

    public LayoutUpdateTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 13) {
            throw new IllegalStateException("No layout update task of kind " + kind);
        }
        ((ReadAloudPlayer) second).utteranceStarted((String) first);
    }
}
