// Stand-ins for the library names that ComponentFactory uses under made-up names: Compose's hit-test
// source, node and coordinator (internal), profileinstaller's DiagnosticsCallback, Firebase's
// ComponentFactory, withTimeout, glance's layout state (internal), WorkManager's status future
// (internal) and ML Kit's shaded protobuf writer. Each hands on to the served library where it can.
package unnamed

import android.content.Context
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.await
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import androidx.glance.appwidget.proto.LayoutProto
import androidx.glance.appwidget.protobuf.CodedOutputStream
import androidx.glance.appwidget.protobuf.InvalidProtocolBufferException
import androidx.glance.appwidget.protobuf.WireFormat
import androidx.glance.state.GlanceState
import androidx.glance.state.GlanceStateDefinition
import androidx.profileinstaller.ProfileInstaller
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.components.ComponentContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/** Compose's HitTestSource: which nodes a hit test asks and how it goes down to children. */
interface HitTestDelegate {
    fun interceptsNode(node: HitNode): Boolean
    fun isEnabledFor(node: HitNode): Boolean
    fun acceptsHit(result: HitResult, node: LayoutItem): Boolean
    fun shouldVisitChildren(node: LayoutItem): Boolean
    fun writeSample(node: LayoutItem, position: Long, result: HitResult, pointerType: Int, isInLayer: Boolean)
}

/** A modifier node: the layout node it stands on. */
interface HitNode {
    val owner: LayoutItem
}

/** requireLayoutNode: the layout node of a modifier node. */
object NodeOps {
    @JvmStatic fun ownerOf(node: HitNode): LayoutItem = node.owner
}

/** The semantics configuration of a layout node (merged or not). */
object ConfigFactory {
    @JvmStatic fun from(node: LayoutItem, merged: Boolean): SemanticsConfiguration? = node.semanticsConfig()
}

/** Whether a semantics configuration holds any property. */
object ConfigChecks {
    @JvmStatic fun hasContent(config: SemanticsConfiguration?): Boolean = config?.iterator()?.hasNext() == true
}

/** SemanticsConfiguration.isClearingSemantics. */
val SemanticsConfiguration.isClearing: Boolean get() = isClearingSemantics

/** Compose's HitTestResult: the nodes a hit test found, in order. */
class HitResult : ArrayList<Any>()

/** A layout node's chain of coordinators: the outer one. */
interface NodeLayers {
    val outer: Any
}

/** Compose's NodeCoordinator as hit tests use it. */
interface LayerCoordinator {
    /** The position in this coordinator's local space. */
    fun toLocal(position: Long): Long

    /** Hit-tests position through this coordinator with source, adding hits to result. */
    fun writeBuffer(source: HitTestDelegate, position: Long, result: HitResult, pointerType: Int, isInLayer: Boolean)

    companion object {
        /** The hit-test source of semantics; its hit-test members do not depend on kind. */
        @JvmStatic val semanticsSource: HitTestDelegate = ComponentFactory(0)
    }
}

/** profileinstaller's DiagnosticsCallback: results go to onResult, the compressed-profile note to logCompressed. */
interface ResultLogger : ProfileInstaller.DiagnosticsCallback {
    fun onResult(code: Int, data: Any?)
    fun logCompressed()
    override fun onResultReceived(code: Int, data: Any?) = onResult(code, data)
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) logCompressed()
    }
}

/** Firebase's ComponentFactory: builds a component from the container's components. */
interface InstanceFactory : com.google.firebase.components.ComponentFactory<Any> {
    fun createInstance(container: ComponentLookup): Any
    override fun create(container: ComponentContainer): Any =
        createInstance(container as? ComponentLookup ?: object : ComponentLookup, ComponentContainer by container {})
}

/** withTimeout. */
object TimeoutRunner {
    suspend fun <T> run(timeoutMillis: Long, block: suspend (CoroutineScope) -> T): T = withTimeout(timeoutMillis) { block(this) }
}

/** GlanceState: reads a widget's stored state. */
object WidgetStateStore {
    suspend fun <T> load(context: Context, definition: GlanceStateDefinition<T>, fileKey: String): T =
        GlanceState.getValue(context, definition, fileKey)
}

/** glance-appwidget's LayoutStateDefinition: the widgets' layout configs in a proto data store. */
object LayoutStateDefinition : GlanceStateDefinition<LayoutProto.LayoutConfig> {
    override fun getLocation(context: Context, fileKey: String): File = context.dataStoreFile(fileKey)

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<LayoutProto.LayoutConfig> =
        DataStoreFactory.create(object : Serializer<LayoutProto.LayoutConfig> {
            override val defaultValue: LayoutProto.LayoutConfig = LayoutProto.LayoutConfig.getDefaultInstance()
            override suspend fun readFrom(input: InputStream): LayoutProto.LayoutConfig =
                try { LayoutProto.LayoutConfig.parseFrom(input) } catch (e: InvalidProtocolBufferException) { throw CorruptionException("Cannot read proto.", e) }
            override suspend fun writeTo(t: LayoutProto.LayoutConfig, output: OutputStream) = t.writeTo(output)
        }) { getLocation(context, fileKey) }
}

