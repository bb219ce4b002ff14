package unnamed;

public final class ProtoMessage3 extends ProtoMessageBase implements MessageContract {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private String title_ = "";
    private String subtitle_ = "";

    static {
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage3.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ForwardingContinuation(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessage3.class) {
                        try {
                            messageParser = PARSER;
                            if (messageParser == null) {
                                messageParser = new ProtoParserWrapper(DEFAULT_INSTANCE);
                                PARSER = messageParser;
                            }
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
