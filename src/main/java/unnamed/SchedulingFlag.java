package unnamed;

/**
 * A condition the device must meet before scheduled uploads of a priority run.
 */
public enum SchedulingFlag {
    /** The device is idle. */
    DEVICE_IDLE
}
