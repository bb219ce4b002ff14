// Stand-in for the ML Kit digital-ink value that FailureWrapper holds on success (ML Kit is not
// served); only its type is used.
package unnamed;

/** A successful digital-ink result, kept as FailureWrapper's payload. */
public interface SuccessValue extends java.io.Serializable {
}
