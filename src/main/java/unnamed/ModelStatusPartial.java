package unnamed;

/** Only part of the model is on the device: available of the required amount. */
public final class ModelStatusPartial extends ModelStatus {
    public final int available;
    public final int required;

    public ModelStatusPartial(int available, int required) {
        this.available = available;
        this.required = required;
    }
}
