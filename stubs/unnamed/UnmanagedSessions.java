package unnamed;

import android.util.SparseArray;

/** The glance sessions run outside a widget's lifecycle, by widget id; a is their lock, b the sessions. */
public final class UnmanagedSessions {
    public static final Object a = new Object();
    public static final SparseArray<Object> b = new SparseArray<>();

    private UnmanagedSessions() {
    }
}
