package unnamed;

/** How far the multilingual embedding model is on this device (SuspendTask 20). */
public abstract class ModelStatus {
}
