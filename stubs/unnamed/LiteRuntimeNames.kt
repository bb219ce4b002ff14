// Stand-ins for protobuf-javalite's generated-message runtime (ML Kit's shaded copy, not served)
// under the minified and made-up names its generated messages call: the other names of
// GeneratedMessageLite (fi8), its RawMessageInfo (kj8), Parser and DefaultInstanceBasedParser
// (gj8, ai8), the messages' generated builders (on zh8), their enum verifiers, field types and
// oneof payloads, and MapEntryLite's field codecs (FieldCodec, WireFormat, FieldPair).
package unnamed

import com.google.android.gms.internal.mlkit_vision_digital_ink.h
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzbyk
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.function.IntPredicate

/** GeneratedMessageLite under the name whose dispatch is p(int, GeneratedMessageLite). */
abstract class GeneratedMessageLite : fi8() {
    abstract fun p(method: Int, other: GeneratedMessageLite?): Any?

    override fun p(method: Int, other: fi8?): Any? = p(method, other as GeneratedMessageLite?)

    companion object {
        @JvmStatic
        fun registerDefaultInstance(type: Class<*>, defaultInstance: fi8) = l(type, defaultInstance)
    }
}

/** GeneratedMessageLite under the name whose dispatch is dynamicMethod. */
abstract class ProtoMessageBase : fi8() {
    abstract fun dynamicMethod(method: Int, other: ProtoMessageBase?): Any?

    override fun p(method: Int, other: fi8?): Any? = dynamicMethod(method, other as ProtoMessageBase?)

    companion object {
        @JvmStatic
        fun registerDefaultInstance(type: Class<*>, defaultInstance: fi8) = l(type, defaultInstance)
    }
}

/**
 * GeneratedMessageLite under the name whose messages call their dispatch dynamicMethod or
 * handleMethod: each message overrides one, the other hands on to it.
 */
abstract class LiteMessageBase : fi8() {
    open fun dynamicMethod(method: Int, other: LiteMessageBase?): Any? = handleMethod(method, other)

    open fun handleMethod(method: Int, other: LiteMessageBase?): Any? = dynamicMethod(method, other)

    override fun p(method: Int, other: fi8?): Any? = dynamicMethod(method, other as LiteMessageBase?)

    companion object {
        @JvmStatic
        fun registerDefault(type: Class<*>, defaultInstance: fi8) = l(type, defaultInstance)

        @JvmStatic
        fun registerDefaultInstance(type: Class<*>, defaultInstance: fi8) = l(type, defaultInstance)

        /** Whether message has its required fields (the generated answer to method 1). */
        @JvmStatic
        fun isInitialized(message: fi8, memoize: Boolean): Boolean = message.p(1, null) == 1.toByte()

        /**
         * A new message of defaultInstance's type read from the first length bytes of data. The
         * schemas name no fields, so every field is kept by tag among its unknown fields.
         */
        @JvmStatic
        @Throws(zzbyk::class)
        fun parsePartialFrom(defaultInstance: fi8, data: ByteArray, length: Int, registry: LiteExtensionRegistry?): fi8 {
            val message = defaultInstance.p(4, null) as fi8
            val reader = FieldReader(CodedInput(ByteArrayInputStream(data, 0, length)))
            try {
                while (reader.nextTag() != Int.MAX_VALUE) {
                    val input = reader.input
                    val value: Any = when (reader.tag and 7) {
                        0 -> input.readInt64()
                        1 -> input.readFixed64()
                        2 -> input.readByteArray()
                        5 -> input.readFixed32()
                        else -> throw zzbyk("Protocol message tag had invalid wire type.")
                    }
                    if (message.unknownFields === UnknownFields.DEFAULT) {
                        message.unknownFields = UnknownFields.newInstance()
                    }
                    message.unknownFields.storeField(reader.tag, value)
                }
            } catch (e: zzbyk) {
                throw e
            } catch (e: IOException) {
                throw zzbyk(e.message)
            }
            message.unknownFields.mutable = false
            return message
        }
    }
}

/** ExtensionRegistryLite: no extensions are known here. */
class LiteExtensionRegistry

/** A lite message or builder (MessageLiteOrBuilder), under the names the messages implement. */
interface MessageLiteOrBuilder : bj8
interface LiteMessageView : bj8
interface MessageContract : bj8
interface LiteMessageOrBuilder : bj8
interface LiteMessageContract : bj8
interface LiteMessageMarker : bj8

/** A message built from a builder; nothing of the builder is kept. */
open class MessageLiteBase(@Suppress("UNUSED_PARAMETER") builder: MessageLiteBaseBuilder)

/** The builder a [MessageLiteBase] is made from. */
open class MessageLiteBaseBuilder

/** RawMessageInfo: a message's schema string and the objects it names (blanked here). */
open class kj8(@JvmField val defaultInstance: fi8, @JvmField val info: String, @JvmField val objects: Array<Any?>)
class MessageSchemaInfo(d: fi8, info: String, objects: Array<Any?>) : kj8(d, info, objects)
class RawMessageInfo(d: fi8, info: String, objects: Array<Any?>) : kj8(d, info, objects)
class MessageInfoData(d: fi8, info: String, objects: Array<Any?>) : kj8(d, info, objects)
class LiteSchemaInfo(d: fi8, info: String, objects: Array<Any?>) : kj8(d, info, objects)

/** A message parser (Parser). */
interface gj8
interface MessageParser : gj8
interface LiteMessageParser : gj8

