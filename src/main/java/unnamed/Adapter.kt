/*
 * Every operation here runs on one untyped `value` slot, with an integer `kind` picking the
 * behavior. Each method casts `value` to the type it needs, so callers must build the instance
 * through the matching constructor or kind before using a method. Some kinds share state across
 * calls: kind 12 holds a depth-ordered node set for addNode, removeNode and toString, and kind 6
 * holds a sample queue for computeVelocity. Lookups flow from lookupPaper to lookupCrossref to
 * fetchJson and then into the stored fetch function. resolveRegions merges page lines into runs
 * covered by selection boxes and returns their joined text with glyph boxes.
 */
package unnamed

import android.content.ComponentName
import android.graphics.Region
import android.os.Parcel
import android.util.Log
import android.widget.Magnifier
import androidx.profileinstaller.ProfileInstallReceiver
import com.bradania.mendeley.billing.PlayBilling.Unavailable
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.ui.unit.IntRect
import com.android.billingclient.api.BillingResult
import com.google.android.gms.common.ConnectionResult
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.bradania.mendeley.rename.PaperLookupException
import com.bradania.mendeley.rename.PaperLookupMalformedException
import java.util.ArrayDeque
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject

public class Adapter : SelectionListener, ConnectionReportCallback, ContentTypeMatcher, FlingAnimator, ValueConsumer, ValueSupplier, ModelRegistrar {
    /**
     * Holds the payload for this instance's kind; a method called on an instance whose payload has
     * another type fails with a ClassCastException at its cast.
     */
    @JvmField
    var value: Any? = null

    /**
     * Set once by a constructor; accept and toString branch on it, and the byte-marker constructor
     * also uses it to pick the payload.
     */
    @JvmField
    val kind: Int

    /**
     * Stores both arguments as given; BRADFORD_MATRIX uses this constructor with kind 1 and a
     * float array.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 7 wraps the client object that onResult reads.
     */
    constructor(value: com.google.android.gms.common.internal.a) {
        kind = 7
        this.value = value
    }

    /**
     * Kind 10 stores the suspend fetch function that fetchJson invokes.
     */
    constructor(value: suspend (FetchRequest) -> FetchResponse) {
        kind = 10
        this.value = value
    }

    /**
     * Leaves value null; getSharedInstance creates its instance this way with kind 0.
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 17 keeps only the second component name as its value.
     */
    constructor(first: ComponentName?, component: ComponentName?, third: ComponentName?, fourth: ComponentName?) {
        kind = 17
        value = component
    }

    /**
     * Kind 22 holds a zero-filled int array of the given length.
     */
    constructor(capacity: Int) {
        kind = 22
        value = IntArrayBox.of(IntArray(capacity))
    }

