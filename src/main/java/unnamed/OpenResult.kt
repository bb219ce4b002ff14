package unnamed

import android.os.ParcelFileDescriptor
import java.io.File

/** A downloaded document ready to open: its file opened read-only, the file, and its sync context when it came from the server. */
typealias OpenResult = Triple<ParcelFileDescriptor, File, MendeleySyncContext?>
