package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Set;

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

    public CollapseStore(Function1<? super String, ? extends Set<String>> load,
            Function2<? super String, ? super Set<String>, Unit> save) {
        this.load = load;
        this.save = save;
    }
}
