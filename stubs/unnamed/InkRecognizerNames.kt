// Stand-ins for ML Kit digital-ink internals (not served) that InkRecognizerSupplier wires up:
// the model downloader over OkHttp, the executor client, the recogniser options and client. Each
// keeps what it is given; the recognising itself is MlKitDigitalInk's b41.
package unnamed

import android.content.Context
import com.google.android.gms.internal.mlkit_vision_digital_ink.a
import java.util.concurrent.Executor

/** Options of a recogniser (which model, which language). */
open class RecognizerConfig

/** Runs ML Kit's background work on [executor]. */
class ExecutorClient(@JvmField val executor: Executor)

/** Downloads model files with the OkHttp [client]. */
class HttpDownloader(@JvmField val client: HttpClient)

/** A recogniser made from its model downloader [bridge] and [config]. */
class InkRecognizerClient(@JvmField val context: Context, @JvmField val bridge: a, @JvmField val config: RecognizerConfig)
