package unnamed;

/** Something with a counter that reset starts over; the caller zeroes count first. */
public abstract class Resettable {
    public int count;

    public abstract void reset();
}
