/*
 * Holds several small, unrelated roles in one class, with `variant` choosing what createService
 * and newContainer build. get() assembles scheduler settings per event priority, using a second
 * instance of this class as the clock. extractLayout compares content blocks with matched spans
 * from a loaded page layout and returns four groupings in a SegmentContext: span indices, span
 * positions with nearby regions, merged paragraph ids and chains of lines that read as one
 * paragraph. deleteFiles removes a URI tree and gathers every IOException into one thrown
 * exception. The companion holds map merging, flag-order parsing and geometry helpers used by
 * extractLayout.
 */
package unnamed

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.system.Os
import android.system.OsConstants
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * `variant` 15 makes createService return a ComponentKey and 17 makes newContainer return a
 * LinkedHashMap; every other value, including the 12 used by get(), takes the else branches.
 */
class MultiRoleFactory(val variant: Int) : ServiceFactory, ResetListener, TimestampSource, FileRemover, ProgressListener, ThreadPolicyProvider, IndexProvider, ValueSupplier, ContainerFactory {
  override fun createService(registry: hl5): Any {
    return when (variant) {
      15 -> ComponentKey()
      else -> ContextBoundService(
        registry.a(AppHandle::class.java),
        registry.a(Context::class.java),
        registry.a(WorkScheduler::class.java),
        registry.a(StorageProvider::class.java),
        registry.a(ComponentConfig::class.java),
        registry.a(MetricsSource::class.java),
      )
    }
  }

  override fun threadPolicy(): AsyncResult = AsyncResults.Idle

  override fun currentTime(): Long = System.currentTimeMillis()

  /**
   * The result is 3 for any payload; the cast only throws ClassCastException when a non-null
   * payload is not a Payload.
   */
  override fun indexOf(payload: Any?): Int {
    payload as Payload?
    return 3
  }

  /**
   * Errors are dropped without any handling.
   */
  override fun onError(e: Throwable) {
  }

  override fun onReset(payload: Any?) {
    payload as Payload?
  }

  override fun newContainer(): Any = when (variant) {
    17 -> LinkedHashMap<Any, Any>()
    else -> ArrayDeque<Any>()
  }

