package unnamed;

/** Where the second reader screen goes back to: back runs when a selection is dismissed. */
public final class ReaderNavigator {
    public final nv1 back;

    public ReaderNavigator(nv1 back) {
        this.back = back;
    }
}
