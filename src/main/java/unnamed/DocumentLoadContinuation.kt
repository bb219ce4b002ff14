/*
 * Two ways to load a document by path: one calls DocumentLoader.load directly, the other runs a
 * DocumentLoadBlock through withContext on the IO dispatcher.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadDocumentVariantZero(context: Context, path: String): Any? {
    return DocumentLoader.load(context, path)
}

@Suppress("UNCHECKED_CAST")
private suspend fun loadDocumentVariantOne(context: Context, path: String): Any? {
    // DocumentLoadBlock 本身就是在 IO 调度器上执行的挂起代码块
    return withContext(
        Dispatchers.IO,
        DocumentLoadBlock(context, path, null, 1) as suspend CoroutineScope.() -> Any?,
    )
}
