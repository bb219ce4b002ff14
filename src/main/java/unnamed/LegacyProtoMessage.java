package unnamed;

public final class LegacyProtoMessage extends LiteMessageBase implements LiteMessageContract {
    private static volatile MessageParser parser;
    private static final LegacyProtoMessage defaultInstance;
    private int bitField0;
    private int size;
    private boolean enabled;
    private ProtoList header;
    private ProtoMap payload;
    private int count;
    private int limit;


    static {
        LegacyProtoMessage instance = new LegacyProtoMessage();
        defaultInstance = instance;
        LiteMessageBase.registerDefaultInstance(LegacyProtoMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", "", FieldValidators.DEFAULT, "", "", "", "", ""});
            case 3:
                return new LegacyProtoMessage();
            case 4:
                return new MessageLiteCreator(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (LegacyProtoMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new ProtoParserWrapper(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
