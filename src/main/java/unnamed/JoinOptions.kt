package unnamed

/** How TextJoiner joins element texts: [separator] goes between two non-empty texts. */
class JoinOptions(@JvmField val separator: String)
