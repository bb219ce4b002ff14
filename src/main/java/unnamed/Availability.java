package unnamed;

/** Whether a paper's file is kept on this device. */
public enum Availability {
    ON_DEVICE,
    NOT_ON_DEVICE
}
