// Stand-in for reading the locale of LocalConfiguration in a composable, under a made-up name.
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Locale;

/** The locale a composable shows. */
public final class LocaleKit {

    private LocaleKit() {
    }

    /** The first locale of the configuration where composer stands. */
    public static Locale currentLocale(ComposeScope composer) {
        Configuration configuration = (Configuration) composer.consume(
                AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return configuration.getLocales().get(0);
    }
}
