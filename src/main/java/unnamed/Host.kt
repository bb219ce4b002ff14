package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/** Sends requests through [client], at most [semaphore]'s permits at a time. */
class Host(private val client: OkHttpClient, private val semaphore: Semaphore = Semaphore(1)) {
    /** Sends [request] and hands its body (null when it has none) to [callback]; returns the callback's result. */
    suspend fun resume(request: Request, callback: DrawFunction): Any? {
        semaphore.acquire()
        try {
            val body = withContext(Dispatchers.IO) { client.newCall(request.request).execute().use { it.body?.string() } }
            return callback.invoke(body)
        } finally {
            semaphore.release()
        }
    }
}
