// Stand-ins for the library names that FileStore uses under made-up names: foundation's internal
// LazyLayoutItemAnimator parts (measured item, item animation, key-index map, comparators),
// Compose's float state, Guava futures and ExecutionSequencer, Dagger's component graph and
// modules, and the pieces of ML Kit's shaded MDD (file storage, flags, loggers, request record).
// Each hands on to the served library where one does the work; MDD's are the smallest working
// replacement (no registry here serves it).
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.collection.ScatterSet
import androidx.collection.emptyScatterSet
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.AsyncCallable
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ExecutionSequencer
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.Random
import java.util.concurrent.Executor
import java.util.logging.Level
import java.util.logging.Logger

/** mutableFloatStateOf(value). */
class FloatState(value: Float) : MutableFloatState by mutableFloatStateOf(value)

/** Kotlin's empty long array. */
object EmptyArrays {
    @JvmField val EMPTY_LONGS = LongArray(0)
}

/** collection's empty scatter set. */
object ScatterDefaults {
    @JvmField val EMPTY_SET: ScatterSet<Any?> = emptyScatterSet()
}

/** foundation's LazyLayoutMeasuredItem: key, main-axis size and spacing, placeables, offsets. */
abstract class MeasuredItem(@JvmField val key: Any, @JvmField val size: Int, @JvmField val spacing: Int, @JvmField val placeables: List<Any?>) {
    /** The packed offset of placeable index. */
    abstract fun getOffset(index: Int): Long

    /** Places the item at mainAxisOffset in a layout of the given size. */
    abstract fun position(mainAxisOffset: Int, layoutWidth: Int, layoutHeight: Int)
}

/** foundation's LazyLayoutItemAnimation: this replacement runs no animation, so reset has nothing to stop. */
class NodeAnimation {
    fun reset() {}
}

/** foundation's LazyLayoutKeyIndexMap: the index of a key, -1 when absent. */
fun interface KeyIndexMap {
    fun getIndex(key: Any): Int
}

/** Kotlin's sortWith. */
object ListSorter {
    @JvmStatic fun sortWith(list: MutableList<Any?>, comparator: Comparator<Any?>) = list.sortWith(comparator)
}

/** Orders measured items by their key's index in map: kinds 0 and 1 ascending, 2 and 3 descending. */
class ItemComparator(private val map: KeyIndexMap, private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val order = map.getIndex((a as MeasuredItem).key).compareTo(map.getIndex((b as MeasuredItem).key))
        return if (kind >= 2) -order else order
    }
}

/** Dagger's component builder: the modules set on it. */
class ModuleSet(private val kind: Int, private val flag: Boolean) {
    @JvmField var owner: Any? = null
    @JvmField var sink: Any? = null
    @JvmField var source: Any? = null
    @JvmField var store: Any? = null
    @JvmField var segments: Any? = null
}

/** An MDD request's attachment. */
class Attachment

/** An MDD request's extra data. */
class ExtraData

/** MDD's request record. */
class RequestSpec(
    @JvmField val name: String?, @JvmField val items: ArrayList<*>?, @JvmField val version: Int?, @JvmField val owner: String?,
    @JvmField val attachment: Attachment?, @JvmField val extra: ExtraData?, @JvmField val list: List<*>, @JvmField val label: String?,
    @JvmField val account: String?, @JvmField val variant: String?,
)

/** A future's result that FileStore hands back. */
interface PendingResult : AsyncResult

/** Guava's immediate future (set to a value) or a future that follows another. */
class DoneFuture private constructor(value: Any?, follow: Boolean) : AbstractFuture<Any?>(), PendingResult {
    init {
        @Suppress("UNCHECKED_CAST")
        if (follow) setFuture(value as ListenableFuture<Any?>) else set(value)
    }

    companion object {
        /** A future done with null. */
        @JvmField val EMPTY = DoneFuture(null, false)

        /** A future that completes as future does. */
        @JvmStatic fun following(future: ListenableFuture<*>): DoneFuture = DoneFuture(future, true)
    }
}

