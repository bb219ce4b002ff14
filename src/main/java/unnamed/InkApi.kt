package unnamed

/** The account client that an ink sync ([runInkSync]) reads and writes the server's ink through. */
typealias InkApi = AccountStore

/** A colour as applyColor sets it: ARGB. */
typealias InkColor = Int
