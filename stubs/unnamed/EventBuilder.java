// Stands in for datatransport's AutoValue_EventInternal.Builder, whose fields the uploader sets
// directly; build() hands on to the served EventInternal.builder().
package unnamed;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;

import java.util.Map;

/** The parts of one event before it is built. */
public final class EventBuilder {
    /** The builder kind the code passes; 3 is the event builder. */
    public final int kind;
    public Map<String, String> metadata;
    public Long eventMillis;
    public Long uptimeMillis;
    public String transportName;
    public EncodedPayload payload;
    public Integer code;

    /** kind and flag come from the merged builder; the flag is not used. */
    public EventBuilder(int kind, boolean flag) {
        this.kind = kind;
    }

    /** The event; throws IllegalStateException when a required part is missing. */
    public EventInternal build() {
        if (eventMillis == null || uptimeMillis == null || transportName == null || payload == null) {
            throw new IllegalStateException("Missing required properties of the event");
        }
        EventInternal.Builder builder = EventInternal.builder()
                .setTransportName(transportName)
                .setCode(code)
                .setEncodedPayload(payload)
                .setEventMillis(eventMillis)
                .setUptimeMillis(uptimeMillis);
        if (metadata != null) {
            for (Map.Entry<String, String> entry : metadata.entrySet()) {
                builder.addMetadata(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
