/*
 * Holds the DEFAULT_FLAGS constant, which the static block sets to 0.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}
