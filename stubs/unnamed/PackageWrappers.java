// Stand-in for com.google.android.gms.common.wrappers.Wrappers under a made-up name: of(context)
// gives the process's one package-manager wrapper, as Wrappers.packageManager does. It is a real
// PackageManagerWrapper and exposes the context it wraps.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

/** The package-manager wrapper of the application. */
public final class PackageWrappers extends PackageManagerWrapper {

    private static PackageWrappers shared;

    /** The context the wrapper reads the package manager from: the application context when there is one. */
    public final Context context;

    private PackageWrappers(Context context) {
        super(context);
        this.context = context;
    }

    /** The wrapper, made on the first call from the application context (or the given one when it has none). */
    public static synchronized PackageWrappers of(Context context) {
        if (shared == null) {
            Context application = context.getApplicationContext();
            shared = new PackageWrappers(application != null ? application : context);
        }
        return shared;
    }
}
