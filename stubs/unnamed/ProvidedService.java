package unnamed;

/** An ML Kit component the kit's registrar hands out; it has no members of its own. */
public class ProvidedService {
}
