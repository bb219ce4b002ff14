package unnamed;

/**
 * The type of a device description; ThisDevice is the one naming the device the app runs on by
 * its model string.
 */
public interface DeviceModel {
}
