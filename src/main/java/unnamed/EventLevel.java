package unnamed;

/** How important a telemetry event is. */
public enum EventLevel {
    /** Something that happened, worth recording. */
    INFO
}
