package unnamed;

public final class LiteMessage extends fi8 implements bj8 {
    private static final LiteMessage DEFAULT_INSTANCE;
    private static volatile gj8 PARSER;
    private NestedMessage nested;
    private int count;
    private int bitField0;
    private MetadataMessage metadata;

    static {
        LiteMessage message = new LiteMessage();
        DEFAULT_INSTANCE = message;
        fi8.l(LiteMessage.class, message);
    }

    // Generated-message operations, selected by index.
    @Override
    public final Object p(int method, fi8 message) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new kj8(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new LiteMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                gj8 parser = PARSER;
                if (parser == null) {
                    synchronized (LiteMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ai8(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
