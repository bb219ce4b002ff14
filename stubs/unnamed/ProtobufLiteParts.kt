// Stand-ins for protobuf-javalite internals (protobuf-javalite is not on the class path) under
// their minified and made-up names: fi8 is GeneratedMessageLite (ML Kit's shaded copy), UnknownFields is
// UnknownFieldSetLite, FieldReader is CodedInputStreamReader, CodedInput is CodedInputStream,
// ByteSlicer is ByteString's array copier, and Timestamp/TimeSource are the well-known Timestamp
// message and a clock that makes it.
package unnamed

import java.io.IOException
import java.io.InputStream

/** The base of a generated lite message: the fields it did not know, kept as they came. */
abstract class fi8 {
    @JvmField
    var unknownFields: UnknownFields = UnknownFields.DEFAULT

    /** The generated dispatch (dynamicMethod): 1 initialised, 3 schema, 4 new, 5 builder, 6 default, 7 parser. */
    abstract fun p(method: Int, other: fi8?): Any?

    /** A builder of this message (createBuilder). */
    fun e(): Any? = p(5, null)

    companion object {
        private val defaults = java.util.concurrent.ConcurrentHashMap<Class<*>, fi8>()

        /** Registers a message class's default instance (registerDefaultInstance). */
        @JvmStatic
        fun l(type: Class<*>, defaultInstance: fi8) {
            defaults[type] = defaultInstance
        }
    }
}

/** Fields a message did not know, stored by tag (field number shl 3 or wire type). */
class UnknownFields private constructor(@JvmField var mutable: Boolean) {
    private val tags = ArrayList<Int>()
    private val values = ArrayList<Any>()

    /** Adds value under tag; the shared [DEFAULT] and frozen sets refuse. */
    fun storeField(tag: Int, value: Any) {
        if (!mutable) {
            throw UnsupportedOperationException()
        }
        tags.add(tag)
        values.add(value)
    }

    companion object {
        /** The empty, frozen set every message starts with. */
        @JvmField
        val DEFAULT = UnknownFields(false)

        @JvmStatic
        fun newInstance(): UnknownFields = UnknownFields(true)
    }
}

/** Reads protobuf wire primitives from a stream. */
class CodedInput(private val stream: InputStream) {

    /** The next varint as a long. */
    fun readInt64(): Long {
        var result = 0L
        var shift = 0
        while (shift < 64) {
            val b = readByte()
            result = result or ((b and 0x7f).toLong() shl shift)
            if (b and 0x80 == 0) {
                return result
            }
            shift += 7
        }
        throw IOException("CodedInputStream encountered a malformed varint.")
    }

    /** The next eight bytes, little-endian. */
    fun readFixed64(): Long {
        var result = 0L
        for (i in 0 until 8) {
            result = result or (readByte().toLong() shl (8 * i))
        }
        return result
    }

    /** The next four bytes, little-endian. */
    fun readFixed32(): Int {
        var result = 0
        for (i in 0 until 4) {
            result = result or (readByte() shl (8 * i))
        }
        return result
    }

    /** A length-prefixed run of bytes. */
    fun readByteArray(): ByteArray {
        val length = readInt64().toInt()
        if (length < 0) {
            throw IOException("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
        }
        val bytes = ByteArray(length)
        var read = 0
        while (read < length) {
            val n = stream.read(bytes, read, length - read)
            if (n < 0) {
                throw truncated()
            }
            read += n
        }
        return bytes
    }

    /** The next tag, or 0 at the end of the input. */
    fun readTag(): Int {
        val first = stream.read()
        if (first < 0) {
            return 0
        }
        var result = first and 0x7f
        if (first and 0x80 == 0) {
            return result
        }
        var shift = 7
        while (true) {
            val b = readByte()
            result = result or ((b and 0x7f) shl shift)
            if (b and 0x80 == 0) {
                return result
            }
            shift += 7
        }
    }

    private fun readByte(): Int {
        val b = stream.read()
        if (b < 0) {
            throw truncated()
        }
        return b
    }

    private fun truncated() = IOException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.")
}

/** Walks a message's fields: [tag] is the one last read by [nextTag]. */
class FieldReader(@JvmField val input: CodedInput) {
    @JvmField
    var tag: Int = 0

    /** Reads the next tag; Int.MAX_VALUE at the end of the input. */
    fun nextTag(): Int {
        tag = input.readTag()
        return if (tag == 0) Int.MAX_VALUE else tag ushr 3
    }

    /** Refuses the field unless its wire type is wireType. */
    fun requireWireType(wireType: Int) {
        if ((tag and 7) != wireType) {
            throw IOException("Protocol message tag had invalid wire type.")
        }
    }

    /** The field's bytes (wire type 2). */
    fun readBytes(): ByteArray {
        requireWireType(2)
        return input.readByteArray()
    }
}

/** Copies a range of a byte array. */
interface ByteSlicer {
    fun slice(bs: ByteArray, i: Int, i1: Int): ByteArray
}

/** A point in time as seconds and nanoseconds since the epoch. */
class Timestamp(@JvmField val seconds: Long, @JvmField val nanos: Int) {
    companion object {
        @JvmStatic
        fun fromEpochMillis(millis: Long): Timestamp =
            Timestamp(Math.floorDiv(millis, 1000L), (Math.floorMod(millis, 1000L) * 1_000_000L).toInt())
    }
}

/** A clock that gives [Timestamp]s. */
interface TimeSource {
    fun now(): Timestamp
}
