package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Reads a block's label into a BlockTag. */
public final class BlockTagParser {
    private BlockTagParser() {
    }

    /** The tag of label; every value null when label is null or says nothing. */
    public static BlockTag parse(String label) {
        Map<String, String> values = new HashMap<>();
        if (label != null) {
            for (Object found : b06.l(BlockTag.PATTERN.c(label, 0))) {
                rd3 match = (rd3) found;
                values.put(match.c.b(1).a, match.c.b(2).a);
            }
        }
        String order = values.get("order");
        return new BlockTag(values.get("kind"), order == null || !order.matches("\\d+") ? null : Integer.valueOf(order), values.get("fp"));
    }
}
