// Stand-in under a minified name for a pager's scrollable state: the scroll state that the pager's
// scroll modifier (cu5.a) drives, handing every call on to state; pager is the pager it scrolls.
package unnamed

/** The scrollable state of a pager. */
class ep6(state: iu5, @JvmField val pager: fp6) : iu5 by state
