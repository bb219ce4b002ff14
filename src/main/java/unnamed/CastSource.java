package unnamed;

/** A held value handed on to a cast. */
public final class CastSource {
    public final Object value;

    public CastSource(Object value) {
        this.value = value;
    }
}
