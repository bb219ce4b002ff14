package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import java.util.LinkedHashMap;

/** The view-model slots of the screens a navigator shows: one map of models per registered screen. */
public final class ViewModelStore {
    /** Saves a store as its slots and restores it from them. */
    public static final Saver SAVER = SaverKt.Saver((scope, store) -> ((ViewModelStore) store).models,
            saved -> {
                ViewModelStore store = new ViewModelStore();
                store.models.putAll((LinkedHashMap) saved);
                return store;
            });

    /** The navigator the store's screens are shown in; null at the top. */
    public ScreenNavigator owner;

    private final LinkedHashMap<Object, LinkedHashMap<String, Object>> models = new LinkedHashMap<>();

    /** Makes a slot for screen; a screen registered again keeps the models it has. */
    public void register(Object screen) {
        if (!this.models.containsKey(screen)) {
            this.models.put(screen, new LinkedHashMap<>());
        }
    }

    /** Drops screen's slot and the models in it. */
    public void release(Object screen) {
        this.models.remove(screen);
    }
}
