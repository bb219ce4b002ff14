// Stand-ins for the datatransport runtime and CCT backend classes (transport-runtime and
// transport-backend-cct 3.1.8) under the made-up names the uploader gives them, and for the
// package-private AutoValue constructors that it calls: each constructor is the served class's
// public builder. The device details come in the first commit's own AndroidClientInfo.
package unnamed

import com.google.android.datatransport.cct.internal.AndroidClientInfo
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import com.google.android.datatransport.cct.internal.ClientInfo
import com.google.android.datatransport.cct.internal.LogEvent
import com.google.android.datatransport.cct.internal.LogRequest
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo
import com.google.android.datatransport.cct.internal.QosTier
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

typealias EventBatchContext = TransportContext

typealias BackendDirectory = BackendRegistry

typealias EventRepository = EventStore

typealias RetryScheduler = WorkScheduler

typealias UploadConfig = SchedulerConfig

typealias LockGuard = SynchronizationGuard

/** An object the uploader's third constructor makes and keeps none of; no member is called. */
typealias EventTracker = Any

/** The payload encoding of this name (Encoding.of). */
fun Encoding(name: String): com.google.android.datatransport.Encoding =
    com.google.android.datatransport.Encoding.of(name)

/** The client info of an Android Firebase client on the device that [info] describes. */
fun ClientInfo(info: unnamed.AndroidClientInfo): ClientInfo = ClientInfo.builder()
    .setClientType(ClientInfo.ClientType.ANDROID_FIREBASE)
    .setAndroidClientInfo(
        AndroidClientInfo.builder()
            .setSdkVersion(info.sdkVersion)
            .setModel(info.model)
            .setHardware(info.hardware)
            .setDevice(info.device)
            .setProduct(info.product)
            .setOsBuild(info.osBuild)
            .setManufacturer(info.manufacturer)
            .setFingerprint(info.fingerprint)
            .setLocale(info.locale)
            .setCountry(info.country)
            .setMccMnc(info.mccMnc)
            .setApplicationBuild(info.applicationBuild)
            .build()
    )
    .build()

/** The network an event was logged on; either part may be null. */
fun NetworkConnectionInfo(
    networkType: NetworkConnectionInfo.NetworkType?,
    mobileSubtype: NetworkConnectionInfo.MobileSubtype?,
): NetworkConnectionInfo = NetworkConnectionInfo.builder()
    .setNetworkType(networkType)
    .setMobileSubtype(mobileSubtype)
    .build()

/** One log event: its payload is the proto bytes when given, else the JSON text. */
fun LogEvent(
    eventTimeMs: Long,
    eventCode: Int?,
    eventUptimeMs: Long,
    sourceExtension: ByteArray?,
    sourceExtensionJson: String?,
    timezoneOffsetSeconds: Long,
    networkInfo: NetworkConnectionInfo?,
): LogEvent {
    val builder = if (sourceExtension != null) {
        LogEvent.protoBuilder(sourceExtension)
    } else {
        LogEvent.jsonBuilder(sourceExtensionJson ?: "")
    }
    return builder
        .setEventTimeMs(eventTimeMs)
        .setEventCode(eventCode)
        .setEventUptimeMs(eventUptimeMs)
        .setTimezoneOffsetSeconds(timezoneOffsetSeconds)
        .setNetworkConnectionInfo(networkInfo)
        .build()
}

/**
 * The events of one log source at the default QoS tier; the source is [logSourceCode] when it is
 * set, else the name [logSource] when that is set.
 */
fun LogRequest(
    requestTimeMs: Long,
    requestUptimeMs: Long,
    clientInfo: ClientInfo,
    logSourceCode: Int?,
    logSource: String?,
    logEvents: List<LogEvent>,
): LogRequest {
    val builder = LogRequest.builder()
        .setRequestTimeMs(requestTimeMs)
        .setRequestUptimeMs(requestUptimeMs)
        .setClientInfo(clientInfo)
        .setLogEvents(logEvents)
        .setQosTier(QosTier.DEFAULT)
    if (logSourceCode != null) {
        builder.setSource(logSourceCode)
    } else if (logSource != null) {
        builder.setSource(logSource)
    }
    return builder.build()
}

/** The body of one upload: every log request of the batch. */
fun BatchedLogRequest(requests: List<LogRequest>): BatchedLogRequest = BatchedLogRequest.create(requests)
