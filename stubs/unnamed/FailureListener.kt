package unnamed

import com.google.android.gms.common.ConnectionResult

/** Told that a Play services connection failed, with its result. */
interface FailureListener {
    fun onFailure(status: ConnectionResult)
}
