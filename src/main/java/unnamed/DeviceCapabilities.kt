package unnamed

import android.os.Build

/** What this device can do. */
object DeviceCapabilities {
    /**
     * Whether the device can run the on-device model: it needs a 64-bit ABI. A test or the app may
     * replace the check.
     */
    @JvmField
    var localInference: () -> Boolean = { Build.SUPPORTED_64_BIT_ABIS.isNotEmpty() }
}
