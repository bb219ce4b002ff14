// Stand-in for androidx.compose.ui.res.StringResources_androidKt.stringResource under a made-up
// name: the text of a string resource in the configuration of the composition's context.
package unnamed;

/** String resources read in a composition. */
public final class StringResolver {

    private StringResolver() {
    }

    /** stringResource(id): the resource's text. */
    public static String get(int id, cx1 composer) {
        return Strings.resource(id, composer);
    }

    /** Same as get, under the name the reader's banners use. */
    public static String stringResource(int id, cx1 composer) {
        return Strings.resource(id, composer);
    }
}