/** Guava's Futures as FileStore calls them. */
object FutureUtils {
    @JvmStatic fun wrap(future: ListenableFuture<*>): AsyncResult = future as? AsyncResult ?: DoneFuture.following(future)

    @JvmStatic fun getDone(future: AsyncResult): Any? = Futures.getDone(future)

    @JvmStatic fun transformAsync(input: ListenableFuture<*>, function: AsyncFunction<Any?, Any?>, executor: Executor): PendingResult =
        @Suppress("UNCHECKED_CAST") DoneFuture.following(Futures.transformAsync(input as ListenableFuture<Any?>, function, executor))
}

/** Guava's FluentFuture chain. */
class FutureChain private constructor(private val future: FluentFuture<Any?>) {
    fun transformAsync(function: AsyncFunction<Any?, Any?>, executor: Executor) = FutureChain(future.transformAsync(function, executor))

    fun transform(function: ResultMapper, executor: Executor): AsyncResult = FutureUtils.wrap(future.transform(function, executor))

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun from(future: ListenableFuture<*>) = FutureChain(FluentFuture.from(future as ListenableFuture<Any?>))
    }
}

/** Guava's ExecutionSequencer: tasks run one after another, each on the supplier's executor. */
class TaskSequencer(private val kind: Int) {
    private val sequencer = ExecutionSequencer.create()

    fun submit(task: AsyncCallable<Any?>, executor: ValueSupplier): ListenableFuture<Any?> = sequencer.submitAsync(task, executor.get() as Executor)
}

/** The current trace: a scheduler that runs traced steps at once. */
object Tracer {
    @JvmStatic fun current(): Scheduler = Scheduler(MoreExecutors.directExecutor())
}

/** MDD's SyncConfig. */
class SyncConfig

/** MDD's store options. */
class StoreOptions

/** MDD's file storage: deletes files and directories by URI. */
interface FileStorage {
    @Throws(IOException::class) fun deleteFile(uri: Uri)
    @Throws(IOException::class) fun deleteDirectory(uri: Uri)
}

/** MDD's shared-storage config: its storage, context and instance id. */
class SharedStorageConfig(@JvmField val storage: FileStorage, @JvmField val context: Context, @JvmField val storageId: String)

/** MDD's flow provider. */
class FlowProvider

/** MDD's event logger. */
class EventLogger

/** MDD's download monitor. */
class DownloadMonitor

/** MDD's absent optional. */
class EmptyOption

/** MDD's network policy. */
class NetworkPolicy

/** MDD's checksum helper. */
class ChecksumHelper

/** MDD's IO policy. */
class IoPolicy

/** MDD's lock registry. */
class LockRegistry

/** MDD's flags. */
class MddFlags

/** MDD's file group key: group name and owner package. */
class GroupKey(val groupName: String, val ownerPackage: String)

/** MDD's log helpers, to android.util.Log. */
object LogUtil {
    @JvmField val RANDOM = Random()

    @JvmStatic fun logDebug(format: String, vararg args: Any?) { Log.d("MDD", String.format(format, *args)) }

    @JvmStatic fun logError(e: Throwable, format: String, vararg args: Any?) { Log.e("MDD", String.format(format, *args), e) }
}

/** MDD's getFileGroup lookup: no file group is stored here, so it finds none. */
class GetFileGroupTask(private val store: FileStore, private val key: GroupKey, private val downsample: Boolean) : AsyncFunction<Any?, Any?> {
    override fun apply(input: Any?): ListenableFuture<Any?> = Futures.immediateFuture(null)
}

/** A step of FileStore's init chain; the last (7) marks initialisation done. */
class InitStep(private val store: FileStore, private val kind: Int) : AsyncFunction<Any?, Any?> {
    override fun apply(input: Any?): ListenableFuture<Any?> {
        if (kind == 7) FileStore.initialized = true
        return Futures.immediateFuture(input)
    }
}

/** Maps the init chain's last result to null (Void). */
class InitResultMapper(private val kind: Int) : ResultMapper {
    override fun apply(input: Any?): Any? = null
}

