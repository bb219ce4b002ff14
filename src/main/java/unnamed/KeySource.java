package unnamed;

/**
 * Which engine answers AI requests: the user's own key with a cloud provider, or this device.
 * The own-key settings store the constant name ("bradania.ai.ownKey.engine"); no stored choice
 * means the device answers.
 */
public enum KeySource {
    /** Requests go to the provider of the key the user entered. */
    OWN_KEY,
    /** Requests are answered by the model on this device. */
    THIS_DEVICE
}
