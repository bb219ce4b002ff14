package unnamed

/** Where a TranslationShareSync's owner keeps its shares; the sync holds it and calls nothing on it. */
class ShareStore
