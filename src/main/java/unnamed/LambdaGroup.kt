package unnamed

/** A one-argument callback chosen by [kind]; kind 8 is the translation doorbell, given a [DoorbellRequest]. */
class LambdaGroup(val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        // No doorbell service is reachable from this build, so the ring is not delivered.
        8 -> {
            argument as DoorbellRequest
            false
        }
        else -> throw IllegalArgumentException("no callback of kind $kind")
    }
}
