package unnamed;

/** The model is on the device: at least 90% of what it needs is there. */
public final class ModelStatusReady extends ModelStatus {
    public static final ModelStatusReady INSTANCE = new ModelStatusReady();

    private ModelStatusReady() {
    }
}
