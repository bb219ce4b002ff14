package unnamed;

/** Creates a native object and returns its handle. */
public interface NativeHandleFactory {

    /** Creates the native object and returns its handle. */
    long create();
}
