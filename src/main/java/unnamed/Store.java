package unnamed;

/** The store an account bought Pro in, as telemetry reports it. */
public enum Store {
    PLAY("play"),
    APP_STORE("app_store"),
    PADDLE("paddle");

    public final String label;

    Store(String label) {
        this.label = label;
    }
}
