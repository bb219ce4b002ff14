package unnamed;

public final class EmptyHolder extends wk3 {

    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
