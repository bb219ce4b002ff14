// Stand-in for code that the Compose compiler writes into Java composables, under a made-up name:
// a string resource read inside its own replace group, and the error of a when branch that no
// value reaches.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Group helpers of the compiled composables. */
public final class GroupHelpers {

    private GroupHelpers() {
    }

    /** The string id, read inside a replace group under key. */
    public static String groupString(ComposeScope composer, int key, int id, ComposeScope reader, boolean unused) {
        composer.startReplaceGroup(key);
        String text = StringResolver.get(id, reader);
        composer.endGroup(false);
        return text;
    }

    /** Opens and closes the replace group under key and returns the error for an unmatched branch. */
    public static RuntimeException unexpectedBranch(int key, ComposeScope composer, boolean unused) {
        composer.startReplaceGroup(key);
        composer.endGroup(false);
        return new NoWhenBranchMatchedException();
    }
}
