/*
 * Caches reading ASTs as byte arrays, both in a small in-memory LRU and as JSON files in a
 * subdirectory of a cache directory. Entries are keyed by a stamp built from a sanitized key, the
 * source file's length and modification time, and a fixed suffix. loadAst checks memory first,
 * then takes a per-key mutex and checks memory again and then disk. After that it hands files from
 * other versions to storeWithStamp, and only then builds the AST and stores it in memory and on
 * disk. Without a readable source file, nothing is cached and every call builds.
 */
package unnamed

import android.util.Log
import android.util.LruCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

internal object ReadingAstCache {
    private const val TAG = "ReadingAst"
    private const val DIR = "reading-ast"
    private const val STAMP_SUFFIX = "-e12-v44"
    private const val STAMP_PAGES_SUFFIX = ".stamp-pages"

    /**
     * Holds three entries, counted one per entry, and every access is synchronized on the cache
     * itself.
     */
    private val memoryCache = LruCache<String, ByteArray>(3)
    /**
     * One mutex per stamped key, created under synchronized(keyLocks), so concurrent loads of one
     * key run one at a time while different keys proceed.
     */
    private val keyLocks = HashMap<String, Mutex>()

    suspend fun getAst(
        document: PdfPageCache,
        key: String,
        sourceFile: File?,
        cacheDir: File?,
    ): ByteArray = loadAst(document, key, sourceFile, cacheDir, null)

    fun cacheKey(file: File?, key: String): String? {
        if (file == null || !file.isFile) return null
        // For example, key "a/b c.pdf" with length 2048 and mtime 1000 becomes
        // "a_b_c.pdf-2048-1000-e12-v44".
        val safeName = key.replace(Regex("[^A-Za-z0-9._-]"), "_").take(120)
        return buildString {
            append(safeName)
            append("-")
            append(file.length())
            append("-")
            append(file.lastModified())
            append(STAMP_SUFFIX)
        }
    }

    /** The `.stamp-pages` sidecar of the AST cached under [key] in [cacheDir]. */
    fun stampPagesFile(cacheDir: File, key: String): File = File(File(cacheDir, DIR), key + STAMP_PAGES_SUFFIX)

    /**
     * Keeps the 60 newest JSON files by modification time; with 65 files, the 5 oldest go,
     * together with their .stamp-pages sidecars.
     */
    fun trimCache(dir: File?) {
        if (dir == null) return
        val files = dir.listFiles { file -> file.extension == "json" } ?: return
        if (files.size <= 60) return
        files.sortedBy { it.lastModified() }.take(files.size - 60).forEach {
            it.delete()
            File(it.path.removeSuffix(".json") + STAMP_PAGES_SUFFIX).delete()
        }
    }

    private fun listVersions(dir: File?, key: String): List<Pair<Int, File>> {
        val baseKey = key.removeSuffix(STAMP_SUFFIX)
        // Keys without the current suffix have no base to match, so there is nothing to list.
        if (baseKey == key) return emptyList()
        // For base "x-10-5", "x-10-5-e11-v43.json" yields version 43; the current key's own file
        // is skipped, and the results are sorted highest version first.
        val pattern = Regex("^" + Regex.escape(baseKey) + "-e\\d+-v(\\d+)\\.json$")
        return dir?.listFiles()?.mapNotNull { file ->
            if (!file.isFile || file.name == "$key.json") return@mapNotNull null
            val version = pattern.find(file.name)?.groupValues?.get(1)
                ?.toIntOrNull() ?: return@mapNotNull null
            version to file
        }?.sortedByDescending { it.first } ?: emptyList()
    }

    suspend fun loadAst(
        document: PdfPageCache,
        key: String,
        sourceFile: File?,
        cacheDir: File?,
        preloadPdfLoaded: ((ByteArray) -> Unit)?,
    ): ByteArray {
        val stamped = cacheKey(sourceFile, key) ?: return buildAst(
            document, key, preloadPdfLoaded, null
        )
        // Fast path with no lock taken.
        synchronized(memoryCache) { memoryCache[stamped] }?.let { cached ->
            Log.i(TAG, "memory hit $stamped")
            return cached
        }
        val mutex = synchronized(keyLocks) { keyLocks.getOrPut(stamped) { Mutex() } }
        mutex.withLock {
            // Another coroutine may have filled the entry while this one waited on the mutex.
            synchronized(memoryCache) { memoryCache[stamped] }?.let { return it }
            val diskFile = cacheDir?.let { File(File(it, DIR), "$stamped.json") }
            val ast = diskFile?.let { withContext(Dispatchers.IO) { readCacheFile(it) } }
            // An empty read counts as a miss and leads to a rebuild.
            if (ast != null && ast.isNotEmpty()) {
                Log.i(TAG, "disk hit $stamped (${ast.size} bytes)")
                synchronized(memoryCache) { memoryCache.put(stamped, ast) }
                return ast
            }
            // Carry over ASTs cached under other format versions before building anew.
            if (diskFile != null && sourceFile != null) {
                pruneStaleVersions(diskFile.parentFile, stamped, sourceFile)
            }
            // Captures the StampPages emitted by the builder, but only when a disk file exists to
            // receive it through writeCacheFile.
            val sink = ByteHolder()
            val built =
                buildAst(document, key, preloadPdfLoaded, diskFile?.let { { pages: StampPages -> sink.value = pages } })
            synchronized(memoryCache) { memoryCache.put(stamped, built) }
            diskFile?.let { withContext(Dispatchers.IO) { writeCacheFile(it, built, sink) } }
            return built
        }
    }

    private suspend fun buildAst(
        document: PdfPageCache,
        source: String,
        preloadPdfLoaded: ((ByteArray) -> Unit)?,
        sink: ((StampPages) -> Unit)?,
    ): ByteArray {
        val start = System.currentTimeMillis()
        val ast = CompositionKey
            .buildAst(document, source, preloadPdfLoaded, sink)
        Log.i(TAG, "built $source in ${System.currentTimeMillis() - start} ms (${ast.size} bytes)")
        // The fingerprint is saved from the AST decoded as UTF-8 text.
        LayoutFingerprintStore.saveFingerprint(document, source, String(ast, Charsets.UTF_8))
        return ast
    }

    private suspend fun pruneStaleVersions(dir: File?, key: String, sourceFile: File) {
        // Nothing is carried over unless stampVersions on the source file returns true.
        val stale = withContext(Dispatchers.IO) { listVersions(dir, key) }
        if (stale.isEmpty()) return
        // Stale versions are carried over only when the check on the source file passes.
        if (!withContext(Dispatchers.IO) { stampVersions(sourceFile) }) return
        stale.forEach { (version, file) ->
            // A failed carry-over is only logged; cancellation still propagates.
            try {
                val ast = withContext(Dispatchers.IO) { readCacheFile(file) }
                // The stale file's modification time is passed along as a Double together with its
                // version.
                val kept = storeWithStamp(sourceFile, ast, version, file.lastModified().toDouble())
                kept?.let { Log.i(TAG, "stale v$version kept as ${it.name}") }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.w(TAG, "stale v$version not kept: ${e.javaClass.simpleName}")
            }
        }
    }
}
