// Stands in for the node of Compose foundation's clickable modifier under a made-up name: the
// click action it runs when the element is clicked (null when there is none).
package unnamed;

import kotlin.jvm.functions.Function0;

/** A clickable element's node and its click action. */
public final class ClickableNode {
    public Function0 onClick;

    public ClickableNode(Function0 onClick) {
        this.onClick = onClick;
    }
}
