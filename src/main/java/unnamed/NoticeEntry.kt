package unnamed

/**
 * A family app in the catalog: how it is opened on Android (its package, a URL or a path on the
 * publisher's site), on which platforms it is offered, the rules that decide when its notice
 * shows, and its texts per field and language.
 */
data class NoticeEntry(
    @JvmField val id: String,
    /** The Android package; the app counts as installed when the package manager knows it. */
    @JvmField val packageName: String?,
    @JvmField val androidEnabled: Boolean,
    @JvmField val otherEnabled: Boolean,
    /** A full URL of the app's page for Android; it wins over webPath. */
    @JvmField val url: String?,
    /** The app's page for the other platforms. */
    @JvmField val otherTarget: String?,
    /** A path on the publisher's site, put after the page language's prefix. */
    @JvmField val webPath: String? = null,
    @JvmField val description: String? = null,
    /** The rules that decide when the app's notice shows. */
    @JvmField val items: List<NoticeRule>,
    /** Per field, the texts by language tag; the key "" holds the text for any other language. */
    @JvmField val localizedValues: Map<ProductField, Map<String, String>>,
    /** The fields for which the app's own string resources give a text. */
    @JvmField val fallbackFields: Set<ProductField>,
)
