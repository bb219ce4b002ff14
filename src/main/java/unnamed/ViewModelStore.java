package unnamed;

import java.util.LinkedHashMap;

/** The view-model slots of the screens a navigator shows: one map of models per registered screen. */
public final class ViewModelStore {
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
