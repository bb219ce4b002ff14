package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The collapsed folders of the library scope on screen, loaded and saved through two functions. */
public final class CollapseStore {
    /** Reads the collapsed folder ids of a scope key. */
    public final Function1<? super String, ? extends Set<String>> load;
    /** Writes the collapsed folder ids of a scope key. */
    public final Function2<? super String, ? super Set<String>, Unit> save;
    /** The scope whose state is held; "" until one is loaded. */
    public final MutableState<String> scopeKey =
            SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    /** The collapsed folder ids loaded or changed so far, by scope key. */
    public final HashMap<String, Set<String>> foldedByMode = new HashMap<>();
    /** Bumped on every change of foldedByMode, so readers of it recompose. */
    public final ng4 revision = new ng4(0);
    /** Set once the first collapse or expand was logged. */
    public static final AtomicBoolean foldLogged = new AtomicBoolean(false);

    public CollapseStore(Function1<? super String, ? extends Set<String>> load,
            Function2<? super String, ? super Set<String>, Unit> save) {
        this.load = load;
        this.save = save;
    }

    /** The collapsed folder ids of scope key: as changed here, else as load reads them. */
    public Set<String> foldedFor(String key) {
        Set<String> folded = foldedByMode.get(key);
        if (folded == null) {
            folded = load.invoke(key);
            foldedByMode.put(key, folded);
        }
        return folded;
    }
}
