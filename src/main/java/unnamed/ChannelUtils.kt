/*
 * Two helpers with no shared state. One suspends a channel producer until its channel closes and
 * then runs a cleanup block. The other packs key/value pairs into a Bundle, choosing a typed put
 * call from each value's runtime type. awaitChannelClose must be called from inside the producer
 * coroutine it is given. toBundle returns either a fully filled Bundle or null once any value has
 * no matching type.
 */
package unnamed

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

object ChannelUtils {

    /**
     * Once the context check passes, this suspends until the channel closes or the waiting
     * coroutine is cancelled, and runs onClose once in either case. On the failure path the
     * Throwable, for example a cancellation, is rethrown after onClose returns.
     */
    suspend fun awaitChannelClose(scope: ProducerScope<*>, onClose: Function0<Unit>): Unit {
        // For a producer started by kotlinx produce, the scope object is also the coroutine's Job,
        // so identity here shows the caller runs inside that producer. Otherwise the failure is
        // reported and onClose never runs.
        if (coroutineContext[Job] !== scope) {
            ErrorLog.fail("awaitClose() can only be invoked from the producer context")
            return
        }
        try {
            // kotlinx invokeOnClose accepts one handler per channel, so a second call for the same
            // scope throws here; the catch still runs onClose before rethrowing.
            suspendCancellableCoroutine<Unit> { cont ->
                scope.invokeOnClose(ChannelCallback(cont, 1))
            }
        } catch (undeclared: Throwable) {
            onClose.invoke()
            throw undeclared
        }
        onClose.invoke()
    }

    /**
     * An empty argument list gives an empty Bundle, and a repeated key keeps the value put last.
     */
    fun toBundle(vararg qs: Pair<String, Any?>): Bundle? {
        val bundle = Bundle(qs.size)
        for (q in qs) {
            val h = q.first as String
            val i = q.second
            // Branches are tried in order, and a value that fits several goes to the first. A
            // Bundle is Parcelable, a String is a CharSequence and every array is Serializable, so
            // Bundle and the array branches must stay above the branches that would also match
            // them.
            when (i) {
                null -> {
                    // A null value is stored as a null String, so the key is present and reads
                    // back as null.
                    bundle.putString(h, null as String?)
                }

                is Boolean -> {
                    bundle.putBoolean(h, i)
                }

                is Byte -> {
                    bundle.putByte(h, i)
                }

                is Char -> {
                    bundle.putChar(h, i)
                }

                is Double -> {
                    bundle.putDouble(h, i)
                }

                is Float -> {
                    bundle.putFloat(h, i)
                }

                is Int -> {
                    bundle.putInt(h, i)
                }

                is Long -> {
                    bundle.putLong(h, i)
                }

                is Short -> {
                    bundle.putShort(h, i)
                }

                is Bundle -> {
                    bundle.putBundle(h, i)
                }

                is CharSequence -> {
                    bundle.putCharSequence(h, i)
                }

                is Parcelable -> {
                    bundle.putParcelable(h, i)
                }

                is BooleanArray -> {
                    bundle.putBooleanArray(h, i)
                }

                is ByteArray -> {
                    bundle.putByteArray(h, i)
                }

                is CharArray -> {
                    bundle.putCharArray(h, i)
                }

                is DoubleArray -> {
                    bundle.putDoubleArray(h, i)
                }

                is FloatArray -> {
                    bundle.putFloatArray(h, i)
                }

                is IntArray -> {
                    bundle.putIntArray(h, i)
                }

                is LongArray -> {
                    bundle.putLongArray(h, i)
                }

                is ShortArray -> {
                    bundle.putShortArray(h, i)
                }

                is Array<*> -> {
                    // The element type comes from the array's runtime class, not its contents.
                    // arrayOf("a") is an Array<String> and takes putStringArray. An Array<Any>
                    // holding only strings fails the Serializable check below and makes toBundle
                    // return null.
                    val componentType = (i as Array<*>).javaClass.componentType
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(h, i as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        bundle.putStringArray(h, i as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(h, i as Array<CharSequence>)
                    } else {
                        // Any other element type is accepted only if it is Serializable, and then
                        // the whole array is stored as one Serializable value.
                        if (!Serializable::class.java.isAssignableFrom(componentType)) {
                            ErrorLog.failForKey(
                                "Illegal value array type ",
                                componentType.canonicalName,
                                " for key \"",
                                h,
                                34.toChar()
                            )
                            return null
                        }
                        bundle.putSerializable(h, i as Serializable)
                    }
                }

                is Serializable -> {
                    // IBinder, Size and SizeF are checked only after this branch, so a value that
                    // is also Serializable is stored here instead.
                    bundle.putSerializable(h, i)
                }

                is IBinder -> {
                    bundle.putBinder(h, i)
                }

                is Size -> {
                    bundle.putSize(h, i)
                }

                is SizeF -> {
                    bundle.putSizeF(h, i)
                }

                else -> {
                    ErrorLog.failForKey(
                        "Illegal value type ",
                        i.javaClass.canonicalName,
                        " for key \"",
                        h,
                        34.toChar()
                    )
                    // Returning here discards the pairs already written, so callers never receive
                    // a partly filled Bundle.
                    return null
                }
            }
        }
        return bundle
    }
}
