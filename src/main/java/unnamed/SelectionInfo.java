package unnamed;

/** The host's handling of an item picked in a pane's page image overlay. */
public interface SelectionInfo {
    /** Takes item, picked in the page image overlay of controller's pane in pageHost. */
    void select(PageHost pageHost, AnnotationController controller, Object item);
}
