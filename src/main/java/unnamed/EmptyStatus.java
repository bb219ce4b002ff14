package unnamed;

/** The status with nothing to show; RankComparator kind 1 puts it before the others. */
public final class EmptyStatus implements StatusItem {
    public static final EmptyStatus INSTANCE = new EmptyStatus();
}
