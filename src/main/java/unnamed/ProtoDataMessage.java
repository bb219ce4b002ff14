package unnamed;

public final class ProtoDataMessage extends fi8 implements bj8 {
    private static final ProtoDataMessage defaultInstance;
    private FieldDetails details;
    private int presenceBits;
    private int versionNumber;

    private static volatile MessageParser parser = null;

    static {
        ProtoDataMessage instance = new ProtoDataMessage();
        defaultInstance = instance;
        fi8.l(ProtoDataMessage.class, instance);
    }

    @Override
    public final Object p(int i, fi8 message) {
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", y78.b, ""};
                return new kj8(defaultInstance, "", objects);
            }
            case 3: {
                return new ProtoDataMessage();
            }
            case 4: {
                return new LegacyMessageBuilder(defaultInstance);
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                MessageParser parser2 = parser;
                if (parser2 == null) {
                    synchronized (ProtoDataMessage.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ProtoParserWrapper(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            }
        }
        throw null;
    }
}
