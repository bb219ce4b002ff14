package unnamed;

public final class SettingsMessage extends fi8 implements bj8 {
    private static volatile gj8 PARSER;
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    // Field names are read reflectively by the message schema.
    private int zzf;
    private m88 zzg;
    private g68 zzh;
    private h88 zzi;
    static {
        fi8.l(SettingsMessage.class, DEFAULT_INSTANCE);
    }
    @Override
    public final Object p(int i, fi8 message) {
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            if (method != 6) {
                                throw null;
                            }
                            gj8 parser = PARSER;
                            if (parser != null) {
                                return parser;
                            }
                            gj8 created;
                            synchronized (SettingsMessage.class) {
                                created = PARSER;
                                if (created == null) {
                                    created = new ai8(DEFAULT_INSTANCE);
                                    PARSER = created;
                                }
                            }
                            return created;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new e58(DEFAULT_INSTANCE);
                }
                return new SettingsMessage();
            }
            return new kj8(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }
}
