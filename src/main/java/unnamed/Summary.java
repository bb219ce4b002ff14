package unnamed;

/** An issue that keeps translation from running, with a text for the user. */
public final class Summary {
    public final String message;

    public Summary(String message) {
        this.message = message;
    }
}
