package unnamed

/**
 * This device's reading state of a document, carried in its ink by [InkSyncer]: the device's id,
 * where its current state comes from as JSON text (null when there is none), and where the
 * merged state goes.
 */
class DeviceState(
    val deviceId: String,
    val stateProvider: () -> String?,
    val stateSink: (String) -> Unit,
)
