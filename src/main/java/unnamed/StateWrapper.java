/*
 * A message type that only passes its builder to MessageLiteBase.
 */
package unnamed;

public final class StateWrapper extends MessageLiteBase implements MessageLiteOrBuilder {
    public StateWrapper(MessageLiteBaseBuilder builder) {
        super(builder);
    }
}
