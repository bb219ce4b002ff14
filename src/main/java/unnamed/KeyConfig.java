package unnamed;

/**
 * The user's own AI key together with the provider and model it is used with. Provider and model
 * are null where none was chosen.
 */
public final class KeyConfig {
    /** Id of the provider the key belongs to. */
    public final String provider;
    /** The model requests ask for. */
    public final String model;
    /** The key itself, as the user entered it. */
    public final String keyData;

    public KeyConfig(String provider, String model, String keyData) {
        this.provider = provider;
        this.model = model;
        this.keyData = keyData;
    }
}
