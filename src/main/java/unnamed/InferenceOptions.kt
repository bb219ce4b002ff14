package unnamed

/**
 * Where AI requests run: on the user's own key ([KeySource.OWN_KEY]) with the provider
 * [providerId] ("other" for one not in the known list), or on this device; [supported] tells
 * whether this device can run the model itself.
 */
class InferenceOptions(
    @JvmField val target: KeySource,
    @JvmField val providerId: String?,
    @JvmField val supported: Boolean,
)
