/*
 * Collects small callbacks behind one class, whose kind field selects what createInstance builds;
 * the secondary constructor fixes kind at 10. The companion turns failures into
 * ProcessingFailureReason values. Both mapping functions walk up to 8 throwables derived from the
 * input and take the first one that classifyFailure recognises; they differ only in their
 * fallback. The other members answer hit-testing and layout-visiting queries, log profile-install
 * results, load widget layout state, check whether named work is running or queued, and write an
 * extension field's value according to its type ordinal.
 */
package unnamed

import android.content.Context
import android.util.Log

import androidx.datastore.core.CorruptionException
import androidx.glance.appwidget.proto.LayoutProto.LayoutConfig

import com.bradania.mendeley.ai.OwnKeyClient
import com.bradania.mendeley.ai.OwnKeyGate
import com.bradania.mendeley.ai.TextGenerationException
import com.bradania.mendeley.translation.TranslationOffloadProvider.Declined

import java.io.IOException

class ComponentFactory(
    val kind: Int,
) : HitTestDelegate, ResultLogger, InstanceFactory, FlagMapper, LimitSupplier, ListMaker {

    /**
     * Ignores spec, and kind 10 matches no createInstance branch, so these instances build
     * DefaultContextComponent.
     */
    constructor(spec: ComponentSpec) : this(10)

    companion object {
        // Never returns null: if none of the first 8 throwables is classified, the result is
        // NETWORK.
        @JvmStatic
        fun mapToProcessingFailureReason(throwable: Throwable): ProcessingFailureReason =
            SequenceOps.limit(SequenceOps.chain(CauseStep(5), throwable), 8)
                .firstNotNullOfOrNull { e -> classifyFailure(e as Throwable) }
                ?: ProcessingFailureReason.NETWORK


        @JvmStatic
        fun mapException(throwable: Exception): ProcessingFailureReason? {
            // Null when nothing in the first 8 throwables is classified, because unlike
            // mapToProcessingFailureReason there is no NETWORK fallback.
            val mapped = SequenceOps.limit(SequenceOps.chain(CauseStep(5), throwable), 8)
                .firstNotNullOfOrNull { e -> classifyFailure(e as Throwable) }
            // REJECTED is also reported as null, so callers see it the same way as an unrecognised
            // failure.
            return mapped.takeIf { it != ProcessingFailureReason.REJECTED }
        }


        // Keeps the order of entries and drops AI only when hasOnboardingData is false; every
        // other destination is always kept.
        @JvmStatic
        fun getVisibleOptions(hasOnboardingData: Boolean): ArrayList<PiNavDestination> =
            PiNavDestination.entries.filterTo(ArrayList()) { it != PiNavDestination.AI || hasOnboardingData }


        // Returns DEFAULT for an empty list. Otherwise the aspect comes from the first line and
        // the margin comes from word positions in at most the first three lines.
        @JvmStatic
        fun estimateAspectBounds(lines: List<ScanLine>): ScanBounds {
            val representative = lines.firstOrNull() ?: return ScanBounds.DEFAULT
            // Height over width of the first line; if either side is not positive, the fixed
            // fallback ratio is used instead.
            val representativeAspect = when {
                representative.width > 0f && representative.height > 0f -> representative.height / representative.width
                else -> 1.2941177f
            }
            val starts = ArrayList<Float>()
            val ends = ArrayList<Float>()
            for (line in lines.take(3)) {
                // Zero-width lines are skipped so the divisions below stay finite.
                if (line.width <= 0f) continue
                for (word in line.words) {
                    // Words no longer than their minGap add no margin sample. Each kept word adds
                    // its start and its distance from the line end, both as fractions of the line
                    // width.
                    if (word.end - word.start <= word.minGap) continue
                    starts += word.start / line.width
                    ends += (line.width - word.end) / line.width
                }
            }
            // If the first three lines give no usable word, the result is the fixed fallback
            // margin with the measured aspect.
            if (starts.isEmpty()) {
                return ScanBounds(0.11764706f, representativeAspect)
            }
            // 5th percentile of the left and right margins
            val sortedStarts = starts.sorted()
            // The index floors (size - 1) * 0.05, so 21 samples give index 1 and 10 samples give
            // index 0, the smallest value.
            val startPercentile = sortedStarts[((sortedStarts.size - 1) * 0.05f).toInt()]
            val sortedEnds = ends.sorted()
            val endPercentile = sortedEnds[((sortedEnds.size - 1) * 0.05f).toInt()]
            // Takes the smaller of the two margins and clamps it to 0..0.5; for example, left 0.08
            // and right 0.12 give 0.08.
            val bounds = minOf(startPercentile, endPercentile).coerceIn(0f, 0.5f)
            return ScanBounds(bounds, representativeAspect)
        }


        @JvmStatic
        fun classifyFailure(throwable: Throwable): ProcessingFailureReason? {
            // Only OwnKeyClient.Failure is mapped by its code's ordinal, and ordinals 3 and 7 both
            // become REJECTED.
            if (throwable is OwnKeyClient.Failure) {
                return when (throwable.code.ordinal) {
                    0 -> ProcessingFailureReason.UNAUTHORIZED
                    1 -> ProcessingFailureReason.RATE_LIMITED
                    2 -> ProcessingFailureReason.REFUSED
                    3, 7 -> ProcessingFailureReason.REJECTED
                    4 -> ProcessingFailureReason.UNAVAILABLE
                    5 -> ProcessingFailureReason.NETWORK
                    6 -> ProcessingFailureReason.EMPTY
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Other types yield REFUSED only with the matching declined or refused code. Anything
            // else returns null, so the callers' firstNotNullOfOrNull moves on to the next
            // throwable.
            return when {
                throwable is OwnKeyGate.Failure && throwable.code == ReadyState.DECLINED -> ProcessingFailureReason.REFUSED
                throwable is Declined -> ProcessingFailureReason.REFUSED
                throwable is TextGenerationException && throwable.code == TextGenerationError.REFUSED -> ProcessingFailureReason.REFUSED
                else -> null
            }
        }


        // Dispatches on the descriptor type's ordinal to choose how entry.value is cast and
        // written under the field number. Ordinals outside 0..17 write nothing, and a value of the
        // wrong type fails its cast.
        @JvmStatic
        @Throws(IOException::class)
        fun writeExtension(writer: FieldWriter, entry: Map.Entry<*, *>) {
            val output = writer.output as com.google.android.gms.internal.mlkit_vision_digital_ink.h
            val descriptor = entry.key as ExtensionField
            val number = descriptor.number
            when (descriptor.type.ordinal) {
                0 -> output.n((entry.value as Double).toRawBits(), number)
                1 -> output.l(number, (entry.value as Float).toRawBits())
                2 -> output.z(entry.value as Long, number)
                3 -> output.z(entry.value as Long, number)
                4 -> output.p(number, entry.value as Int)
                5 -> output.n(entry.value as Long, number)
                6 -> output.l(number, entry.value as Int)
                7 -> output.g(number, entry.value as Boolean)
                8 -> output.u(number, entry.value as String)
                // Group and message values are written through writer with a schema looked up by
                // the value's runtime class, so a null value throws here.
                9 -> writer.writeGroupField(number, entry.value, MessageSchemas.INSTANCE.schemaFor(entry.value!!.javaClass))
                10 -> writer.writeMessageField(number, entry.value, MessageSchemas.INSTANCE.schemaFor(entry.value!!.javaClass))
                11 -> output.j(number, entry.value as ByteData)
                12 -> output.x(number, entry.value as Int)
                13 -> output.p(number, entry.value as Int)
                14 -> output.l(number, entry.value as Int)
                15 -> output.n(entry.value as Long, number)
                16 -> {
                    // zigzag encoding
                    val intValue = entry.value as Int
                    // Computes (n shr 31) xor 2n. For n = -1 that is -1 xor -2 = 1, and for n = 1
                    // it is 0 xor 2 = 2, so small magnitudes of either sign stay small.
                    output.x(number, (intValue shr 31) xor (intValue + intValue))
                }
                17 -> {
                    // zigzag encoding
                    val longValue = entry.value as Long
                    // The same mapping on 64 bits, using shr 63 so the sign fills every bit.
                    output.z((longValue shr 63) xor (longValue + longValue), number)
                }
                else -> {}
            }
        }
    }


    override fun interceptsNode(node: HitNode): Boolean = false


    override fun createList(): Any = MediaAdapter()


    /**
     * True gives 3 and false gives 4; a null or non-Boolean value fails the cast and throws.
     */
    override fun indexOf(value: Any?): Int {
        if (value as Boolean) {
            return 3
        }
        return 4
    }


    /**
     * Enabled when the config built from the node's owner, with false passed in, has content.
     */
    override fun isEnabledFor(node: HitNode): Boolean =
        ConfigChecks.hasContent(ConfigFactory.from(NodeOps.ownerOf(node), false))


    suspend fun runWithTimeout(items: List<*>, target: TaskTarget, timeoutMillis: Long) {
        // Negative timeouts are clamped to 0 before being passed on.
        TimeoutRunner.run(if (timeoutMillis < 0L) 0L else timeoutMillis, TimedTask(items, target, null, 11))
    }


    /**
     * Reads the stored layout config for widgetId. Corrupt or unreadable data is logged and
     * replaced by the default instance, so this call does not fail for those two errors.
     */
    suspend fun loadWidgetState(context: Context, widgetId: Int): WidgetLayoutInfo {
        val state = try {
            WidgetStateStore.load(context, LayoutStateDefinition, WidgetKeys.layoutKey(widgetId)) as LayoutConfig
        } catch (e: CorruptionException) {
            Log.e("GlanceAppWidget", "Set of layout structures for App Widget id $widgetId is corrupted", e)
            LayoutConfig.getDefaultInstance()
        } catch (e: IOException) {
            Log.e("GlanceAppWidget", "I/O error reading set of layout structures for App Widget id $widgetId", e)
            LayoutConfig.getDefaultInstance()
        }
        // Maps each stored layout to its index; if a layout appears twice, associate keeps the
        // later index.
        val byIndex = LinkedHashMap(state.layoutList().associate { it.layout() to it.layoutIndex() })
        return WidgetLayoutInfo(context, byIndex, state.nextIndex(), widgetId, byIndex.values.toSet())
    }


    /**
     * True when any work status loaded for workName is RUNNING or ENQUEUED; an empty result gives
     * false.
     */
    suspend fun isWorkActive(context: Context, workName: String): Boolean {
        val runtime = WorkRuntime.getInstance(context)
        val database = runtime.workDatabase
        val executors = runtime.taskExecutor
        val query = NameQuery(workName, 25)
        val executor = executors.serialExecutor as SerialTaskExecutor
        // The database query runs on the serial executor and is awaited on the next line, so this
        // call suspends until the load finishes.
        val future = FutureLaunch.launch(executor, "loadStatusFuture", DatabaseTask(query, database, 16))
        val statuses = FutureAwait.await(future) as List<*>
        return statuses.any { (it as WorkStatus).state in listOf(WorkState.RUNNING, WorkState.ENQUEUED) }
    }


    /**
     * Code 9 and any unlisted code get an empty message.
     */
    override fun onResult(code: Int, data: Any?) {
        val message = when (code) {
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

        when (code) {
            // Only codes 6, 7 and 8 are logged as errors with data as the throwable, so data must
            // then be a Throwable or null, or the cast throws.
            6, 7, 8 -> Log.e("ProfileInstaller", message, data as Throwable?)
            else -> Log.d("ProfileInstaller", message)
        }
    }


    /**
     * Kind 17 builds a ServiceBundle from three components fetched from container, and kinds 19
     * and 21 need nothing from it. Any other kind, including 10, gets a DefaultContextComponent
     * holding the container's Context.
     */
    override fun createInstance(container: ComponentLookup): Any =
        when (kind) {
            17 -> ServiceBundle(
                container.get(BundleConfig::class.java) as BundleConfig,
                container.get(BundleClient::class.java) as BundleClient,
                container.get(SharedComponent::class.java) as SharedComponent,
            )
            19 -> SharedComponent()
            21 -> StandaloneComponent()
            else -> DefaultContextComponent(container.get(Context::class.java) as Context)
        }


    override fun acceptsHit(result: HitResult, node: LayoutItem): Boolean = false


    override fun getLimit(): Int = 8


    /**
     * Children are skipped only when the node has a semantics config marked isClearing; a missing
     * config means they are visited.
     */
    override fun shouldVisitChildren(node: LayoutItem): Boolean {
        val config = node.semanticsConfig()
        return !(config != null && config.isClearing)
    }


    override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }


    override fun writeSample(node: LayoutItem, position: Long, result: HitResult, pointerType: Int, isInLayer: Boolean) {
        val layers = node.layers
        // The position is converted into the outer layer's local coordinates before it is written
        // with the semantics source.
        val localPosition = (layers.outer as LayerCoordinator).toLocal(position)
        (layers.outer as LayerCoordinator).writeBuffer(LayerCoordinator.semanticsSource, localPosition, result, 1, isInLayer)
    }


    override fun newList(): Any = ArrayList<Any?>()
}
