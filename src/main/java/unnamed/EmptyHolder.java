package unnamed;

public final class EmptyHolder extends BaseHolder {

    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
