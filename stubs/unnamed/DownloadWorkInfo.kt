// Stand-in for androidx.work.WorkInfo, WorkInfo.State and Data under the made-up names the app
// gives them; readInt(default, key) is Data.getInt(key, default) and readString(key) is
// Data.getString(key).
package unnamed

import androidx.work.Data
import androidx.work.WorkInfo

typealias DownloadWorkInfo = WorkInfo

typealias DownloadWorkState = WorkInfo.State

/** The int under [key], or [default] when there is none. */
fun Data.readInt(default: Int, key: String): Int = getInt(key, default)

/** The string under [key], or null when there is none. */
fun Data.readString(key: String): String? = getString(key)
