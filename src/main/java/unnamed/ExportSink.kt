package unnamed

/** Where a citation copy reports its messages: the one shown while the key is saved, then the confirmation. */
fun interface ExportSink {
    fun show(message: String)
}
