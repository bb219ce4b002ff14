package unnamed;

import java.util.ArrayList;

// Int values stored across fixed chunks of 768 entries.
public final class IntChunkArray {
    public ArrayList<int[]> chunks;

    public final int valueAt(int index) {
        // Index 1000 reads chunk 1, slot 232, and negative indexes throw.
        return chunks.get(index / 768)[index % 768];
    }

    public final void setValueAt(int index, int value) {
        chunks.get(index / 768)[index % 768] = value;
    }
}
