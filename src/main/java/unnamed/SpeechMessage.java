package unnamed;

public final class SpeechMessage extends fi8 implements bj8 {
    private static final SpeechMessage DEFAULT_INSTANCE;
    private static volatile gj8 PARSER;
    // field names are resolved reflectively by the message schema
    private int zzf;
    private int zzg;
    private long zzh;
    private ze8 zzi;

    static {
        SpeechMessage speechMessage = new SpeechMessage();
        DEFAULT_INSTANCE = speechMessage;
        fi8.l(SpeechMessage.class, speechMessage);
    }

    @Override
    public final Object p(int i, fi8 message) {
        gj8 parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kj8(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldType.verifier, "", ""});
            case 3:
                return new SpeechMessage();
            case 4:
                return new mb8(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (SpeechMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ai8(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
