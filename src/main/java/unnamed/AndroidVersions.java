/*
 * Flags whether the running device reports SDK level 34 or higher.
 */
package unnamed;

import android.os.Build;

public abstract class AndroidVersions {

    public static final boolean isAndroid14OrNewer = Build.VERSION.SDK_INT >= 34;
}
