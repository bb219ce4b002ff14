package unnamed

/** Packed text units (Compose's TextUnit): the type in bits 32 to 39, the float value's bits below. */
object UnitValues {
    fun typeOf(value: Long): Long = value and 0xFF00000000L

    fun valueOf(value: Long): Float = Float.fromBits(value.toInt())
}
