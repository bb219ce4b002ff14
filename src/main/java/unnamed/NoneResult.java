package unnamed;

/** The outcome of looking for a paper when nothing matched. */
public final class NoneResult implements PaperState {
    public static final NoneResult INSTANCE = new NoneResult();

    private NoneResult() {
    }
}
