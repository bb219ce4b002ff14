/*
 * Provides helpers for a list of content blocks. A composable keeps two remembered effects in step
 * with its inputs, and plain lookups map a text offset or the laid-out lines to a list item.
 * RenderItems follows the Compose restart-group protocol: it compares each argument with what the
 * composer stored and rebuilds an effect lambda only when one of its inputs changed.
 * optNonBlankString reads a trimmed, non-empty value from JSON. indexAtOffset and findAnchorItem
 * each fall back in steps when their first search finds nothing.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class ListLayoutUtils {
    /**
     * n carries the caller's change status as one three-bit group per parameter, and any group the
     * caller left at 0 is filled in below.
     */
    public static final void RenderItems(final AnnotationController annotationController, final tt2 layoutSource, final List list, final Map map, final String s, ComposeScope restartGroup, final int n) {
        map.getClass();
        s.getClass();
        restartGroup.startRestartGroup(2128218678);
        int n2;
        // When the caller gave no status for annotationController (bits 0x6 clear), it is compared
        // here, giving 4 if changed and 2 if the same. Bit 0x8 switches the comparison to
        // changedInstance.
        if ((n & 0x6) == 0x0) {
            boolean n3;
            if ((n & 0x8) == 0x0) {
                n3 = restartGroup.changed(annotationController);
            }
            else {
                n3 = restartGroup.changedInstance(annotationController);
            }
            n2 = (n3 ? 4 : 2);
            n2 |= n;
        }
        else {
            n2 = n;
        }
        int n4 = n2;
        // The other parameters follow the same pattern in their own groups: layoutSource 16/32,
        // list 128/256, map 1024/2048 and s 8192/16384.
        if ((n & 0x30) == 0x0) {
            int n5;
            if (restartGroup.changed(layoutSource)) {
                n5 = 32;
            }
            else {
                n5 = 16;
            }
            n4 = (n2 | n5);
        }
        int n6 = n4;
        if ((n & 0x180) == 0x0) {
            final boolean n7 = (n & 0x200) == 0x0;
            boolean n8;
            if (n7) {
                n8 = restartGroup.changed(list);
            }
            else {
                n8 = restartGroup.changedInstance(list);
            }
            int n9;
            if (n8) {
                n9 = 256;
            }
            else {
                n9 = 128;
            }
            n6 = (n4 | n9);
        }
        int n10 = n6;
        if ((n & 0xC00) == 0x0) {
            final boolean n11 = (n & 0x1000) == 0x0;
            boolean n12;
            if (n11) {
                n12 = restartGroup.changed(map);
            }
            else {
                n12 = restartGroup.changedInstance(map);
            }
            int mapBits;
            if (n12) {
                mapBits = 2048;
            }
            else {
                mapBits = 1024;
            }
            n10 = (n6 | mapBits);
        }
        int n13 = n10;
        if ((n & 0x6000) == 0x0) {
            int n14;
            if (restartGroup.changed(s)) {
                n14 = 16384;
            }
            else {
                n14 = 8192;
            }
            n13 = (n10 | n14);
        }
        // The body is skipped only when all five groups read "same" (masked bits equal 0x2492) and
        // bit 0 is clear. In every other case it runs.
        if (restartGroup.shouldExecute(n13 & 0x1, (n13 & 0x2493) != 0x2492)) {
            final int listBits = n13 & 0x380;
            final int b2 = listBits != 0x100 && ((n13 & 0x200) == 0x0 || !restartGroup.changedInstance(list)) ? 0 : 1;
            final int bufferBits = n13 & 0x70;
            // invalid is set when list, layoutSource or s changed. The remembered ItemAction
            // depends only on those three and is also built when nothing is stored yet.
            final int invalid = b2 | (bufferBits == 0x20 ? 1 : 0) | ((n13 & 0xE000) == 0x4000 ? 1 : 0);
            Object o = restartGroup.rememberedValue();
            final Object composer_PRESENT = ComposerKeys.EMPTY;
            if (invalid != 0 || o == composer_PRESENT) {
                o = new ItemAction(list, layoutSource, s, null, 25);
                restartGroup.updateRememberedValue(o);
            }
            Effects.launchItems(list, s, (dw1) o, restartGroup);
            // A null controller counts as unable to navigate links.
            final boolean b3 = annotationController != null && annotationController.canNavigateLinks();
            final Boolean boxed = b3;
            // The non-short-circuit | operators make every changed() call run on each pass, so the
            // composer's slot reads keep a fixed order.
            final boolean b5 = restartGroup.changed(b3)
                    | ((n13 & 0xE) == 0x4 || (n13 & 0x8) != 0x0 && restartGroup.changedInstance(annotationController))
                    | (listBits == 0x100 || (n13 & 0x200) != 0x0 && restartGroup.changedInstance(list))
                    | bufferBits == 0x20
                    | ((n13 & 0x1C00) == 0x800 || (n13 & 0x1000) != 0x0 && restartGroup.changedInstance(map));
            Object o2 = restartGroup.rememberedValue();
            if (b5 || o2 == composer_PRESENT) {
                // The coroutine is rebuilt when b3, the controller, list, layoutSource or map
                // changed.
                final StickyNoteCoroutine o3 = new StickyNoteCoroutine(b3, annotationController, list, layoutSource, map, null);
                restartGroup.updateRememberedValue(o3);
                o2 = o3;
            }
            Effects.launchEffects(boxed, list, map, (dw1) o2, restartGroup);
        }
        else {
            restartGroup.skipToGroupEnd();
        }
        final ScopeUpdate endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores a block holding the same arguments and n, so this group can be recomposed
            // with them.
            endRestartGroup.block = new RenderCallback(annotationController, layoutSource, list, map, s, n, 9);
        }
    }

    /**
     * Returns the trimmed text of a string or number stored under key s. It returns null when the
     * key is missing, holds JSON null or another type, or is blank after trimming. For example, "
     * " gives null and 42 gives "42".
     */
    public static final String optNonBlankString(final String s, final JSONObject jsonObject) {
        if (!jsonObject.isNull(s)) {
            final Object opt = jsonObject.opt(s);
            String s2;
            if (opt instanceof String) {
                s2 = (String)opt;
            }
            else if (opt instanceof Number) {
                s2 = ((Number) opt).toString();
            }
            else {
                s2 = null;
            }
            if (s2 != null) {
                final String string = CharSets.trim(s2).toString();
                if (string != null && string.length() > 0) {
                    return string;
                }
            }
        }
        return null;
    }

    /**
     * Looks for the first visible block whose offset is at least n. Failing that, it takes the
     * first block of any visibility at or past n. Failing that, it returns null when b is true,
     * and otherwise the i of rangeOf(list), or null for an empty list. With blocks at offsets 0,
     * 10 (hidden) and 20 and n = 5, it returns 2. Without the block at 20 it returns 1.
     */
    public static final Integer indexAtOffset(final int n, final List list, final boolean b) {
        final Iterator iterator = list.iterator();
        int n2 = 0;
        while (true) {
            if (!iterator.hasNext()) {
                n2 = -1;
                break;
            }
            final ContentBlock contentBlock = (ContentBlock) iterator.next();
            if (!contentBlock.isHidden() && contentBlock.offset >= n) {
                break;
            }
            n2++;
        }
        if (n2 >= 0) {
            return n2;
        }
        int n3 = -1;
        int index = 0;
        for (final ContentBlock contentBlock : (List<ContentBlock>) list) {
            if (contentBlock.offset >= n) {
                n3 = index;
                break;
            }
            index++;
        }
        if (n3 >= 0) {
            return n3;
        }
        if (b) {
            return null;
        }
        final hg2 range = CollectionUtils.rangeOf(list);
        if (range.isEmpty()) {
            return null;
        }
        return range.i;
    }

    /**
     * Maps the laid-out lines to the list item that should anchor the view. When no line
     * qualifies, the first line with an in-range item is used, and null comes back when there is
     * none.
     */
    public static final ContentBlock findAnchorItem(final tt2 layoutSource, final List list) {
        list.getClass();
        final LineLayout layout = layoutSource.i();
        final int base = layout.base;
        final Iterable lines = layout.lines;
        final Iterator iterator = lines.iterator();
        Object o;
        // Prefers the first valid line that shows at least half of itself (capped at 96).
        while (true) {
            if (!iterator.hasNext()) {
                o = null;
                break;
            }
            o = iterator.next();
            final LineRecord lineRecord = (LineRecord)o;
            // Lines whose itemIndex is past the list's end are skipped in both passes.
            if (lineRecord.itemIndex >= list.size()) {
                continue;
            }
            // A line with start 100 and length 40 under base 110 has 30 past the base. That meets
            // min(20, 96) = 20, so the line is chosen.
            if (lineRecord.start + lineRecord.length - base >= Math.min(lineRecord.length / 2, 96)) {
                break;
            }
        }
        LineRecord value = (LineRecord)o;
        if (value == null) {
            final Iterator iterator2 = lines.iterator();
            Object next = null;
            while (iterator2.hasNext()) {
                final Object candidate = iterator2.next();
                if (((LineRecord)candidate).itemIndex < list.size()) {
                    next = candidate;
                    break;
                }
            }
            value = (LineRecord)next;
        }
        if (value != null) {
            return (ContentBlock)CollectionHelper.getOrNull(value.itemIndex, list);
        }
        return null;
    }
}
