package unnamed;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** The language settings that translation starts from, before the app installs its own readers. */
public final class LanguageSettingSupplier implements Function0<Object> {
    /**
     * 8: the language tag chosen in the app's settings, null as no reader of the settings is
     * installed yet; 9: the system's language tags in preference order.
     */
    public final int kind;

    public LanguageSettingSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 8:
                return null;
            case 9: {
                LocaleList locales = LocaleList.getDefault();
                List<String> tags = new ArrayList<>(locales.size());
                for (int i = 0; i < locales.size(); i++) {
                    tags.add(locales.get(i).toLanguageTag());
                }
                return tags;
            }
            default:
                throw new IllegalStateException("no language setting variant " + this.kind);
        }
    }
}
