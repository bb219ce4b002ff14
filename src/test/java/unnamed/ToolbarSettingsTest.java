/*
 * Checks how MultiRoleFactory.parseFlagSet merges a stored order string and an enabled set with
 * ToolbarConfig.DEFAULT.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored toolbar layout as the start reads it: "toolbarOrder" and "toolbarEnabled". */
@RunWith(RobolectricTestRunner.class)
public class ToolbarSettingsTest {

    @Test
    public void storedOrderLeadsAndToolsNamedNowhereStayShown() {
        // Known names lead in their stored order, SEARCH then PEN, with NOPE dropped, and the rest
        // follow in default order. Only ERASER is enabled by name, but tools absent from the order
        // string stay enabled, so HIGHLIGHTER, NOTE, READING_MODE and TRANSLATE join it.
        ToolbarConfig config = MultiRoleFactory.parseFlagSet("SEARCH,NOPE,PEN",
                new HashSet<>(Collections.singletonList("ERASER")), ToolbarConfig.DEFAULT);

        assertEquals(Arrays.asList(FlagValue.SEARCH, FlagValue.PEN, FlagValue.HIGHLIGHTER, FlagValue.ERASER,
                FlagValue.NOTE, FlagValue.READING_MODE, FlagValue.TRANSLATE), config.order);
        // SEARCH and PEN are named in the order but not enabled, so they are hidden.
        assertEquals(EnumSet.of(FlagValue.ERASER, FlagValue.HIGHLIGHTER, FlagValue.NOTE, FlagValue.READING_MODE,
                FlagValue.TRANSLATE), EnumSet.copyOf(config.enabled));
    }

    @Test
    public void withoutEnabledNamesEveryToolIsShownAndUnknownOrderKeepsTheDefault() {
        // An order made only of unknown names keeps the default order, and a null enabled set
        // enables every FlagValue.
        ToolbarConfig config = MultiRoleFactory.parseFlagSet("NOPE", null, ToolbarConfig.DEFAULT);

        assertEquals(ToolbarConfig.DEFAULT.order, config.order);
        assertEquals(new LinkedHashSet<>(Arrays.asList(FlagValue.values())), new LinkedHashSet<>(config.enabled));
    }
}
