package unnamed;

import android.content.Context;

/** Finds the local text model of the app. */
public final class ModelRegistry {
    public static final ModelRegistry INSTANCE = new ModelRegistry();

    private ModelRegistry() {
    }

    /** The model installed for context (ModelFiles.findModel). */
    public static TextModel forContext(Context context) {
        return new TextModel(ModelFiles.findModel(context));
    }
}
