package unnamed;

/** Maps one double to another, such as a tone curve applied to a colour channel. */
public interface DoubleTransformer {

    /** Returns the transformed value of x. */
    double transform(double x);
}
