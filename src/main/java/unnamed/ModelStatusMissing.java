package unnamed;

/** The model is not looked at while the device is not charging. */
public final class ModelStatusMissing extends ModelStatus {
    public static final ModelStatusMissing INSTANCE = new ModelStatusMissing();

    private ModelStatusMissing() {
    }
}
