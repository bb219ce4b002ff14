package unnamed

/** Sends a [Request] through a service's client. */
object RequestExecutor {
    /** Sends [request] through [client] with [label] and [flag]; gives what the client gives. */
    suspend fun execute(client: ServiceHolder.Client, request: Request, label: String, flag: Boolean): Any? =
        client.execute(request, label, flag)
}

/** A service, with the [client] its requests go through. */
interface ServiceHolder {
    val client: Client

    /** Sends one request with its label and flag. */
    fun interface Client {
        suspend fun execute(request: Request, label: String, flag: Boolean): Any?
    }
}
