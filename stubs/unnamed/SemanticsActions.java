// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt under another made-up name: the
// references of its delegated properties, the same array as PrefKeys.KEYS.
package unnamed;

/** The delegated semantics properties. */
public final class SemanticsActions {
    /** SemanticsPropertiesKt's $$delegatedProperties, as PrefKeys.KEYS. */
    public static final PropertyRef[] properties = PrefKeys.KEYS;

    private SemanticsActions() {
    }
}
