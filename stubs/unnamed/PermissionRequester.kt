// Stand-in for androidx.activity.result.ActivityResultLauncher of a permission, under the made-up
// name the app gives it; request(permission) is launch(permission).
package unnamed

import androidx.activity.result.ActivityResultLauncher

typealias PermissionRequester = ActivityResultLauncher<String>

/** Asks the user for [permission]. */
fun PermissionRequester.request(permission: String) = launch(permission)
