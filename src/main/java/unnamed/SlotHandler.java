/*
 * Handler with a single method that takes a context and a request; it is also an EventObserver.
 */
package unnamed;

public interface SlotHandler extends EventObserver {
    void handle(HandlerContext context, HandlerRequest request);
}
