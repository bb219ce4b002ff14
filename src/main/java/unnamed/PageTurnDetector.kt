package unnamed

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtLoggingLevel
import android.content.Context
import android.util.Log
import java.util.TreeMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Shared helper whose callback, factory and mapping behaviour is selected by [kind].
 */
class PageTurnDetector(@JvmField val kind: Int) :
    ResultMapper, ComponentCreator, RegistrationCallback, InstallFailureListener, ProgressListener, StartPolicy {

    /**
     * Holds the shared detector instance and the stateless helpers: model creation, rotation
     * geometry, and conversion of page turns to and from JSON.
     */
    companion object {
        /**
         * A mutable process-wide slot with no initialiser; nothing in this class assigns it.
         */
        @JvmField
        var instance: PageTurnDetector? = null

        /**
         * Creates the similarity model when the bundled embedding files are present.
         * Returns null if the files are missing or the runtime cannot be loaded.
         */
        @JvmStatic
        fun createSimilarityModel(context: Context): SimilarityModel? {
            // The environment is requested through this provider before the model is built, so any
            // failure to set up the runtime happens inside the try block below.
            val environmentProvider = SimilarityModel.environmentProvider
            // Devices with at least four processors give the model two threads; all others give it
            // one.
            val threads = if (Runtime.getRuntime().availableProcessors() >= 4) 2 else 1
            val applicationContext = context.applicationContext
            // Any exception while listing assets counts as "not bundled", so a broken asset
            // directory yields null instead of throwing.
            val bundled = runCatching {
                val files = applicationContext.assets.list("embedding/all-MiniLM-L6-v2") ?: emptyArray()
                files.contains("model.onnx") && files.contains("vocab.txt")
            }.getOrDefault(false)
            var model: SimilarityModel? = null
            if (bundled) {
                try {
                    // Obtaining the environment first means a runtime that cannot load fails here
                    // and is caught, leaving model null.
                    environmentProvider.environment()
                    model = SimilarityModel(
                        ContextFactory(applicationContext, 20),
                        DeviceProfile.of(applicationContext),
                        threads
                    )
                } catch (e: Exception) {
                    // Only the exception's class name is logged, never its message.
                    Log.w("FolioSimilar", "model unavailable: ${e::class.simpleName}")
                } catch (e: LinkageError) {
                    // LinkageError is an Error, not an Exception, so it needs its own catch to
                    // keep a missing native runtime from crashing the caller.
                    Log.w("FolioSimilar", "runtime unavailable: ${e::class.simpleName}")
                }
            }
            return model
        }

        /**
         * Returns the corner of the given rectangle that becomes the origin after [rotation] quarter turns.
         */
        @JvmStatic
        fun cornerForRotation(left: Float, top: Float, right: Float, bottom: Float, rotation: Int): Pair<Float, Float> {
            // mod(4) folds any integer into 0..3, so -1 behaves like 3 and returns (left, bottom),
            // and 5 behaves like 1.
            return when (rotation.mod(4)) {
                1 -> Pair(right, top)
                2 -> Pair(right, bottom)
                3 -> Pair(left, bottom)
                else -> Pair(left, top)
            }
        }

        @JvmStatic
        fun entryForKey(key: String?): KeyedEntry? {
            // Returns the first entry whose key equals the argument; a null key matches only an
            // entry whose key is null, and no match gives null.
            return KeyedEntry.entries.firstOrNull { it.key == key }
        }

        /**
         * Reads the "pageTurns" object: page number -> [rotation, left, top, right, bottom].
         */
        @JvmStatic
        fun parsePageTurns(json: JSONObject): PageTurns {
            // A missing or non-object "pageTurns" value yields the shared EMPTY instance.
            val pageTurns = json.optJSONObject("pageTurns") ?: return PageTurns.EMPTY
            val turns = HashMap<Int, PageTurn>()
            val keys = pageTurns.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Keys that are not integers are skipped silently.
                val page = key.toIntOrNull() ?: continue
                val values = pageTurns.optJSONArray(key)
                // Arrays with fewer than five elements are ignored; elements after the fifth are
                // never read.
                if (values == null || values.length() < 5) continue
                // A non-numeric rotation reads as 0, and negative values are normalised, so -3
                // becomes 1.
                val rotation = values.optInt(0).mod(4)
                // Rotation 0 is the identity, so such pages are not stored at all.
                if (rotation != 0) {
                    turns[page] = PageTurn(
                        rotation,
                        PageRect(
                            values.optDouble(1).toFloat(),
                            values.optDouble(2).toFloat(),
                            values.optDouble(3).toFloat(),
                            values.optDouble(4).toFloat()
                        )
                    )
                }
            }
            // Returning EMPTY keeps "no turns" represented by one shared value.
            if (turns.isEmpty()) {
                return PageTurns.EMPTY
            }
            return PageTurns(turns)
        }

        /**
         * Maps [rect] through the quarter-turn rotation of [turn] inside its region.
         */
        @JvmStatic
        fun applyTurn(rect: PageRect, turn: PageTurn): PageRect {
            // Example: region left 0, top 0, width 100; rect (10, 20, 30, 60) with width 20 and
            // height 40 under rotation 1 gives x = 100 + 0 - 60 = 40 and y = 0 + 10 = 10, so the
            // result is (40, 10, 80, 30).
            val bottom = rect.bottom
            val right = rect.right
            val region = turn.region
            val regionTop = region.top
            val regionLeft = region.left
            return when (turn.rotation.mod(4)) {
                // A quarter turn swaps the rectangle's width and height.
                1 -> {
                    val x = region.width() + regionLeft - bottom
                    val y = regionTop + rect.left
                    PageRect(x, y, rect.height() + x, rect.width() + y)
                }
                // A half turn mirrors the position on both axes and keeps the size.
                2 -> {
                    val x = region.width() + regionLeft - right
                    val y = region.height() + regionTop - bottom
                    PageRect(x, y, rect.width() + x, rect.height() + y)
                }
                3 -> {
                    val x = regionLeft + rect.top
                    val y = region.height() + regionTop - right
                    PageRect(x, y, rect.height() + x, rect.width() + y)
                }
                else -> rect
            }
        }

        @JvmStatic
        fun pageTurnsToJson(pageTurns: PageTurns): JSONObject {
            val json = JSONObject()
            // Copying into a TreeMap inserts the entries in ascending page order; each value uses
            // the same five-element layout that parsePageTurns reads.
            for ((page, turn) in TreeMap(pageTurns.turns)) {
                val region = turn.region
                json.put(
                    page.toString(),
                    JSONArray(listOf(turn.rotation, region.left, region.top, region.right, region.bottom))
                )
            }
            return json
        }

        /**
         * Reverses [applyTurn] for [rect] using the rotation and region of [turn].
         */
        @JvmStatic
        fun undoTurn(rect: PageRect, turn: PageTurn): PageRect {
            // Each case inverts the case with the same number in applyTurn. Example: (40, 10, 80,
            // 30) under rotation 1 in a region with left 0, top 0 and width 100 gives x = 10 - 0 =
            // 10 and y = 100 - (80 - 0) = 20, which restores (10, 20, 30, 60).
            val right = rect.right
            val bottom = rect.bottom
            val region = turn.region
            val regionLeft = region.left
            val regionTop = region.top
            return when (turn.rotation.mod(4)) {
                // Rotations 1 and 3 are not used as each other's inverse; the rotation stored in
                // the turn selects the matching undo formula.
                1 -> {
                    val x = rect.top - regionTop
                    val y = region.width() - (right - regionLeft)
                    PageRect(x, y, rect.height() + x, rect.width() + y)
                }
                2 -> {
                    val x = region.width() - (right - regionLeft)
                    val y = region.height() - (bottom - regionTop)
                    PageRect(x, y, rect.width() + x, rect.height() + y)
                }
                3 -> {
                    val x = region.height() - (bottom - regionTop)
                    val y = rect.left - regionLeft
                    PageRect(x, y, rect.height() + x, rect.width() + y)
                }
                else -> rect
            }
        }

        /**
         * Only requires the argument to be non-null.
         */
        @JvmStatic
        fun checkInstance(detector: PageTurnDetector) {
        }
    }

    /**
     * For kind 18 the argument must be a ByteContainer, otherwise the cast throws. Other kinds
     * pass a ByteArray or null through unchanged.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            18 -> (o as ByteContainer).toByteArray()
            else -> o as ByteArray?
        }
    }

    /**
     * Synchronized so that concurrent callers on this instance cannot both run the telemetry
     * check-and-set.
     */
    @Synchronized
    fun environment(): OrtEnvironment {
        val environment = OrtEnvironment.getEnvironment(OrtLoggingLevel.ORT_LOGGING_LEVEL_ERROR, "folio")
        // Telemetry is switched off once per process
        if (!SimilarityModel.telemetryConfigured) {
            // A failure to disable telemetry is only logged; the flag is still set, so it is not
            // retried.
            val error = runCatching { environment.setTelemetry(false) }.exceptionOrNull()
            if (error != null) {
                Log.w("FolioSimilar", "telemetry: ${error::class.simpleName}")
            }
            SimilarityModel.telemetryConfigured = true
        }
        return environment
    }

    /**
     * Registration failures are logged at info level, with the throwable attached.
     */
    override fun onFailure(t: Throwable) {
        Log.i("MddModelManager", "Failed to register file groups.", t)
    }

    /**
     * Finds the text regions covered by [selection] on [page].
     *
     * Characters whose centres fall inside the padded selection bounds form runs; each run is
     * measured by [source], boxes of vertical text are merged into columns, boxes taller than
     * twice the median height are split, and the result is clipped to the selection.
     */
    suspend fun selectionRegions(
        source: PageTextSource,
        page: Int,
        selection: SelectionShape,
        charBoxes: FloatArray
    ): List<RegionBox> {
        // Points are flat x, y pairs; with fewer than two values there is no area and the result
        // is empty.
        val points = selection.points
        var area: RegionBox? = null
        if (points.size >= 2) {
            val count = points.size / 2
            // This is the negative of Float.MAX_VALUE, the starting value for the maximum
            // searches.
            var maxX = -3.4028235E38f
            var minX = Float.MAX_VALUE
            var minY = Float.MAX_VALUE
            var maxY = -3.4028235E38f
            for (index in 0 until count) {
                val xIndex = index * 2
                minX = minOf(minX, points[xIndex])
                maxX = maxOf(maxX, points[xIndex])
                val yIndex = xIndex + 1
                minY = minOf(minY, points[yIndex])
                maxY = maxOf(maxY, points[yIndex])
            }
            // The bounds are padded by 24 on every side. Example: points (100, 200) and (150, 260)
            // give the area (76, 176, 174, 284).
            area = RegionBox(minX - 24.0f, minY - 24.0f, maxX + 24.0f, maxY + 24.0f)
        }
        if (area == null) {
            return emptyList()
        }

        val pieces = ArrayList<Pair<RegionBox, IntRange>>()
        val runs = ArrayList<IntRange>()
        // charBoxes holds four floats per character (left, top, right, bottom); any trailing
        // partial group is ignored.
        val charCount = charBoxes.size / 4
        var runStart = -1
        var runEnd = -1
        for (index in 0 until charCount) {
            val base = index * 4
            val left = charBoxes[base]
            val top = charBoxes[base + 1]
            val right = charBoxes[base + 2]
            val bottom = charBoxes[base + 3]
            // Empty or inverted boxes are skipped without ending the current run, so they do not
            // split a run.
            if (!(right <= left) && !(bottom <= top)) {
                val centerX = (left + right) / 2.0f
                val centerY = (top + bottom) / 2.0f
                // A character is in when its centre lies inside the padded area, edges included.
                if (centerX >= area.left && centerX <= area.right && centerY >= area.top && centerY <= area.bottom) {
                    if (runStart < 0) {
                        runStart = index
                    }
                    runEnd = index
                } else if (runStart >= 0) {
                    runs.add(runStart..runEnd)
                    runStart = -1
                }
            }
        }
        // Flushes a run that is still open at the last character.
        if (runStart >= 0) {
            runs.add(runStart..runEnd)
        }

        for (run in runs) {
            // Rectangles are requested per run, so each resulting box can be traced back to the
            // character range that produced it.
            val rects = source.rangeRects(page, run)
            for (rect in RectMerger.rectsForRange(rects, run, charBoxes)) {
                // Coordinates are normalised so that left <= right and top <= bottom, whatever
                // orientation the source reports.
                val box = RegionBox(
                    minOf(rect.left, rect.right),
                    minOf(rect.top, rect.bottom),
                    maxOf(rect.left, rect.right),
                    maxOf(rect.top, rect.bottom)
                )
                pieces.add(Pair(box, run))
            }
        }

        // The selection counts as vertical when its padded area is taller than it is wide.
        val vertical = area.bottom - area.top > area.right - area.left
        // Boxes no larger than 0.5 in either dimension are dropped.
        var boxes: List<Pair<RegionBox, IntRange>> = pieces.filter {
            it.first.right - it.first.left > 0.5f && it.first.bottom - it.first.top > 0.5f
        }
        var regions: Collection<RegionBox> = emptyList()
        if (boxes.isNotEmpty()) {
            // Merging only looks at consecutive boxes, in run order, and only for vertical
            // selections with at least two boxes.
            if (vertical && boxes.size >= 2) {
                // Join neighbouring column-like boxes that overlap horizontally and are close vertically
                val merged = ArrayList<Pair<RegionBox, IntRange>>(boxes.size)
                var current = boxes[0].first
                var currentRun = boxes[0].second
                var currentColumn = RectMerger.isColumnLike(current)
                for (index in 1 until boxes.size) {
                    val next = boxes[index].first
                    val nextRun = boxes[index].second
                    // Horizontal overlap; it is negative when the boxes are apart.
                    val overlap = minOf(current.right, next.right) - maxOf(current.left, next.left)
                    val currentWidth = current.right - current.left
                    val nextWidth = next.right - next.left
                    val minWidth = minOf(currentWidth, nextWidth)
                    val maxWidth = maxOf(currentWidth, nextWidth)
                    // Vertical distance between the boxes; it is 0 when they overlap vertically.
                    val gap = maxOf(0.0f, maxOf(current.top - next.bottom, next.top - current.bottom))
                    // Example: current (10, 0, 30, 100) and next (12, 105, 28, 200) have overlap
                    // 16, which is at least 8, and gap 5, which is at most 20. If both are
                    // column-like, they merge into (10, 0, 30, 200).
                    if (currentColumn &&
                        currentWidth <= (current.bottom - current.top) * 2.5f &&
                        RectMerger.isColumnLike(next) &&
                        overlap >= minWidth * 0.5f &&
                        gap <= maxWidth
                    ) {
                        current = RegionBox(
                            minOf(current.left, next.left),
                            minOf(current.top, next.top),
                            maxOf(current.right, next.right),
                            maxOf(current.bottom, next.bottom)
                        )
                        // The merged run spans from the smallest first index to the largest last
                        // index, including any characters between the two runs.
                        currentRun = IntRange(minOf(currentRun.first, nextRun.first), maxOf(currentRun.last, nextRun.last))
                    } else {
                        merged.add(Pair(current, currentRun))
                        // Column-likeness is checked only when a new box starts; a merged box
                        // keeps the flag of its first box, and only its width-to-height ratio is
                        // rechecked.
                        currentColumn = RectMerger.isColumnLike(next)
                        currentRun = nextRun
                        current = next
                    }
                }
                merged.add(Pair(current, currentRun))
                boxes = merged
            }

            val layoutBoxes = boxes.map { LayoutBox(it.first.left, it.first.top, it.first.right, it.first.bottom) }
            // Any box at least twice the median height is treated as covering several lines.
            val heightLimit = LayoutMath.medianHeight(layoutBoxes) * 2.0f
            val split = ArrayList<RegionBox>(boxes.size)
            regions = split
            for ((box, run) in boxes) {
                if (box.bottom - box.top < heightLimit) {
                    split.add(box)
                    continue
                }
                // Tall boxes are replaced by pieces split from the character boxes of their own
                // run that lie within them.
                split.addAll(BoxSplitter.splitByHeight(heightLimit, BoxSplitter.charBoxesWithin(box, run, charBoxes)))
            }
        }

        // Clipping uses the selection's own bounds and points, not the padded search area.
        val bounds = selection.bounds
        val selectionBox = LayoutBox(bounds.left, bounds.top, bounds.right, bounds.bottom)
        val regionBoxes = regions.map { LayoutBox(it.left, it.top, it.right, it.bottom) }
        val clipped = LayoutMath.clipToSelection(selection.points, selectionBox, regionBoxes, 0.3f)
        return clipped.map { RegionBox(it.left, it.top, it.right, it.bottom) }
    }

    /**
     * The kind selects which component is built; 17 keeps a provider, while 19 and 20 fetch their
     * dependency at once.
     */
    override fun create(container: ComponentLookup): Any {
        return when (kind) {
            17 -> DeferredServiceHolder(container.getProvider(LoaderService::class.java))
            19 -> ExecutorComponent(container.get(ExecutorSource::class.java))
            20 -> ManagerComponent(container.get(ManagerSource::class.java))
            else -> ClassRegistration(RegisteredType::class.java, container.getProvider(RegisteredProvider::class.java))
        }
    }

    override fun onReset() {}

    override fun onUpdate(index: Int, value: Any?) {}

    /**
     * Casts the result to Boolean?, so a non-Boolean value throws and null is logged as "null".
     */
    override fun onSuccess(value: Any?) {
        Log.i("MddModelManager", "File groups registered: " + (value as Boolean?).toString())
    }

    /**
     * Returns the shared [ServiceGraph], creating it on first use.
     */
    fun serviceGraph(context: Context): ServiceGraph {
        // Double-checked creation: the lock is taken only while no graph exists, and the instance
        // is read again inside it.
        val current = ServiceGraph.instance
        if (current == null) {
            val created: ServiceGraph
            synchronized(this) {
                var graph = ServiceGraph.instance
                if (graph == null) {
                    // Falls back to the given context when it has no application context.
                    val appContext = context.applicationContext ?: context
                    val supplier = ContextSupplier(appContext, 2)
                    // The same CachedSupplier instance is passed to both the adapter and the
                    // function argument of the graph.
                    val cached = CachedSupplier(supplier)
                    graph = ServiceGraph(
                        ContextSupplier(appContext, 3),
                        SupplierAdapter(cached, 2),
                        SupplierFunction(8, cached)
                    )
                    // The graph is published before the lock is released, so later callers take
                    // the fast path.
                    ServiceGraph.instance = graph
                }
                created = graph
            }
            return created
        }
        return current
    }

    /**
     * Builds the page turns for [pages]: a page is kept when it has a non-zero rotation,
     * the confirmed rotation (or the detected one if none is confirmed) is non-zero,
     * and a region is known for it.
     */
    suspend fun collectPageTurns(
        pages: Collection<Int>,
        rotationOf: suspend (Int) -> Int?,
        regionOf: suspend (Int) -> PageRect?,
        confirmRotation: suspend (Int) -> Int?
    ): PageTurns {
        val turns = HashMap<Int, PageTurn>()
        // Duplicate page numbers are visited once, so the lambdas are called once per page.
        for (page in pages.distinct()) {
            // Pages with no detected rotation, or one that folds to 0, never reach confirmRotation
            // or regionOf.
            val detected = rotationOf(page)?.mod(4) ?: continue
            if (detected == 0) continue
            // A null confirmation falls back to the detected value. A confirmed value that folds
            // to 0, such as 4, drops the page even when detection found 1.
            val rotation = confirmRotation(page)?.mod(4) ?: detected
            if (rotation == 0) continue
            // The region is asked for only after the rotation is known to be non-zero.
            val region = regionOf(page) ?: continue
            turns[page] = PageTurn(rotation, region)
        }
        if (turns.isEmpty()) {
            return PageTurns.EMPTY
        }
        return PageTurns(turns)
    }

    /**
     * Install failures are logged at error level, with the exception attached.
     */
    override fun onInstallFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    override fun toString(): String {
        // Only kind 9 has a fixed description; every other kind uses the default object string.
        return when (kind) {
            9 -> "SharingStarted.Lazily"
            else -> super.toString()
        }
    }
}
