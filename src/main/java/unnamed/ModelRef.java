package unnamed;

/** The model that a ViewModelHolder refers to. */
public interface ModelRef {
}
