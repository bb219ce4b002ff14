package unnamed;

public final class MlKitLoggingOptions {
    public final String libraryName;
    public final int firelogEventType;
    public MlKitLoggingOptions(String libraryName, int firelogEventType) {
        this.libraryName = libraryName;
        this.firelogEventType = firelogEventType;
    }
    public static FirelogEventBuilder builder(String libraryName) {
        FirelogEventBuilder builder = new FirelogEventBuilder();
        builder.sourceName = libraryName;
        builder.initBits = (byte) (builder.initBits | 1);
        builder.firelogEventType = 1;
        builder.initBits = (byte) (builder.initBits | 2);
        return builder;
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MlKitLoggingOptions) {
            MlKitLoggingOptions mlKitLoggingOptions = (MlKitLoggingOptions) obj;
            if (this.libraryName.equals(mlKitLoggingOptions.libraryName) && this.firelogEventType == mlKitLoggingOptions.firelogEventType) {
                return true;
            }
        }
        return false;
    }
    public final int hashCode() {
        // 1231 is the hash of the always-true enableFirelog flag
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ 1231) * 1000003) ^ this.firelogEventType;
    }
    public final String toString() {
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(this.libraryName);
        sb.append(", enableFirelog=true, firelogEventType=");
        return FormatUtils.p(sb, this.firelogEventType, "}");
    }
}
