package unnamed

import android.net.Uri
import java.io.FilterOutputStream
import java.io.OutputStream

/**
 * What a StreamOpener needs to open one URI: the backend of its scheme, the URI as asked for and
 * as the backend stores it, the monitors watching the storage and the transforms named in the URI.
 */
class OpenContext(
    @JvmField val backend: StorageBackend,
    @JvmField val originalUri: Uri,
    @JvmField val encodedUri: Uri,
    @JvmField val monitors: List<UriMonitor>,
    @JvmField val transforms: List<StreamTransform>,
)

/** A transform of stored bytes (such as compression) that a URI's fragment names. */
interface StreamTransform

/** Watches writes to URIs: outputMonitors holds, under lock, the OutputMonitor of each watched URI. */
class UriMonitor {
    @JvmField val lock = Any()
    @JvmField val outputMonitors: MutableMap<Uri, OutputMonitor> = HashMap()
}

/** Told of every byte written to the URI it watches. */
interface OutputMonitor {
    fun bytesWritten(bytes: ByteArray, offset: Int, length: Int)
}

/** Writes through to out and tells each monitor what was written. */
class MonitoredOutputStream(
    out: OutputStream,
    private val monitors: List<OutputMonitor>,
) : FilterOutputStream(out) {
    override fun write(b: Int) {
        out.write(b)
        val one = byteArrayOf(b.toByte())
        for (monitor in monitors) monitor.bytesWritten(one, 0, 1)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        out.write(b, off, len)
        for (monitor in monitors) monitor.bytesWritten(b, off, len)
    }
}
