package unnamed

/** One translation in a share: its text, the model and pipeline that made it, and when ("at"). */
data class SharedTranslation(val text: String, val model: String?, val pipeline: Int, val date: String)
