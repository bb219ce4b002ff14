package unnamed

import com.google.android.gms.common.ConnectionResult

/** Told how binding to a Play services service went (BaseGmsClient's progress report callback). */
interface ConnectionReportCallback {
    fun onResult(status: ConnectionResult)
}
