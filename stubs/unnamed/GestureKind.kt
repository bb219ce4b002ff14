// Stand-in for the pointer-input library's kind of a detected gesture, under a made-up name; only SWIPE is named.
package unnamed

/** What gesture a page turn came from. */
enum class GestureKind {
    SWIPE,
}
