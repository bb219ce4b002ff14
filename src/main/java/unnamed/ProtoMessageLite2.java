package unnamed;

public final class ProtoMessageLite2 extends fi8 implements bj8 {

    private static final ProtoMessageLite2 DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    private int sequence;

    private int count;

    static {
        ProtoMessageLite2 instance = new ProtoMessageLite2();
        DEFAULT_INSTANCE = instance;
        fi8.l(ProtoMessageLite2.class, instance);
    }

    @Override
    public final Object p(int kind, fi8 arg) {
        switch (kind - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", "", y78.b};
                return new kj8(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ProtoMessageLite2();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser p = PARSER;
                if (p == null) {
                    synchronized (ProtoMessageLite2.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new ProtoParserWrapper(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
        }

        throw null;
    }
}
