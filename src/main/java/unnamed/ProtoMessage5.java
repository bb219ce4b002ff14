package unnamed;

public final class ProtoMessage5 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    
    private int firstValue;
    
    private int secondValue;
    
    private int thirdValue;
    
    private int fourthValue;
    
    private int fifthValue;
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    @Override
    public final Object p(int actionCode, GeneratedMessageLite tempArg) {
        switch (actionCode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE
                        , "", 
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                ""
                        });
            case 3:
                return new ProtoMessage5();
            case 4:
                return new ForwardingContinuation(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessage5.class) {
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

    static {
        ProtoMessage5 defaultInstance = new ProtoMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoMessage5.class, defaultInstance);
    }
}
