package unnamed

import sun.misc.Unsafe

/** Reads and writes an object's field by its field offset, as the message schemas address fields. */
object StateStore {
    private val unsafe: Unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").let {
        it.isAccessible = true
        it.get(null) as Unsafe
    }

    /** The value of the field at offset in target. */
    @JvmStatic
    fun get(offset: Long, target: Any): Any? = unsafe.getObject(target, offset)

    /** Sets the field at offset in target to value. */
    @JvmStatic
    fun put(offset: Long, target: Any, value: Any?) = unsafe.putObject(target, offset, value)
}