    /**
     * The byte argument only selects this overload; the kind alone chooses which payload is built.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            4 -> this.value = SchemaBundle(19, arrayOf<SchemaSpec>(TextSupport.BASE_SPEC, LRU_CACHE))
            // Kind 6 starts with an empty sample queue for computeVelocity.
            6 -> this.value = ArrayDeque<Any?>()
            // Kind 12 keeps nodes ordered by depth for addNode and removeNode.
            12 -> this.value = NodeTreeSet(NodeOrdering.BY_DEPTH)
            15 -> this.value = CommandBuffer()
            29 -> this.value = Region()
            else -> {
                // The descriptor-based factory is optional; fall back when it is not on the classpath.
                val generated = try {
                    // Any exception from lookup, invocation or the cast falls back to
                    // FALLBACK_FACTORY, so construction does not fail here.
                    Class.forName("androidx.glance.appwidget.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance")
                        .invoke(null) as MessageInfoFactory
                } catch (e: Exception) {
                    FALLBACK_FACTORY
                }
                // The default factory is placed first and the generated or fallback factory
                // second.
                this.value = CompositeInfoFactory().apply {
                    factories = arrayOf<MessageInfoFactory>(SimpleInfoFactory.DEFAULT, generated)
                }
            }
        }
    }

    public override fun contains(contentType: ContentType): Boolean {
        return contentType.match(value as ContentType)
    }

    /**
     * Choosing a submenu closes the whole root menu before the selection is forwarded; a null
     * callback ends the call there.
     */
    public override fun setSelected(menu: MenuBuilder, focusWithSource: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.rootMenu.close(false)
        }
        (value as ActionMenuHost).callback?.setSelected(menu, focusWithSource)
    }

    /**
     * Precondition: the node must be attached, otherwise InternalErrors.raise is called before the
     * set is touched.
     */
    fun addNode(node: LayoutItem) {
        if (!node.isAttached()) InternalErrors.raise("DepthSortedSet.add called on an unattached node")
        (value as NodeTreeSet).add(node)
    }

    /**
     * Returns null when the document has no pages, when no line run holds text, or when no glyph
     * boxes result; otherwise returns the text of the covered lines and their boxes.
     */
    suspend fun resolveRegions(unboundedRemAlloc: Int, others: List<SelectionBox>): RegionText? {
        val source = (value as DocumentHolder).document.pages ?: return null
        // Four floats per line: left, top, right, bottom.
        val bounds = source.lineBounds(unboundedRemAlloc)
        val regions = ArrayList<BoxRect>()
        for (box in others) {
            // Regions from every selection box are pooled, so overlapping boxes can add duplicate
            // regions.
            regions.addAll(SHARED_POOL.extract(source, unboundedRemAlloc, box, bounds))
        }
        // Drops regions with zero or negative width or height.
        val visible = regions.filter { !(it.right <= it.left) && !(it.bottom <= it.top) }
        val ranges: List<IntRange> = if (visible.isEmpty()) {
            emptyList()
        } else {
            val merged = ArrayList<IntRange>()
            val lineCount = bounds.size / 4
            var end = -1
            var start = -1
            for (line in 0 until lineCount) {
                val base = line * 4
                val left = bounds[base]
                val top = bounds[base + 1]
                val right = bounds[base + 2]
                val bottom = bounds[base + 3]
                // Degenerate lines are skipped entirely: they neither extend nor close a run.
                if (!(right <= left) && !(bottom <= top)) {
                    val centerX = (left + right) / 2.0f
                    val centerY = (top + bottom) / 2.0f
                    // Only regions whose horizontal span holds the line's center x count for this
                    // line.
                    val column = visible.filter { centerX >= it.left && centerX <= it.right }
                    // For example, a line with top 10 and bottom 20 has center y 15, so a region
                    // spanning 0 to 30 puts it into the run.
                    if (column.any { centerY >= it.top && centerY <= it.bottom }) {
                        if (start < 0) {
                            start = line
                        }
                        end = line
                        continue
                    }
                    // A line that only partly overlaps a region neither extends nor closes the current run.
                    if (column.any { top < it.bottom && bottom > it.top }) {
                        continue
                    }
                    if (start >= 0) {
                        merged.add(IntRange(start, end))
                        start = -1
                    }
                }
            }
            // Closes a run that reaches the last line.
            if (start >= 0) {
                merged.add(IntRange(start, end))
            }
            merged
        }
        val breaks = source.columnBreaks(unboundedRemAlloc)
        val split = ArrayList<IntRange>()
        for (range in ranges) {
            // Each merged range is cut at the page's column breaks.
            split.addAll(LineRanges.split(range, breaks))
        }
        // If splitting yields nothing, the unsplit ranges are used instead.
        val blocks = if (split.isNotEmpty()) split else ranges
        val boxes = ArrayList<Any?>()
        val texts = ArrayList<String>()
        for (range in blocks) {
            val text = source.lineText(unboundedRemAlloc, range).trim()
            // Ranges with blank text add neither text nor boxes.
            if (text.length != 0) {
                texts.add(text)
                boxes.addAll(GlyphMapper.toBoxes(source.glyphs(unboundedRemAlloc, range), range, bounds))
            }
        }
        // Block texts are joined with single spaces, then normalized and trimmed again.
        val joined = TextSupport.normalize(texts.joinToString(" "), null).trim().toString()
        if (joined.length == 0 || boxes.isEmpty()) {
            return null
        }
        return RegionText(boxes, joined)
    }

    /**
     * Suspends until the stored flow finishes, sending each element to the collector.
     */
    suspend fun scheduleDispatch(
        collector: FlowCollector<Any?>,
    ) {
        (value as Flow<Any?>).collect(collector)
    }

    /**
     * The cast alone does the check: it throws unless value is a Checkpoint.
     */
    fun verify() {
        // Fails when no checkpoint is attached.
        value as Checkpoint
    }

    /**
     * Kind 18 treats the payload as an ItemCallback; any other kind treats it as a ValueCallback.
     */
    public override fun accept(item: Any?) {
        when (kind) {
            18 -> (value as ItemCallback).invoke(item)
            else -> (value as ValueCallback).invoke(item)
        }
    }

    public override fun get(): Any? {
        return value
    }

    public override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with resultMessage as the throwable; other codes are
     * logged at debug level, and unknown codes log an empty string. Every code is then passed to
     * the receiver.
     */
    public override fun setResult(resultCode: Int, resultMessage: Any?) {
        val resultText = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", resultText)
        } else {
            Log.e("ProfileInstaller", resultText, resultMessage as Throwable?)
        }
        (value as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * An error code of 0 counts as success and calls l with w; otherwise the failure goes to the
     * listener on o, if o is not null.
     */
    public override fun onResult(status: ConnectionResult) {
        val succeeded = status.errorCode == 0
        val client = value as com.google.android.gms.common.internal.a
        if (succeeded) {
            client.l(null, client.w)
            return
        }
        val holder = client.o
        if (holder != null) {
            (holder.listener as FailureListener).onFailure(status)
        }
    }

    public override suspend fun animateValue(
        visibility: FlingScope,
        from: Float,
        to: Float,
        alpha: (Any?) -> Any?,
    ): AnimationState<Float, AnimationVector1D> {
        // Runs the stored decay spec from `from`, with a state built from `to`, and passes `alpha`
        // through.
        val animationState = DecayAnimations.run(visibility, from, AnimationStates.create(0.0f, to, 28), value as DecayAnimationSpec<Float>, alpha)
        return animationState
    }

    /**
     * Returns false for the host's own menu; any other menu must be a submenu, and a null callback
     * also yields false.
     */
    public override fun isSelected(menu: MenuBuilder): Boolean {
        val host = value as ActionMenuHost
        if (menu !== host.menu) {
            // Only submenus are expected here.
            menu as SubMenuBuilder
            return host.callback?.isSelected(menu) == true
        }
        return false
    }

    fun writeByte2(value: Byte) {
        (this.value as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (this.value as Parcel).writeFloat(value)
    }

    /**
     * Writes a type byte of 0, 1 or 2, then the float only when the type is not 0L; for example,
     * type 4294967296L writes byte 1 and then the float.
     */
    fun writeUnitValue(value: Long) {
        val type = UnitValues.typeOf(value)
        var typeIndex = 0
        if (!UnitTypes.same(type, 0L)) {
            typeIndex = if (UnitTypes.same(type, 4294967296L)) 1 else if (UnitTypes.same(type, 8589934592L)) 2 else 0
        }
        writeByte2(typeIndex.toByte())
        if (!UnitTypes.same(UnitValues.typeOf(value), 0L)) {
            writeFloat2(UnitValues.valueOf(value))
        }
    }

    /**
     * 404 returns null before the range check; any other status outside 200..299, such as 301,
     * throws PaperLookupException; a JSON parse failure is rethrown as
     * PaperLookupMalformedException.
     */
    suspend fun fetchJson(
        rawUrl: String,
        transform: (String) -> Any?,
    ): Any? = (value as suspend (FetchRequest) -> FetchResponse).invoke(
        FetchRequest(rawUrl, Collections.singletonMap("User-Agent", "PaperScout (https://paperscout.example)")),
    ).let { response ->
        when (response.status) {
            404 -> null
            !in 200 until 300 -> throw PaperLookupException(response.status)
            else -> try {
                transform(String(response.body, Charsets.UTF_8))
            } catch (exception: JSONException) {
                throw PaperLookupMalformedException("malformed lookup response", exception)
            }
        }
    }

    /**
     * Packs width into the high 32 bits and height into the low 32; width 100 and height 48 give
     * (100 shl 32) or 48.
     */
    val size: Long
        get() {
            val magnifier = value as Magnifier
            return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 4294967295L)
        }

    /**
     * Returns null when the lookup returned null, as it does for a 404.
     */
    suspend fun lookupPaper(doi: String): Any? =
        (lookupCrossref(doi) as JSONObject?)?.let { PaperRecords.fromCrossref(it) }

    /**
     * Does nothing if the continuation is no longer active; response code 0 resumes with the
     * purchases, any other code resumes with Unavailable.
     */
    fun completeWithResult(result: BillingResult, purchases: List<Any?>) {
        val pending = value as CancellableContinuation<Any?>
        if (pending.isActive) {
            if (result.responseCode != 0) {
                val failure = Unavailable(result.responseCode, result.debugMessage)
                pending.resumeWith(Result.failure(failure))
            } else {
                pending.resumeWith(Result.success(purchases))
            }
        }
    }

    override fun toString(): String {
        val unordered = kind
        if (unordered != 1) {
            // Kind 12 prints its node set; kinds other than 1 and 12 use the default object
            // string.
            return if (unordered != 12) super.toString() else (value as NodeTreeSet).toString()
        }
        return "Bradford"
    }

    fun addCommand(command: Command) {
        // The result of offer is handed to OfferResults.check.
        OfferResults.check((value as CommandBuffer).offer(command))
    }

    /**
     * Synchronized because every call changes the shared sample queue.
     */
    @Synchronized
    fun computeVelocity(eventTimeNs: Long, currentOffset: Long): Long {
        val recent = value as ArrayDeque<Pair<Long, Long>>
        recent.addLast(Pair(eventTimeNs, currentOffset))
        // Keep samples from the last five seconds, but always at least one.
        while (recent.size > 1 && eventTimeNs - recent.first().first > 5_000_000_000L) recent.removeFirst()
        val reference = recent.first()
        val elapsed = eventTimeNs - reference.first
        if (elapsed > 0) {
            // From (0 ns, 0) to (500000000 ns, 100) this gives 100 * 1e9 / 5e8 = 200 pixels per
            // second; negative results are clamped to 0.
            val pixelsPerSecond = ((currentOffset - reference.second) * 1_000_000_000L / elapsed)
            return if (pixelsPerSecond < 0L) 0L else pixelsPerSecond
        }
        // A single sample, or equal timestamps, gives an elapsed time of 0 and a velocity of 0.
        return 0
    }

    fun removeNode(node: LayoutItem): Boolean {
        // Same attachment precondition as addNode; returns whether the set held the node.
        if (!node.isAttached()) InternalErrors.raise("DepthSortedSet.remove called on an unattached node")
        return (value as NodeTreeSet).remove(node)
    }

    fun setRect(bounds: IntRect) {
        (value as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    /**
     * The x coordinate comes from the float bits in the high 32 bits of sourceCenter and y from
     * the low 32 bits.
     */
    fun showMagnifier(sourceCenter: Long, magnifierCenter: Long, zoom: Float) {
        (value as Magnifier).show(
            Float.fromBits((sourceCenter shr 32).toInt()),
            Float.fromBits((sourceCenter and 4294967295L).toInt())
        )
    }

    suspend fun lookupCrossref(doi: String): Any? =
        fetchJson(FormatUtils.concat(AppSettings.doiServerUrl() + "/works/", UriEncoding.encode(doi, "-._~/:@!$&'()*+,;="), QueryStrings.build(emptyList())), ResponseParsers(4))

    companion object {
        @JvmField
        var sharedInstance: Adapter? = null

        @JvmField
        val EMPTY_CONFIG = OptionSet(0, false, false, 0, 0)

        // Kind 1 with nine floats; toString on this instance returns the fixed literal.
        @JvmField
        val BRADFORD_MATRIX: Adapter = Adapter(1, floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f))

        @JvmField
        val FALLBACK_FACTORY = SimpleInfoFactory(1)

        @JvmField
        val SHARED_POOL = RegionExtractor(4)

        @JvmField
        val LRU_CACHE = CacheSpec(20)

        // Synchronized lazy creation makes one shared instance with kind 0 and a null value.
        @JvmStatic
        @Synchronized
        public fun getSharedInstance(): Adapter {
            if (sharedInstance == null) sharedInstance = Adapter('\u0000', 0)
            return sharedInstance!!
        }
    }
}
