package unnamed;

/** Where a structure row was found; rows compare their sources with equals. */
public interface RowSource {
}
