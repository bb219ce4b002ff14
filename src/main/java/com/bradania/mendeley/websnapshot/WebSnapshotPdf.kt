package com.bradania.mendeley.websnapshot

import unnamed.SnapshotErrorSource

/** Web pages saved as PDF snapshots. */
object WebSnapshotPdf {
    /** A snapshot that could not be made, and [reason] why. */
    class Failed(@JvmField val reason: SnapshotErrorSource, cause: Throwable? = null) :
        Exception("web snapshot failed: " + reason.code, cause)
}
