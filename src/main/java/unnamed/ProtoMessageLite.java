package unnamed;

public final class ProtoMessageLite extends LiteMessageBase implements LiteMessageOrBuilder {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private int version_;
    private int revision_;
    private ProtoList content_;
    private boolean hasContent_;
    private SectionList sections_;
    private static volatile MessageParser PARSER;

    static {
        ProtoMessageLite k = new ProtoMessageLite();
        DEFAULT_INSTANCE = k;
        LiteMessageBase.registerDefault(ProtoMessageLite.class, k);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase generatedMessageLite) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", FieldVerifiers.VERIFIER, "", "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new MessageLiteCreator(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessageLite.class) {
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
}
