package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Asks the unlock check to run again, for example after the desktop link was shared. The screens
 * that show the unlocked state add a listener; each gets the force flag.
 */
public final class Unlocker {
    /** The listeners, each a Function1 taking the force flag as a Boolean. */
    public static final CopyOnWriteArrayList<Function1> listeners = new CopyOnWriteArrayList<>();

    private Unlocker() {
    }

    /** Tells every listener to check the unlock again; force skips any cached answer. */
    public static void refresh(boolean force) {
        for (Function1 listener : listeners) {
            listener.invoke(Boolean.valueOf(force));
        }
    }
}
