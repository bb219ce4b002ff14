package unnamed

import kotlinx.coroutines.sync.Mutex

/** One anchor manager's write state: the open PDF, the lock its writes take, and what they have done so far. */
class WriteSession {
    /** Gives the open PDF the anchors are written against. */
    lateinit var doc: suspend () -> PdfPageCache
    lateinit var writeLock: Mutex
    /** Ids of the highlights already landed. */
    lateinit var landed: HashSet<String>
    /** The positions of the highlights whose glyph address is still to be worked out, by id, as JSON ({positions, addressed}). */
    lateinit var keyCache: HashMap<String, String>
}