/** DefaultInstanceBasedParser: parses into new instances of defaultInstance's type. */
open class ai8(@JvmField val defaultInstance: fi8) : gj8
class ProtoParserWrapper(d: fi8) : ai8(d), MessageParser
class DefaultLiteParser(d: fi8) : ai8(d), LiteMessageParser

/** The generated builders of the messages, each made from its message's default instance. */
class te8(d: fi8) : zh8(d), bj8
class v68(d: fi8) : zh8(d), bj8
class dl8(d: fi8) : zh8(d), bj8
class e58(d: fi8) : zh8(d), bj8
class mb8(d: fi8) : zh8(d), bj8
class yl8(d: fi8) : zh8(d), bj8
class ProtoBuilder(d: fi8) : zh8(d), bj8
class LiteMessageBuilder(d: fi8) : zh8(d), bj8
class LegacyMessageBuilder(d: fi8) : zh8(d), bj8
class MessageLiteCreator(d: fi8) : zh8(d), bj8
class SessionStateMessageBuilder(d: fi8) : zh8(d), bj8
class InkSyncMessageBuilder(d: fi8) : zh8(d), bj8

/** Enum verifiers (EnumVerifier): the enums are named nowhere, so every number passes. */
private val anyNumber = IntPredicate { true }
object dc8 {
    @JvmField val A = anyNumber
    @JvmField val z = anyNumber
    @JvmField val y = anyNumber
}
object y78 { @JvmField val b = anyNumber }
object qk8 { @JvmField val e = anyNumber }
object StatusVerifier { @JvmField val INSTANCE = anyNumber }
object FieldType { @JvmField val verifier = anyNumber }
object FieldVerifiers { @JvmField val VERIFIER = anyNumber }
object FieldValidators { @JvmField val DEFAULT = anyNumber }
object InkEnumVerifiers {
    @JvmField val primaryTypeVerifier = anyNumber
    @JvmField val secondaryTypeVerifier = anyNumber
    @JvmField val statusVerifier = anyNumber
}

/** Types of message fields that the messages only hold: nested messages, lists and a map. */
abstract class ma8 : fi8()
abstract class w58 : fi8()
abstract class vk8 : fi8()
abstract class m88 : fi8()
abstract class g68 : fi8()
abstract class h88 : fi8()
abstract class ze8 : fi8()
abstract class NestedMessage : fi8()
abstract class MetadataMessage : fi8()
abstract class FieldDetails : fi8()
abstract class InkSyncStatus : fi8()
interface yk8 : CopyableList
interface ProtoList : CopyableList
interface SectionList : CopyableList
class ProtoMap : LinkedHashMap<Any?, Any?>()

/** A oneof payload message whose fields are named nowhere: fresh instances and its default. */
abstract class PayloadMessage : fi8() {
    override fun p(method: Int, other: fi8?): Any? = when (method) {
        1 -> 1.toByte()
        4 -> javaClass.getDeclaredConstructor().newInstance()
        else -> null
    }
}
class sl8 : PayloadMessage()
class vl8 : PayloadMessage()
class ul8 : PayloadMessage() { companion object { private val D = ul8(); @JvmStatic fun t() = D } }
class dm8 : PayloadMessage() { companion object { private val D = dm8(); @JvmStatic fun t() = D } }
class wl8 : PayloadMessage() { companion object { private val D = wl8(); @JvmStatic fun s() = D } }
class xl8 : PayloadMessage() { companion object { private val D = xl8(); @JvmStatic fun s() = D } }

/** Internal's charset. */
object ProtoEncoding { @JvmField val UTF_8: java.nio.charset.Charset = Charsets.UTF_8 }

/** Three values and a kind, as MapEntryLite's Metadata holds its key and value codecs and default. */
class FieldPair(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int)

/** A field's wire form (WireFormat.FieldType, by wire type): its size and how it is written. */
enum class FieldCodec(@JvmField val wireType: Int) {
    VARINT(0), FIXED64(1), BYTES(2), FIXED32(5);

    fun size(v: Any?): Int = when (this) {
        VARINT -> WireFormat.varintSize(varint(v))
        FIXED64 -> 8
        FIXED32 -> 4
        BYTES -> bytes(v).size.let { WireFormat.varintSize(it.toLong()) + it }
    }

    fun write(out: h, v: Any?) = when (this) {
        VARINT -> out.writeVarint(varint(v))
        FIXED64 -> out.writeFixed(fixed(v), 8)
        FIXED32 -> out.writeFixed(fixed(v), 4)
        BYTES -> out.writeBytes(bytes(v))
    }

    private fun varint(v: Any?): Long = if (v is Boolean) (if (v) 1L else 0L) else (v as Number).toLong()

    private fun fixed(v: Any?): Long = when (v) {
        is Float -> v.toRawBits().toLong()
        is Double -> v.toRawBits()
        else -> (v as Number).toLong()
    }

    private fun bytes(v: Any?): ByteArray = if (v is String) v.toByteArray(Charsets.UTF_8) else v as ByteArray
}

/** Sizes and writes of tagged fields (FieldSet's computeElementSize and writeElement). */
object WireFormat {
    @JvmStatic
    fun varintSize(v: Long): Int {
        var n = 1
        var x = v
        while (x and 0x7fL.inv() != 0L) {
            x = x ushr 7
            n++
        }
        return n
    }

    @JvmStatic
    fun sizeWithTag(codec: FieldCodec, field: Int, value: Any?): Int = varintSize((field shl 3).toLong()) + codec.size(value)

    @JvmStatic
    fun writeWithTag(out: h, codec: FieldCodec, field: Int, value: Any?) {
        out.writeVarint(((field shl 3) or codec.wireType).toLong())
        codec.write(out, value)
    }
}
