/*
 * Immutable value record for one content capture event: an id, a timestamp, an event type and an
 * optional view structure. Equality, hashing and the text form all derive from these four fields,
 * so two events built from the same values compare equal and give the same hash.
 */
package unnamed;

import androidx.core.view.ViewStructureCompat;

public final class ContentCaptureEvent {
    public final int eventId;
    public final long timestamp;
    public final ContentCaptureEventType type;
    public final ViewStructureCompat structureCompat;

    public ContentCaptureEvent(int eventId, long timestamp, ContentCaptureEventType type, ViewStructureCompat structureCompat) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentCaptureEvent)) {
            return false;
        }
        ContentCaptureEvent contentCaptureEvent = (ContentCaptureEvent) obj;
        // Cheap field checks run first, with type compared by reference; structureCompat is
        // compared last through EqualityUtils.areEqual.
        if (this.eventId != contentCaptureEvent.eventId || this.timestamp != contentCaptureEvent.timestamp || this.type != contentCaptureEvent.type) {
            return false;
        }
        return EqualityUtils.areEqual(this.structureCompat, contentCaptureEvent.structureCompat);
    }

    @Override
    public final int hashCode() {
        int b = FormatUtils.hashLong(this.timestamp, Integer.hashCode(this.eventId) * 31, 31);
        // type must be non-null here because its hashCode is called; a null structureCompat
        // contributes 0 to the hash.
        int hashCode = (this.type.hashCode() + b) * 31;
        ViewStructureCompat mainDispatcher = this.structureCompat;
        return hashCode + (mainDispatcher == null ? 0 : mainDispatcher.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentCaptureEvent(id=" + this.eventId + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ')';
    }
}
