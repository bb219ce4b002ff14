// Stands in for the CCT backend's AutoValue_LogEvent.Builder, whose fields the uploader sets and
// reads back before it makes the LogEvent itself.
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

/** The parts of one log event; each is null until set. */
public final class LogEventBuilder {
    /** The builder kind the code passes; 0 is the log event builder. */
    public final int kind;
    public Long eventTimeMs;
    public Integer eventCode;
    public Long eventUptimeMs;
    public byte[] sourceExtension;
    public String sourceExtensionJson;
    public Long timezoneOffsetSeconds;
    public NetworkConnectionInfo networkInfo;

    public LogEventBuilder(int kind) {
        this.kind = kind;
    }
}
