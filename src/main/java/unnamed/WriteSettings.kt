package unnamed

/** The settings a write of bytes reads: [enabled] is handed to the session with each write. */
class WriteSettings(val enabled: Boolean)
