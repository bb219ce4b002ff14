package unnamed;

/** How much of a model is on the device against how much it needs. */
public final class ModelInfo {
    public final int available;
    public final int required;

    public ModelInfo(int available, int required) {
        this.available = available;
        this.required = required;
    }
}
