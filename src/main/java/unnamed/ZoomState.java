package unnamed;

/**
 * The zoom of a page between two scales: the pair asked for last, the job that renders it, and
 * whether that job still runs. holder.state turns true when a new job is waiting to be run.
 */
public final class ZoomState {
    public Float start;
    public Float end;
    public ComputeJob animation;
    public final Holder holder = new Holder();
    public boolean finished = true;
    public boolean animating;

    /** The flag that readers of the zoom watch for a new job. */
    public static final class Holder {
        public final MutableStateBox state = StateFactory.create(Boolean.FALSE);
    }
}
