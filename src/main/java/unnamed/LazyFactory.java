package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Builds one value on demand, chosen by kind, from the single object it was created with. Anything
 * thrown while building reaches the caller unchanged through sneakyThrow.
 */
public final class LazyFactory implements Function0 {
    public final int kind;
    public final Object owner;

    public LazyFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 7:
                    // The sidecar's current bytes, as its store reads and decodes them. The caller
                    // keeps the result in SidecarCache under the sidecar's file.
                    return ((SidecarStorage) this.owner).read();
                case 23:
                    return systemLanguageTags((Context) this.owner);
                default:
                    throw new IllegalStateException("LazyFactory has no kind " + this.kind);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The device's language tags in the user's order of preference, such as ["de-AT", "en-US"].
     * From API 33 these are the system languages, which a per-app language does not change.
     */
    private static ArrayList<String> systemLanguageTags(Context context) {
        LocaleList locales = null;
        if (Build.VERSION.SDK_INT >= 33) {
            LocaleManager localeManager = context.getSystemService(LocaleManager.class);
            if (localeManager != null) {
                locales = localeManager.getSystemLocales();
            }
        }
        if (locales == null) {
            locales = context.getResources().getConfiguration().getLocales();
        }
        ArrayList<String> tags = new ArrayList<>(locales.size());
        for (int index = 0; index < locales.size(); index++) {
            tags.add(locales.get(index).toLanguageTag());
        }
        return tags;
    }

    // Rethrows checked exceptions from the bodies unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
