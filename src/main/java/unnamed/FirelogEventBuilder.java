package unnamed;

public final class FirelogEventBuilder {
    public String sourceName;
    public int firelogEventType;
    public byte initBits;

    public final MlKitLoggingOptions build() {
        byte bits = this.initBits;
        String sourceName = this.sourceName;
        if (bits == 3) {
            return new MlKitLoggingOptions(sourceName, this.firelogEventType);
        }
        StringBuilder sb = new StringBuilder();
        if ((this.initBits & 1) == 0) {
            sb.append(" enableFirelog");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" firelogEventType");
        }
        ErrorLog.fail("Missing required properties:".concat(sb.toString()));
        return null;
    }
}
