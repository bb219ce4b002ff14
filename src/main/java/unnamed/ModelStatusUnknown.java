package unnamed;

/** Nothing can be said: the device is offline, or the engine is in use. */
public final class ModelStatusUnknown extends ModelStatus {
    public static final ModelStatusUnknown INSTANCE = new ModelStatusUnknown();

    private ModelStatusUnknown() {
    }
}
