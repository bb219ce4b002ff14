package unnamed;

// Holds one of several message types; valueCase tells which one value currently is.
public final class PayloadOneof extends fi8 implements bj8 {
    private static volatile gj8 PARSER;
    private static final PayloadOneof DEFAULT_INSTANCE = new PayloadOneof();
    private Object value;
    private int valueCase = 0;

    static {
        fi8.l(PayloadOneof.class, DEFAULT_INSTANCE);
    }

    public static void setDm8Payload(PayloadOneof payloadOneof, dm8 dm8Payload) {
        payloadOneof.value = dm8Payload;
        payloadOneof.valueCase = 4;
    }

    public static yl8 newBuilder() {
        return (yl8) DEFAULT_INSTANCE.e();
    }

    public static void setSl8Payload(PayloadOneof payloadOneof, sl8 sl8Payload) {
        sl8Payload.getClass();
        payloadOneof.value = sl8Payload;
        payloadOneof.valueCase = 1;
    }

    public static void setWl8Payload(PayloadOneof payloadOneof, wl8 wl8Payload) {
        wl8Payload.getClass();
        payloadOneof.value = wl8Payload;
        payloadOneof.valueCase = 2;
    }

    public static void setXl8Payload(PayloadOneof payloadOneof, xl8 xl8Payload) {
        xl8Payload.getClass();
        payloadOneof.value = xl8Payload;
        payloadOneof.valueCase = 3;
    }

    public final boolean isSl8() {
        return this.valueCase == 1;
    }

    public final boolean isVl8() {
        return this.valueCase == 6;
    }

    public final boolean isDm8() {
        return this.valueCase == 4;
    }

    // An unset oneof (case 0) is reported as 7.
    public final int getValueCaseNumber() {
        switch (this.valueCase) {
            case 0:
                return 7;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            default:
                return 0;
        }
    }

    @Override // unnamed.fi8
    public final Object p(int i, fi8 other) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objArr = {"", "", sl8.class, wl8.class, xl8.class, dm8.class, ul8.class, vl8.class};
                PayloadOneof payloadOneof = DEFAULT_INSTANCE;
                return new kj8(payloadOneof, "", objArr);
            case 4:
                return new PayloadOneof();
            case 5:
                return new yl8(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                gj8 messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (PayloadOneof.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ai8(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final ul8 getUl8Payload() {
        if (this.valueCase == 5) {
            return (ul8) this.value;
        }
        return ul8.t();
    }

    public final wl8 getWl8Payload() {
        if (this.valueCase == 2) {
            return (wl8) this.value;
        }
        return wl8.s();
    }

    public final xl8 getXl8Payload() {
        if (this.valueCase == 3) {
            return (xl8) this.value;
        }
        return xl8.s();
    }

    public final dm8 getDm8Payload() {
        if (this.valueCase == 4) {
            return (dm8) this.value;
        }
        return dm8.t();
    }
}