/** glance-appwidget's data store keys. */
object WidgetKeys {
    @JvmStatic fun layoutKey(appWidgetId: Int): String = "appWidgetLayout-$appWidgetId"
}

fun LayoutProto.LayoutConfig.layoutList(): List<LayoutProto.LayoutDefinition> = layoutList
fun LayoutProto.LayoutConfig.nextIndex(): Int = nextIndex
fun LayoutProto.LayoutDefinition.layout(): LayoutProto.LayoutNode = layout
fun LayoutProto.LayoutDefinition.layoutIndex(): Int = layoutIndex

/** glance-appwidget's LayoutConfiguration: a widget's known layouts and their indexes. */
class WidgetLayoutInfo(
    @JvmField val context: Context,
    @JvmField val layoutConfig: MutableMap<LayoutProto.LayoutNode, Int>,
    @JvmField val nextIndex: Int,
    @JvmField val appWidgetId: Int,
    @JvmField val existingLayoutIds: Set<Int>,
)

/** WorkManagerImpl.getInstance. */
object WorkRuntime {
    @JvmStatic fun getInstance(context: Context): WorkManagerImpl = WorkManagerImpl.getInstance(context)
}

val WorkManagerImpl.taskExecutor: TaskExecutor get() = workTaskExecutor
val TaskExecutor.serialExecutor: Any get() = serialTaskExecutor

typealias SerialTaskExecutor = androidx.work.impl.utils.taskexecutor.SerialExecutor
typealias WorkStatus = androidx.work.WorkInfo
typealias WorkState = androidx.work.WorkInfo.State

/** StatusRunnable's query: the WorkInfos of the unique work name. */
class NameQuery(private val name: String, private val kind: Int) : (WorkDatabase) -> Any? {
    override fun invoke(db: WorkDatabase): Any? = WorkSpec.WORK_INFO_MAPPER.apply(db.workSpecDao().getWorkStatusPojoForName(name))
}

/** A query run on the database. */
class DatabaseTask(private val query: (WorkDatabase) -> Any?, private val db: WorkDatabase, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = query(db)
}

/** WorkManager's executeAsync: a future of task run on executor. */
object FutureLaunch {
    @JvmStatic fun <T> launch(executor: Executor, debugTag: String, task: () -> T): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture { completer ->
            executor.execute { try { completer.set(task()) } catch (t: Throwable) { completer.setException(t) } }
            debugTag
        }
}

/** ListenableFuture.await. */
object FutureAwait {
    suspend fun await(future: ListenableFuture<*>): Any? = future.await()
}

/** Protobuf's Writer over a CodedOutputStream: its output and the nested-message fields. */
class FieldWriter(@JvmField val output: Any) {
    private val out: CodedOutputStream get() = (output as com.google.android.gms.internal.mlkit_vision_digital_ink.h).out

    fun writeGroupField(number: Int, value: Any?, schema: MessageSchema) {
        out.writeTag(number, WireFormat.WIRETYPE_START_GROUP)
        schema.writeTo(value!!, this)
        out.writeTag(number, WireFormat.WIRETYPE_END_GROUP)
    }

    fun writeMessageField(number: Int, value: Any?, schema: MessageSchema) {
        out.writeTag(number, WireFormat.WIRETYPE_LENGTH_DELIMITED)
        out.writeUInt32NoTag(schema.serializedSize(value!!))
        schema.writeTo(value, this)
    }
}

/** Protobuf's Schema: writes a message and tells its size. */
interface MessageSchema {
    fun writeTo(message: Any, writer: FieldWriter)
    fun serializedSize(message: Any): Int
}

/** Protobuf's Protobuf: the schema of each message class. */
class MessageSchemas {
    private val schemas = ConcurrentHashMap<Class<*>, MessageSchema>()

    fun schemaFor(type: Class<*>): MessageSchema = schemas[type] ?: throw IllegalArgumentException("No schema for $type")

    companion object {
        @JvmField val INSTANCE = MessageSchemas()
    }
}

/** Protobuf's extension descriptor: the field number and wire type. */
class ExtensionField(@JvmField val number: Int, @JvmField val type: WireFormat.FieldType)

/** The shaded protobuf's ByteString: the bytes. */
class ByteData(@JvmField val bytes: ByteArray)
