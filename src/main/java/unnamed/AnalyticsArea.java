package unnamed;

/** The part of the app an analytics event is about. */
public enum AnalyticsArea {
    LIBRARY
}
