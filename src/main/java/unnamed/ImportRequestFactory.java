package unnamed;

/** Makes the record of a manuscript from its stored address and name. */
public interface ImportRequestFactory {
    Object createRecord(String uri, String name);
}
