package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A provider picked by kind. Kind 12 gives the SharedPreferences that the family catalog keeps its
 * fetched update in (the app settings' preferences; null before the app has started).
 */
public final class JsonParserFactory implements Function0<Object> {
    public final int kind;

    public JsonParserFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 12:
                return AppSettings.prefs;
            default:
                throw new IllegalArgumentException("no provider of kind " + kind);
        }
    }
}
