package unnamed;

public final class InkSyncMessage extends fi8 implements bj8 {
    private static volatile gj8 parser;
    private static final InkSyncMessage defaultInstance = new InkSyncMessage();
    private int bitField;
    private InkSyncStatus status;

    static {
        fi8.l(InkSyncMessage.class, defaultInstance);
    }

    @Override
    public final Object p(int method, fi8 other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] info = new Object[]{"", ""};
                return new kj8(defaultInstance, "", info);
            case 3:
                return new InkSyncMessage();
            case 4:
                return new InkSyncMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                gj8 clientParser = parser;
                if (clientParser == null) {
                    synchronized (InkSyncMessage.class) {
                        clientParser = parser;
                        if (clientParser == null) {
                            clientParser = new ai8(defaultInstance);
                            parser = clientParser;
                        }
                    }
                }
                return clientParser;
            default:
                throw null;
        }
    }
}
