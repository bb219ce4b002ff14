package unnamed;

/** Merges local bytes onto resolved bytes: invoke(resolved, local) gives the merged bytes. */
public interface BytesMerger extends BinaryFunction {
}