  override fun get(): Any? {
    // currentTime on this instance returns wall-clock milliseconds, so the settings read
    // System.currentTimeMillis.
    val clock = MultiRoleFactory(12)
    val builder = HashMap<Any, Any>()
    val flags: Set<*>? = Collections.EMPTY_SET
    if (flags == null) {
      io.sentry.a2.j("Null flags")
      return null
    }
    // 30000 ms is 30 seconds and 86400000 ms is 24 hours; DEFAULT and HIGHEST carry the empty flag
    // set.
    builder[EventPriority.DEFAULT] = PriorityConfig(30000L, 86400000L, flags)
    builder[EventPriority.HIGHEST] = PriorityConfig(1000L, 86400000L, flags)
    val highConstraints: Set<SchedulingFlag>? =
      Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulingFlag.DEVICE_IDLE)))
    if (highConstraints == null) {
      io.sentry.a2.j("Null flags")
      return null
    }
    // VERY_LOW uses 24 hours for both values and carries the DEVICE_IDLE flag.
    builder[EventPriority.VERY_LOW] = PriorityConfig(86400000L, 86400000L, highConstraints)

    // The check only compares counts, so an EventPriority value without an entry here makes get()
    // log an illegal state and return null.
    if (builder.keys.size < EventPriority.values().size) {
      ErrorLog.illegalState("Not all priorities have been configured")
      return null
    }
    HashMap<Any, Any>()
    return SchedulerSettings(clock, builder)
  }

  /**
   * Returns null before calling producer when the cache file is null or fails LayoutFileCheck;
   * otherwise every block in segmentConfig is looked up in producer's map by its sourceId.
   */
  suspend fun extractLayout(
    segmentCache: File?,
    segmentConfig: List<ContentBlock>,
    producer: () -> Map<String, MatchedBlock>,
  ): SegmentContext? {
    if (segmentCache == null) {
      return null
    }
    if (!LayoutFileCheck.isUsable(segmentCache)) {
      return null
    }
    val matches = producer()
    val layout = DocumentLayout.load(segmentCache)
    val pageRegions = layout.regionsByPage
    val pageLines = layout.linesByPage

    // splitIndices maps a block id to its spans' index values; nearbyIndices maps it to positions
    // in the span list whose span has a small region beside it.
    val splitIndices = HashMap<String, List<Int>>()
    val nearbyIndices = HashMap<String, Set<Int>>()
    for (block in segmentConfig) {
      val blockId = block.id
      if (block.type != "paragraph" && block.type != "heading") {
        continue
      }
      val match = matches[block.sourceId] ?: continue
      val matchType = match.type
      val anchors = match.spans
      // Only blocks whose match is also a paragraph or heading, has at least two spans and carries
      // the same text are recorded.
      if (matchType != "paragraph" && matchType != "heading" || anchors.size < 2 || block.text != match.text) {
        continue
      }
      splitIndices[blockId] = anchors.map { it.index }
      if (pageRegions.isNotEmpty()) {
        // These are positions in the anchors list, not MatchedSpan.index values, and at least two
        // are needed to keep the entry.
        val nearby = anchors.indices.filter { hasNearbyBlock(layout, anchors[it]) }.toSet()
        if (nearby.size >= 2) {
          nearbyIndices[blockId] = nearby
        }
      }
    }

    val mergedIds = HashSet<String>()
    if (pageRegions.isNotEmpty()) {
      var start = 0
      while (start < segmentConfig.size) {
        if (segmentConfig[start].type != "paragraph") {
          start++
          continue
        }
        // Extend over the run of paragraphs that continue into each other.
        var end = start
        // A paragraph flagged continuesNext pulls in the following block only while that block is
        // also a paragraph, so a run stops at the list end or at any other type.
        while (segmentConfig[end].continuesNext) {
          val next = end + 1
          if (next >= segmentConfig.size || segmentConfig[next].type != "paragraph") {
            break
          }
          end = next
        }
        if (end > start) {
          val nearby = (start..end).filter { index ->
            val match = matches[segmentConfig[index].sourceId]
            val first = match?.spans?.firstOrNull()
            first != null && hasNearbyBlock(layout, first)
          }
          if (nearby.size >= 2) {
            // The run's first block is never added; in a run 4..6 where blocks 4 and 6 have a
            // nearby region, only block 6's id is merged.
            mergedIds.addAll(nearby.filter { it != start }.map { segmentConfig[it].id })
          }
        }
        start = end + 1
      }
    }

    val lineGroups = ArrayList<List<String>>()
    if (pageLines.isNotEmpty()) {
      val byPage = TreeMap<Int, MutableList<LineCandidate>>()
      segmentConfig.forEachIndexed { index, block ->
        val match = matches[block.sourceId] ?: return@forEachIndexed
        val anchors = match.spans
        if (anchors.isEmpty()) {
          return@forEachIndexed
        }
        val page = anchors.first().page
        if (!pageLines.containsKey(page)) {
          return@forEachIndexed
        }
        // Blocks spread over several pages are left out.
        if (anchors.any { it.page != page }) {
          return@forEachIndexed
        }
        val text = block.text ?: ""
        // A block can only join a line chain when it neither continues into the next block nor is
        // continued from the previous one, contains a letter and matches the span text exactly.
        var mergeable = (block.type == "paragraph" || block.type == "heading") && !block.continuesNext &&
          (index <= 0 || !segmentConfig[index - 1].continuesNext) &&
          text.any { Character.isLetter(it) } && text == match.text
        val split = splitIndices[block.id]
        if (mergeable && split != null) {
          val nearby = nearbyIndices[block.id] ?: emptySet()
          // Text that splitSegments breaks into more than one piece already has internal breaks,
          // so it is kept out of chains.
          if (TextRules.splitSegments(text, split, nearby).size > 1) {
            mergeable = false
          }
        }
        // Non-mergeable blocks are still added so that the chain search finds them and stops there
        // instead of skipping past them.
        val candidates = byPage.getOrPut(page) { ArrayList() }
        val boxes = anchors.map { boundingBox(layout, it) }
        val nearFigure = hasNearbyBlock(layout, anchors.first())
        candidates.add(LineCandidate(block.id, text, boxes, nearFigure, mergeable))
      }

      for ((_, lines) in byPage) {
        val withBoxes = lines.indices.filter { lines[it].boxes.isNotEmpty() }
        // Lines sort by descending vertical center of their first box, then by left edge, so
        // chains start from the line with the largest center.
        val ordered = withBoxes.sortedWith(Comparator { first, second ->
          val firstBox = lines[first].boxes.first()
          val secondBox = lines[second].boxes.first()
          val vertical = compareValues(secondBox.top + secondBox.bottom, firstBox.top + firstBox.bottom)
          if (vertical != 0) vertical else compareValues(firstBox.left, secondBox.left)
        })
        val used = HashSet<Int>()
        val groups = ArrayList<List<String>>()
        // A start that is used or not mergeable is skipped; each chain begins at the first free
        // mergeable line in sort order.
        for (start in ordered) {
          if (used.contains(start) || !lines[start].mergeable) {
            continue
          }
          val chain = arrayListOf(start)
          var current = start
          chain@ while (true) {
            // Closest following line that overlaps the current one horizontally.
            val lastBox = lines[current].boxes.lastOrNull()
            var next: Int? = null
            if (lastBox != null) {
              val center = (lastBox.top + lastBox.bottom) / 2.0f
              var nextCenter = 0.0f
              for (other in ordered) {
                if (other == current) {
                  continue
                }
                val otherBox = lines[other].boxes.firstOrNull() ?: continue
                val otherCenter = (otherBox.top + otherBox.bottom) / 2.0f
                // A candidate needs a center strictly below the current center and positive
                // horizontal overlap; among those, the one with the largest center wins and ties
                // keep the earlier one.
                if (!(otherCenter >= center) &&
                  !(min(otherBox.right, lastBox.right) <= max(otherBox.left, lastBox.left)) &&
                  (next == null || !(nextCenter >= otherCenter))
                ) {
                  next = other
                  nextCenter = otherCenter
                }
              }
            }
            val nextIndex = next ?: break
            if (used.contains(nextIndex) || chain.contains(nextIndex) || !lines[nextIndex].mergeable) {
              break
            }
            val line = lines[current]
            val nextLine = lines[nextIndex]
            val isFirst = chain.size == 1
            val lineBox = line.boxes.lastOrNull() ?: break
            val lineLeft = lineBox.left
            val nextBox = nextLine.boxes.firstOrNull() ?: break
            val nextLeft = nextBox.left
            val minHeight = min(lineBox.height(), nextBox.height())
            val maxHeight = max(lineBox.height(), nextBox.height())
            // Heights must be within 20 percent: boxes of 10 and 11 pass, 10 and 13 stop the
            // chain.
            if (minHeight <= 0.0f || maxHeight > 1.2f * minHeight) {
              break
            }
            val gap = (lineBox.top + lineBox.bottom) / 2.0f - (nextBox.top + nextBox.bottom) / 2.0f
            // With maxHeight 11 the center gap must lie between 7.7 and 19.25, one normal line
            // spacing.
            if (gap < 0.7f * maxHeight || gap > 1.75f * maxHeight) {
              break
            }
            // A first line may be offset against the next one; later lines must align.
            if (isFirst && (line.nearFigure || TextRules.startsNewItem(TextNormalizer.normalize(line.text)))) {
              // After an item start or a nearby region, the next line may start up to 0.6 heights
              // left or 2.5 heights right of the first line, allowing a hanging indent.
              if (!(nextLeft >= lineLeft - 0.6f * maxHeight && nextLeft <= maxHeight * 2.5f + lineLeft)) {
                break
              }
            } else if (!(abs(nextLeft - lineLeft) <= maxHeight * 0.6f)) {
              break
            }
            val lineText = TextNormalizer.normalize(line.text)
            val nextText = TextNormalizer.normalize(nextLine.text)
            // The empty-text check also keeps codePointBefore below from running on an empty
            // string.
            if (lineText.length == 0 || nextText.length == 0 || nextLine.nearFigure ||
              TextRules.startsNewItem(nextText) || TextRules.endsSentence(lineText)
            ) {
              break
            }
            val lowered = nextText.lowercase(Locale.ROOT)
            if (lowered.startsWith("http:") || lowered.startsWith("https:") || lowered.startsWith("www.")) {
              break
            }
            // First code point of the next line, skipping leading punctuation.
            val firstCodePoint = nextText.codePoints().toArray().firstOrNull { !LineRules.leadingSkips.contains(it) }
            // The chain grows when the next line starts with a lowercase letter after skipped
            // leading characters, or the current line ends with a continuation character.
            if (firstCodePoint != null && Character.getType(firstCodePoint) == Character.LOWERCASE_LETTER.toInt() ||
              LineRules.continuationEndings.contains(lineText.codePointBefore(lineText.length))
            ) {
              chain.add(nextIndex)
              current = nextIndex
              continue@chain
            }
            break
          }
          // Single lines are dropped; members of a kept chain are marked used so no later chain
          // reuses them.
          if (chain.size >= 2) {
            used.addAll(chain)
            groups.add(chain.map { lines[it].id })
          }
        }
        lineGroups.addAll(groups)
      }
    }
    return SegmentContext(splitIndices, nearbyIndices, lineGroups, mergedIds)
  }

  /**
   * Deletion continues past failures; all collected IOExceptions are attached as suppressed to one
   * exception thrown at the end.
   */
  override fun deleteFiles(request: DeleteRequest): Any? {
    val errors = ArrayList<IOException>()
    deleteRecursive(request.backend, request.uri, errors)
    if (errors.isNotEmpty()) {
      val combined = IOException("Failed to delete one or more files")
      for (error in errors) {
        combined.addSuppressed(error)
      }
      throw combined
    }
    return null
  }

  /**
   * Any failure is appended to list rather than thrown, so siblings are still processed.
   */
  fun deleteRecursive(storage: UriStorage, uri: Uri, list: ArrayList<IOException>) {
    val opener = FileOpener().apply { enabled = true }
    try {
      if (!storage.isDirectory(uri)) {
        storage.deleteFile(uri)
        return
      }
    } catch (e: IOException) {
      list.add(e)
      return
    }
    run {
      // A symbolic link is removed itself, without descending into its target.
      try {
        // Errors from opening or lstat are ignored and the directory's children are then deleted
        // as normal.
        val localFile = storage.open(uri, opener) as File?
        if (localFile != null && localFile.exists() &&
          (Os.lstat(localFile.absolutePath).st_mode and OsConstants.S_IFLNK) != 0
        ) {
          // Only the child walk is skipped; the directory entry itself is still deleted below.
          return@run
        }
      } catch (_: Exception) {
      }
      try {
        val childUris = storage.children(uri)
        for (child in childUris) {
          deleteRecursive(storage, child, list)
        }
      } catch (e: IOException) {
        list.add(e)
        // If children cannot be listed, the directory itself is left in place.
        return
      }
    }
    try {
      // The fragment is stripped before deleteDirectory runs on the backend picked by the URI
      // scheme.
      storage.backendFor(uri.scheme).deleteDirectory(uri.buildUpon().fragment(null).build())
    } catch (e: IOException) {
      list.add(e)
    }
  }

  companion object {
    @JvmStatic
    fun mergeInto(target: Any?, source: Any?): MergeTarget? {
      var merged = target as MergeTarget?
      val other = source as MergeTarget
      if (!other.isEmpty()) {
        if (!merged!!.mutable) {
          merged = merged.mutableCopy()
        }
        merged.ensureMutable()
        if (!other.isEmpty()) {
          merged.putAll(other)
        }
      }
      return merged
    }

    @JvmStatic
    fun appendMissing(
      first: List<FlagValue>,
      second: List<FlagValue>,
    ): ArrayList<FlagValue> {
      // Duplicates in first are removed, but second's elements absent from first are appended in
      // order and may repeat.
      val merged = first.distinct()
      val missing = ArrayList<FlagValue>()
      for (element in second) {
        if (!first.contains(element)) {
          missing.add(element)
        }
      }
      return ArrayList(merged + missing)
    }

    @JvmStatic
    fun parseFlagSet(orderSpec: String?, enabledNames: Set<String>?, defaults: ToolbarConfig): ToolbarConfig {
      var order: List<FlagValue> = defaults.order
      // Tokens are not trimmed, so an unknown or space-padded name is dropped; an order with no
      // valid names leaves the default order.
      val list = orderSpec?.split(',')?.mapNotNull { token ->
        runCatching { FlagValue.valueOf(token) }.getOrNull()
      }?.takeIf { it.isNotEmpty() }
      if (list != null) {
        // Names missing from the spec keep their default order after it: spec B with defaults
        // A,B,C gives B,A,C.
        order = appendMissing(list, order)
      }
      val selected = enabledNames?.mapNotNull { token ->
        runCatching { FlagValue.valueOf(token) }.getOrNull()
      }?.toSet()
      val chosen = ((list ?: emptyList()) + (selected ?: emptySet())).toSet()
      val remaining = FlagValue.entries.filter { !chosen.contains(it) }
      // With entries A..D, spec A,B and enabled {A}, the flags are A,C,D: entries named in neither
      // input are turned on, and a null enabled set turns on all entries.
      val flags = if (selected != null) selected + remaining else FlagValue.entries.toSet()
      return ToolbarConfig(order, flags)
    }

    @JvmStatic
    fun findByName(name: String): NamedItem? {
      // Returns null when no entry has that key.
      return NamedItem.entries.firstOrNull { item -> item.key == name }
    }

    @JvmStatic
    fun hasNearbyBlock(layout: DocumentLayout, anchor: MatchedSpan): Boolean {
      val targetNormalized = boundingBox(layout, anchor)
      val blocks = layout.regionsByPage[anchor.page] ?: emptyList<LayoutBox>()
      if (blocks.isEmpty()) {
        return false
      }
      for (block in blocks) {
        val normalized = layout.normalize(anchor.page, block)
        val height = targetNormalized.height()
        // With span height 10, a region wider or taller than 9 is too large to count.
        if (height <= 0.0f || normalized.width() > height * 0.9f || normalized.height() > height * 0.9f) {
          continue
        }
        if (max(normalized.width(), normalized.height()) < height * 0.15f) {
          continue
        }
        // The region's right edge may reach at most 1.5 past the span's left edge and may lie at
        // most 25 to its left, for height 10.
        if (normalized.right > targetNormalized.left + height * 0.15f ||
          targetNormalized.left - normalized.right > height * 2.5f
        ) {
          continue
        }
        val verticalCenter = (normalized.top + normalized.bottom) / 2.0f
        if (verticalCenter in targetNormalized.top..targetNormalized.bottom) {
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun boundingBox(layout: DocumentLayout, anchor: MatchedSpan): LayoutBox {
      val rect: RectF = anchor.rect
      // top and bottom are swapped if needed so height() is never negative, then the box goes
      // through layout.normalize for the anchor's page.
      val box = LayoutBox(rect.left, min(rect.top, rect.bottom), rect.right, max(rect.top, rect.bottom))
      return layout.normalize(anchor.page, box)
    }
  }
}
