// Stands in for Compose UI's ContentCaptureEventType (androidx.compose.ui.contentcapture, not in the
// served 1.7.5): whether a node appeared or disappeared for content capture.
package unnamed;

/** The kind of a content-capture event. */
public enum ContentCaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