/** Dagger's modules of the MDD graph. */
class ContextModule(@JvmField val context: Context, private val kind: Int)

class SupplierModule(@JvmField val cached: CachedSupplier, @JvmField val source: ValueSupplier)

class LockModule(@JvmField val locks: LockRegistry)

class StorageModule(
    @JvmField val storage: FileStorage, @JvmField val ioPolicy: IoPolicy, @JvmField val timeSource: TimeSource,
    @JvmField val flags: MddFlags, @JvmField val accounts: AccountSource, @JvmField val option: EmptyOption,
)

class SupplierSegment(@JvmField val source: ValueSupplier, @JvmField val modules: ModuleSet, private val kind: Int)

/** MDD's account options. */
class AccountOptions(private val kind: Int)

/** MDD's account source. */
class AccountSource(@JvmField val options: AccountOptions)

/** The system clock as a TimeSource. */
class SystemTimeSource : TimeSource {
    override fun now(): Timestamp = Timestamp.fromEpochMillis(System.currentTimeMillis())
}

/** An empty holder that the graph makes. */
class GraphHolder

/** Dagger's checkNotNull on a graph input. */
object Guard {
    @JvmStatic fun ensure(value: Any?): Any = requireNotNull(value)
}

/** Dagger's generated MDD component: scoped providers made from its modules. */
class ComponentGraph(
    private val contextModule: ContextModule, locks: LockModule, suppliers: SupplierModule, private val storage: StorageModule, segment: SupplierSegment,
) {
    @JvmField val timeSources = ScopedProvider.of { SystemTimeSource() }
    @JvmField val flows = ScopedProvider.of { FlowProvider() }
    @JvmField val monitors = ScopedProvider.of { DownloadMonitor() }
    @JvmField val downloaders = ScopedProvider.of { FileDownloader { id, target -> URL(id).openStream().use { input -> target.outputStream().use { input.copyTo(it) } } } }
    @JvmField val storages = ScopedProvider.of { storage.storage }
    @JvmField val flags = ScopedProvider.of { storage.flags }
    @JvmField val networkPolicies = ScopedProvider.of { NetworkPolicy() }
    @JvmField val executors = ScopedProvider.of { MoreExecutors.directExecutor() }
    @JvmField val options = ScopedProvider.of { storage.option }
    @JvmField val checksums = ScopedProvider.of { ChecksumHelper() }
    @JvmField val extraFlags = ScopedProvider.of { storage.flags }

    fun storageConfig() = SharedStorageConfig(storage.storage, contextModule.context, contextModule.context.packageName)

    fun eventLogger() = EventLogger()

    /** Dagger's initialize step; the providers are made with the graph. */
    fun prepare() {}
}

/** MDD's file group service: the store it reads and what it is built on. */
class FileGroupService(
    @JvmField val context: Context, @JvmField val store: FileStore, @JvmField val cache: CachedSupplier,
    @JvmField val storage: FileStorage, @JvmField val option: EmptyOption,
)

/** MDD's blob URI builder for a context: a lease URI under its package. */
object UriBuilders {
    @JvmStatic fun forContext(context: Context) = BlobStoreLease().apply { authority = context.packageName }
}

/** MDD's shared directory of a storage instance. */
object SharedPaths {
    @JvmStatic fun forInstance(context: Context, storageId: String): Uri = Uri.fromFile(File(context.filesDir, "mdd/$storageId"))
}

/** Flogger's logger, to java.util.logging. */
class MddLogger(private val logger: Logger) {
    fun atLevel(level: Level) = LogApi(logger, level)
}

/** Flogger's log call at a level. */
class LogApi(private val logger: Logger, private val level: Level) {
    fun withSite(line: Int, method: String) = this

    fun log(arg: Any?, format: String) = logger.log(level, String.format(format, arg))

    fun finish() {}
}

/** The MDD loggers. */
object Loggers {
    @JvmField val LOGGER = MddLogger(Logger.getLogger("MDD"))
}
