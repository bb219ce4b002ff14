package unnamed;

/** Where a load stands: loading, failed, finished (MultiFunction kind 27 marks it finished). */
public final class LoadFlags {
    public boolean loading;
    public boolean failed;
    public boolean finished;
}
