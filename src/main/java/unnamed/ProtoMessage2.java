package unnamed;

public final class ProtoMessage2 extends LiteMessageBase implements LiteMessageView {
    private static volatile MessageParser PARSER;
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int flags_;
    private boolean enabled_;

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        LiteMessageBase.registerDefault(ProtoMessage2.class, protoMessage2);
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser parser() {
        return (MessageParser) DEFAULT_INSTANCE.handleMethod(7, null);
    }

    @Override
    public final Object handleMethod(int i, LiteMessageBase liteMessageBase) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessage2.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ProtoParserWrapper(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }
}
