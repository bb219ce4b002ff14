package unnamed;

/** One entry of the saved widget state, a message built through newBuilder. */
public final class WidgetEntry {
    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new WidgetEntry()) {
            @Override
            protected Object copy(Object message) {
                return new WidgetEntry();
            }
        };
    }
}
