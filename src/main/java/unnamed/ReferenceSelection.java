package unnamed;

import java.util.List;

/** The reference numbers that a citation in the text names, "[3, 5]". */
public final class ReferenceSelection {
    public final List<Integer> numbers;

    public ReferenceSelection(List<Integer> numbers) {
        this.numbers = numbers;
    }
}
