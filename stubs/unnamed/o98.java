// Stand-in for androidx.compose.ui.res.StringResources_androidKt under its minified name: c is
// stringResource(id, formatArgs), b stringResource(id).
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** String resources. */
public final class o98 {
    private o98() {
    }

    /** The string id. */
    public static String b(int id, cx1 composer) {
        return StringResources_androidKt.stringResource(id, composer.getComposer(), 0);
    }

    /** The string id formatted with args. */
    public static String c(int id, Object[] args, cx1 composer) {
        return StringResources_androidKt.stringResource(id, args, composer.getComposer(), 0);
    }
}
