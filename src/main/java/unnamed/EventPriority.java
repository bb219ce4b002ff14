package unnamed;

/**
 * How urgently a logged event is sent. The scheduler settings hold one PriorityConfig for each
 * value.
 */
public enum EventPriority {
    /** Sent within the normal upload interval. */
    DEFAULT,
    /** Sent when the device is idle, at most once a day. */
    VERY_LOW,
    /** Sent as soon as possible. */
    HIGHEST
}
