package unnamed

/** One document's translation share as TranslationShareSync works on it: the document, its local plan and the share. */
class ShareSession(val document: ShareDocument, val plan: SharePlan, val share: ShareConnection)
