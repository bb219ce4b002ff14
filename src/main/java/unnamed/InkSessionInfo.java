package unnamed;

import com.google.android.gms.internal.mlkit_vision_digital_ink.zzbyk;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzcai;

public final class InkSessionInfo extends LiteMessageBase implements LiteMessageMarker {
    private static volatile LiteMessageParser PARSER;
    private static final InkSessionInfo DEFAULT_INSTANCE = new InkSessionInfo();
    private int bitField0;
    private int bitField1;
    private int bitField2;
    private long timestampMicros;
    private int status;

    static {
        LiteMessageBase.registerDefaultInstance(InkSessionInfo.class, DEFAULT_INSTANCE);
    }

    public static InkSessionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase protoInstance) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", InkEnumVerifiers.primaryTypeVerifier, "", InkEnumVerifiers.secondaryTypeVerifier, "", InkEnumVerifiers.statusVerifier, ""};
                InkSessionInfo defaultInstance = DEFAULT_INSTANCE;
                return new LiteSchemaInfo(defaultInstance, "", objArr);
            case 3:
                return new InkSessionInfo();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                LiteMessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (InkSessionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultLiteParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public static InkSessionInfo parseFrom(byte[] data, LiteExtensionRegistry registry) throws zzbyk {
        InkSessionInfo inkSessionInfo = (InkSessionInfo) LiteMessageBase.parsePartialFrom(DEFAULT_INSTANCE, data, data.length, registry);
        if (inkSessionInfo == null || LiteMessageBase.isInitialized(inkSessionInfo, true)) {
            return inkSessionInfo;
        }
        zzcai uninitialized = new zzcai();
        Logger2.fail(uninitialized.getMessage());
        return null;
    }

    public final long getTimestampMicros() {
        return this.timestampMicros;
    }

    public final int getStatus() {
        int i = this.status;
        int i2 = 0;
        if (i != 0) {
            if (i == 1) {
                i2 = 2;
            }
        } else {
            i2 = 1;
        }
        return i2 != 0 ? i2 : 1;
    }

    public final int getSecondaryType() {
        int i = this.bitField2;
        int i2 = 2;
        int i3 = 1;
        if (i != 0) {
            if (i == 1) {
                i2 = 2;
            } else if (i == 2) {
                i2 = 3;
            } else {
                i2 = 0;
            }
        } else {
            i2 = 1;
        }
        if (i2 != 0) {
            i3 = i2;
        }
        return i3;
    }

    public final int getPrimaryType() {
        int i = this.bitField1;
        int i2 = 2;
        int i3 = 1;
        if (i != 0) {
            if (i == 1) {
                i2 = 2;
            } else if (i == 2) {
                i2 = 3;
            } else {
                i2 = 0;
            }
        } else {
            i2 = 1;
        }
        if (i2 != 0) {
            i3 = i2;
        }
        return i3;
    }
}
