package unnamed

/** The state bits a TaskRunner starts with. */
class RunFlags(@JvmField var bits: Int)

/** Holds the listeners that TaskRunner.notifyListeners updates. */
class ListenerSource {
    @JvmField
    val listeners = ArrayList<Any?>()
}

/** A listener that is told to update itself. */
fun interface SampleListener {
    fun update()
}
