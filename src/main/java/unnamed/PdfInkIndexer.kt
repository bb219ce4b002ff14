/*
 * Builds and maintains a search index of handwritten ink on PDF pages. Ink JSON files are parsed
 * into per-page InkPage records, each with a SHA-1 stamp of its stroke ids and a lazy stroke
 * loader. createRecognizers assembles a primary and an optional secondary recognizer plus a
 * signature string. updateInkIndex then compares each page with its stored ink_pages row and
 * re-recognises only pages whose stamp or recognizer signature differs. It also deletes rows whose
 * file or page no longer exists.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.google.mlkit.vision.digitalink.recognition.internal.DigitalInkRecognizerJni
import java.io.File
import java.nio.file.Files
import java.security.MessageDigest
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AccountPrefs.getActiveAccountIdOrAnonymous

object PdfInkIndexer {

 val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
 @Volatile var ready = false
 val cache = HashMap<File, InkPage?>()

 /**
  * A null pdfFile means every ink file under the account directory; otherwise only the single ink
  * file beside that PDF. A file that fails to parse, for example a page without "pageIndex", adds
  * no pages rather than aborting the load.
  */
 fun loadInkFiles(context: Context, accountId: String, pdfFile: File?): ArrayList<InkPage> {
  val files = if (pdfFile != null) {
   listOf(inkFileFor(pdfFile))
  } else {
   val directory = AccountPrefs.filesDir(context, accountId)
   directory.walkTopDown().filter { it.isFile && it.name.endsWith(".bradania-ink.json") }.toList()
  }
  val results = ArrayList<InkPage>()

  for (file in files) {
   val parsed = runCatching { parseInkFile(file) }.getOrElse { emptyList() }
   results.addAll(parsed)
  }

  return results
 }

 /**
  * A null reachable refreshes the whole account, allowing orphan removal; a file limits work and
  * deletions to that PDF. The limit is unbounded and the cancel check never fires, so every
  * changed page is attempted.
  */
 suspend fun refreshIndex(
  context: Context,
  reachable: File?,
 ): Any? {
  val accountId = getActiveAccountIdOrAnonymous()
  return withContext(Dispatchers.IO) {
   val inkPages = loadInkFiles(context, accountId, reachable)
   // With no ink pages, the rows of the loaded scope are removed without recognition.
   if (inkPages.isEmpty()) {
    val db = SearchDataSource(context, accountId).database.writableDatabase
    if (reachable == null) {
     db.delete("ink_pages", null, null)
    } else {
     val path = pdfPathOf(inkFileFor(reachable))
     db.delete("ink_pages", "path = ?", arrayOf(path))
    }
    return@withContext null
   }

   // No rows are deleted when the recognizers cannot be built, so the existing index stays as it
   // was.
   val recognizers = createRecognizers(context) ?: return@withContext null

   updateInkIndex(
    inkPages,
    recognizers,
    SearchDataSource(context, accountId),
    Int.MAX_VALUE,
    reachable == null,
   ) { false }
  }
 }

 /**
  * Any malformed entry discards the whole array: the result is empty rather than partial.
  */
 fun parseInkArray(str: String): List<CitationItem> {
  return runCatching {
   val array = JSONArray(str)
   (0 until array.length()).map { index ->
    array.getJSONObject(index).toCitationItem()
   }
  }.getOrDefault(emptyList())
 }

 /** The path of the PDF that [inkFile] holds the ink of: its name without the ink suffix, as ".pdf". */
 private fun pdfPathOf(inkFile: File): String =
  File(inkFile.parentFile, inkFile.name.removeSuffix(".bradania-ink.json") + ".pdf").absolutePath

 /**
  * Pages whose "strokes" is missing or empty produce no InkPage, so updateInkIndex treats their
  * stored rows as stale. Stroke parsing is deferred to the lambda and runs only for pages that
  * need recognition.
  */
 fun parseInkFile(file: File): List<InkPage> {
  if (!file.exists()) return emptyList()

  val path = pdfPathOf(file)
  val array = JSONObject(String(Files.readAllBytes(file.toPath()))).optJSONArray("pdf") ?: return emptyList()
  val pages = mutableListOf<InkPage>()

  for (index in 0 until array.length()) {
   val page = array.getJSONObject(index)
   val strokes = page.optJSONArray("strokes") ?: continue
   if (strokes.length() == 0) continue

   val ids = (0 until strokes.length()).map { strokeIndex ->
    strokes.getJSONObject(strokeIndex).optString("id")
   }
   val pageIndex = page.getInt("pageIndex")

   // Page stamp: SHA-1 over the sorted stroke ids, so it changes whenever strokes are added or removed
   val digest = MessageDigest.getInstance("SHA-1")
   for (id in ids.sorted()) {
    digest.update(id.toByteArray())
   }
   // A trailing zero byte ends the digest. The 20-byte SHA-1 becomes a 40-character lowercase hex
   // stamp.
   digest.update(0)
   val hash = digest.digest().joinToString("") { "%02x".format(it) }

   pages.add(InkPage(path, pageIndex, hash) { StrokeSource.parse(strokes) })
  }

  return pages
 }

 /**
  * Scans all ink files, with orphan removal, but stops recognising after limit pages have been
  * updated. With no ink files it returns null and leaves the database untouched.
  */
 suspend fun indexPending(context: Context, limit: Int): Any? {
  val cancelled: () -> Boolean = { false }
  return withContext(Dispatchers.IO) {
   val accountId = getActiveAccountIdOrAnonymous()
   val inkPages = loadInkFiles(context, accountId, null)
   if (inkPages.isEmpty()) return@withContext null

   val recognizers = createRecognizers(context) ?: return@withContext null

   updateInkIndex(
    inkPages,
    recognizers,
    SearchDataSource(context, accountId),
    limit,
    true,
    cancelled,
   )
  }
 }

 /**
  * Gets the handwriting models ready in [scope] when handwriting is recognised: [ready] is set once
  * a model reads one of [InkModels.modelTags]. mask is the mask of defaulted parameters that callers
  * of the default-argument form pass; it changes nothing.
  */
 fun prefetchModelsAsync(context: Context, mask: Int) = scope.launch {
  if (InkModels.isAvailable(context)) {
   ready = InkModels.modelTags().any { runCatching { x31.b(it) }.getOrNull() != null }
  }
 }

 suspend fun createRecognizers(context: Context): RecognizerSet? {
  val recognizers = if (InkModels.isAvailable(context)) {
   // Each tag is resolved directly, or else by a case-insensitive match over the known values.
   // Tags that resolve to nothing are dropped, and duplicates of the same resolved model keep the
   // first tag.
   val candidates = InkModels.modelTags().mapNotNull { identifier ->
    val identity = runCatching { x31.b(identifier) }.getOrNull()
     ?: x31.e.values.firstOrNull { (it as x31).b.a.equals(identifier, ignoreCase = true) } as x31?
    identity?.let { identifier to it }
   }.distinctBy { it.second.a }
   if (candidates.isNotEmpty()) {
    val primary = candidates.first()
    // The secondary is the first later candidate whose tag is exactly "en". With tags "fr" and
    // "en" both are used; with "en" first there is no secondary.
    val secondary = candidates.drop(1).firstOrNull { it.first == "en" }
    // The signature lists each used candidate as value:tag and ends in ":v1". Any change of models
    // or tags therefore changes it and forces every page to be re-recognised.
    val signature = "mlkit:" + arrayOf(primary, secondary).filterNotNull().joinToString(",") {
     "${it.second.b.a}:${it.first}"
    } + ":v1"

    val primaryModel = w31(primary.second)
    val primaryOptions = mv(primaryModel)
    val primaryService = pj3.c().a(ri9::class.java) as ri9
    val primaryRecognizer = b41(
     primaryService.a.m(primaryModel) as DigitalInkRecognizerJni,
     primaryOptions,
     primaryService.b.a.get() as Executor,
    )

    val secondaryRecognizer = if (secondary != null) {
     val secondaryModel = w31(secondary.second)
     val secondaryOptions = mv(secondaryModel)
     val secondaryService = pj3.c().a(ri9::class.java) as ri9
     b41(
      secondaryService.a.m(secondaryModel) as DigitalInkRecognizerJni,
      secondaryOptions,
      secondaryService.b.a.get() as Executor,
     )
    } else {
     null
    }

    RecognizerSet(
     primary = primaryRecognizer,
     secondary = secondaryRecognizer,
     signature = signature,
    )
   } else {
    null
   }
  } else {
   null
  }
  if (recognizers == null) return null

  // Even fully built recognizers are discarded while the model is not downloaded, so callers get
  // null and index nothing.
  if (!RecognizerSet.ready()) {
   Log.i("BradaniaHandwriting", "recognition model not downloaded yet")
   return null
  }
  return recognizers
 }

 /**
  * Returns counts of removed stale pages, updated pages and pages skipped after the limit.
  * Orphaned whole files are deleted but not counted.
  */
 suspend fun updateInkIndex(
  inkPages: ArrayList<InkPage>,
  recognizers: RecognizerSet,
  data: SearchDataSource,
  limit: Int,
  removeUnmatchedFiles: Boolean,
  cancelled: () -> Boolean,
 ): IndexStats {
  val stats = IndexStats()
  val byFile = inkPages.groupBy { it.path }
  // Only a full scan may delete rows for paths absent from inkPages. A single-file refresh would
  // otherwise wipe every other file's rows.
  if (removeUnmatchedFiles) {
   val known = byFile.keys
   val db = data.database.writableDatabase
   val orphans = ArrayList<String>()
   db.rawQuery("SELECT DISTINCT path FROM ink_pages", null).use { cursor ->
    while (cursor.moveToNext()) {
     val stored = cursor.getString(0)
     if (!known.contains(stored)) {
      orphans.add(stored)
     }
    }
   }
   for (orphan in orphans) {
    db.delete("ink_pages", "path = ?", arrayOf(orphan))
   }
  }

  for ((path, requested) in byFile) {
   val signature = arrayOf(path)
   val existing = HashMap<InkKey, StoredSection>()
   data.database.readableDatabase
    .rawQuery("SELECT variant, pageKey, stamp, signature FROM ink_pages WHERE path = ?", signature)
    .use { cursor ->
     while (cursor.moveToNext()) {
      existing[InkKey(cursor.getString(0), cursor.getInt(1))] = StoredSection(cursor.getString(2), cursor.getString(3))
     }
    }

   val currentPages = requested.map { InkKey("pdf", it.pageIndex) }.toSet()
   // Rows of any variant other than "pdf" never match currentPages and are also deleted here.
   val staleKeys = existing.keys.filter { it !in currentPages }
   if (staleKeys.isNotEmpty()) {
    val db = data.database.writableDatabase
    db.beginTransaction()
    try {
     for (key in staleKeys) {
      db.delete(
       "ink_pages",
       "path = ? AND variant = ? AND pageKey = ?",
       arrayOf(path, key.variant, key.pageKey.toString()),
      )
     }
     db.setTransactionSuccessful()
    } finally {
     db.endTransaction()
    }
   }
   stats.removed += staleKeys.size

   for (inkPage in requested) {
    val stored = existing[InkKey("pdf", inkPage.pageIndex)]
    // A page is skipped only when both its stroke stamp and the recognizer signature match the
    // stored row.
    val unchanged = stored != null && stored.stamp == inkPage.signature && stored.signature == recognizers.signature
    if (unchanged) continue

    // Only updates count toward the limit. With limit 2 and five changed pages, two are updated
    // and three are counted as skipped, and cancelled is set.
    if (stats.updated >= limit || cancelled()) {
     stats.skipped += 1
     stats.cancelled = true
     continue
    }

    // Pages whose strokes fail to load or yield no recognition result are left as they are and
    // appear in no count, so they are retried on the next run.
    val strokes = runCatching { inkPage.stroke() }.getOrNull() ?: continue
    val result = Recognition.instance.recognize(strokes) { ink -> recognizers.recognize(ink) } ?: continue

    // Recognizer boxes have y pointing up; store them with y pointing down
    val blocks = result.blocks.map { block ->
     InkBlock(
      InkBounds(block.bounds.left, -block.bounds.bottom, block.bounds.right, -block.bounds.top),
      block.strokeIds,
      block.text,
      block.alternatives,
     )
    }

    val blocksJson = JSONArray(blocks.map { block ->
     JSONObject()
      .put("bounds", JSONArray(listOf(block.bounds.left, block.bounds.top, block.bounds.right, block.bounds.bottom)))
      .put("strokeIds", JSONArray(block.strokeIds))
      .put("text", block.text)
      .put("alternatives", JSONArray(block.alternatives))
    }).toString()
    // Both recognizer outputs joined by a private-use separator
    val searchText = "${InkModels.pack(result.text)}\ue000${InkModels.pack(result.secondaryText)}"

    // pageKey and pdfPage both receive the page index. The replace overwrites the previous row for
    // the page and stores the new stamp and signature that the unchanged check reads next time.
    data.database.writableDatabase.execSQL(
     "INSERT OR REPLACE INTO ink_pages(path, variant, pageKey, pdfPage, stamp, signature, text, searchText, rows) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)",
     arrayOf<Any?>(
      path,
      "pdf",
      inkPage.pageIndex,
      inkPage.pageIndex,
      inkPage.signature,
      recognizers.signature,
      result.text,
      searchText,
      blocksJson,
     ),
    )
    stats.updated += 1
   }
  }
  return stats
 }
}
