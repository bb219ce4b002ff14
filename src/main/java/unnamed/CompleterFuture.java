package unnamed;

public final class CompleterFuture extends k1 {
    public final k70 completer;
    public CompleterFuture(k70 future) {
        this.completer = future;
    }
    @Override
    public final String i() {
        androidx.concurrent.futures.b completerObject = (androidx.concurrent.futures.b) this.completer.h.get();
        if (completerObject == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completerObject.a + "]";
    }
}
