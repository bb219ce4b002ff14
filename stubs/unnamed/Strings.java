// Stand-in for androidx.compose.ui.res.StringResources_androidKt.stringResource under a made-up
// name: the text of a string resource in the configuration of the composition's context. Each call
// hands on to the real function with the real Composer behind the app's wrapper.
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** String resources read in a composition. */
public final class Strings {

    private Strings() {
    }

    /** stringResource(id): the resource's text. */
    public static String resource(int id, cx1 composer) {
        return StringResources_androidKt.stringResource(id, composer.getComposer(), 0);
    }

    /** stringResource(id, args): the resource's text with args put into its format specifiers. */
    public static String formatted(int id, Object[] args, cx1 composer) {
        return StringResources_androidKt.stringResource(id, args, composer.getComposer(), 0);
    }

    /** StringsKt.isBlank: whether text is empty or holds only whitespace. */
    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** A string template of five parts: the text parts with the two floats as Kotlin prints them. */
    public static String concat(String first, float second, String third, float fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
