package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * State of crash reporting: whether Sentry runs, and the context it starts with. The analytics
 * sharing listener (MultiLambda kind 28) starts and stops Sentry to follow the setting.
 */
public final class Crash {
    /** True between Sentry's start and its close. */
    public static volatile boolean sentryStarted;

    /** The application context Sentry starts with; while null, Sentry is not started. */
    public static volatile Context appContext;

    private Crash() {
    }

    /**
     * Names the build that reports, in Sentry's release form "package@versionName+versionCode",
     * for example "com.bradania.mendeley@2.1+57". The package alone when the package manager does
     * not know this app.
     */
    public static String createReporter(Context context) {
        String packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            long versionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
            return packageName + "@" + info.versionName + "+" + versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
