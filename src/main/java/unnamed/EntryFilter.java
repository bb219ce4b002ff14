package unnamed;

/** The receiver of the annotation list's filter that leaves out markup entries. */
public final class EntryFilter {
}
