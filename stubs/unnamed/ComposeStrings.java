// Stand-in for two small helpers that the compiled library screen shares among its calls: a string
// resource read inside its own replace group (startReplaceGroup, stringResource, end), and the
// concatenation of three strings. The resource read hands on to
// androidx.compose.ui.res.StringResources_androidKt.stringResource.
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** String helpers of the library screen. */
public final class ComposeStrings {

    private ComposeStrings() {
    }

    /**
     * Opens a replace group under key on groupComposer, reads the string resource id with
     * composer, and closes the group again (closing a node instead when isNode is true).
     */
    public static String groupedString(cx1 groupComposer, int key, int id, cx1 composer, boolean isNode) {
        groupComposer.getComposer().startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, composer.getComposer(), 0);
        groupComposer.close(isNode);
        return text;
    }

    /** first + middle + last; a null part is written as "null", as a Kotlin string template does. */
    public static String join3(String first, String middle, String last) {
        return new StringBuilder().append(first).append(middle).append(last).toString();
    }
}
