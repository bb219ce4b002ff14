package unnamed

import android.content.Context
import android.os.ParcelFileDescriptor
import com.bradania.mendeley.MainActivity
import java.io.File

/** What a file is handed on for. */
enum class FileAction {
    /** Shown in the app's reader. */
    OPEN,
}

/** Hands downloaded files to the app's reader. */
object FileLauncher {
    /** Whether [action] can be carried out now: the main window, which shows the reader, is up. */
    @JvmStatic
    fun canRun(action: FileAction): Boolean = MainActivity.initialized

    /** Opens [file] in the main window's reader, as a library paper without a sync context. */
    @JvmStatic
    fun launch(context: Context, file: File): Boolean {
        PaperOpener.instance.openFile(OpenResult(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), file, null))
        return true
    }
}
