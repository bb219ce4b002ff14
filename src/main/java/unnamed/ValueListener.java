package unnamed;

/** Something told of each new value of a source it follows. */
public interface ValueListener {
    /** Takes the source's new value. */
    void onValueChanged(Object value);
}
