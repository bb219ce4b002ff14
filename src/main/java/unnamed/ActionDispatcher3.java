/*
 * Runs one of sixteen behaviours, plus a default, over a shared list. The integer id fixed at
 * construction picks the behaviour. Some cases draw each list entry onto a CanvasDrawer or place
 * line children, mirroring them for right-to-left layouts. Others look up a value at an index,
 * classify a string, or append strings and parsed JSON entries to the list. One case refreshes
 * controller statuses and returns a DisposeHandle. The list is stored by reference, so entries
 * appended by invoke are visible to whoever built the instance, and any throwable leaves invoke
 * unchanged.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionDispatcher3 implements DrawFunction {
    /**
     * Selects the switch branch in invoke; 0 to 15 have their own branches, and any other value
     * falls to default, which appends a String just like case 4.
     */
    public final int $id;
    /**
     * Read by the drawing and lookup cases and appended to by cases 4, 8 to 11 and default; it is
     * the caller's list, not a copy.
     */
    public final ArrayList $items;

    public ActionDispatcher3(int id, ArrayList items) {
        this.$id = id;
        this.$items = items;
    }

    /**
     * Fixes id 3, so this instance maps an Integer index to whether the Item at that index has a
     * recognized string.
     */
    public ActionDispatcher3(ArrayList arrayList) {
        this.$id = 3;
        zg5 regex = LayoutBlockClassifier.latinHeadingPattern;
        this.$items = arrayList;
    }

    /**
     * The argument type depends on id: CanvasDrawer for 0, 1, 2, 12, 14 and 15, an Integer index
     * for 3, 5, 6 and 7, a String for 4 and default, a JSONArray for 8 to 11, and a
     * DisposableEffectScope for 13; a mismatch throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            ca7 unit3 = ca7.a;
            ArrayList arrayList = this.$items;
            switch (this.$id) {
                case 0: {
                    CanvasDrawer p0 = (CanvasDrawer) obj;
                    // Size is read once before the loop, so entries added to the list during
                    // drawing are not drawn; cases 0 and 1 behave identically, drawing runs in
                    // list order at offset 0, 0.
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        CanvasDrawer.drawRun(p0, (TextLayoutInfo) arrayList.get(index), 0, 0);
                    }
                    return unit3;
                }
                case 1: {
                    CanvasDrawer p0 = (CanvasDrawer) obj;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        CanvasDrawer.drawRun(p0, (TextLayoutInfo) arrayList.get(index), 0, 0);
                    }
                    return unit3;
                }
                case 2: {
                    CanvasDrawer p0 = (CanvasDrawer) obj;
                    // Calling getClass on a null reference throws NullPointerException, so these
                    // calls fail fast on a null argument.
                    p0.getClass();
                    int size = arrayList.size();
                    int index = 0;
                    while (index < size) {
                        Object item = arrayList.get(index);
                        index++;
                        CanvasDrawer.drawFill(p0, (TextLayoutInfo) item, 0, 0);
                    }
                    return unit3;
                }
                case 3: {
                    zg5 regex = LayoutBlockClassifier.latinHeadingPattern;
                    // An index past the list end throws IndexOutOfBoundsException from get.
                    String str = ((Item) arrayList.get((Integer) obj)).c;
                    str.getClass();
                    boolean recognized;
                    // True when find succeeds; otherwise true when lookup succeeds or the toKey
                    // form matches KEY_PREFIX_PATTERN, with toKey evaluated only when lookup
                    // returned null; only all three failing yields false.
                    if (Resources2.find(str) == null) {
                        zg5 patterns = HeadingHeuristics.a;
                        if (Resources2.lookup(str) == null
                                && !Resources2.KEY_PREFIX_PATTERN.matches(Resources2.toKey(str))) {
                            recognized = false;
                        } else {
                            recognized = true;
                        }
                    } else {
                        recognized = true;
                    }
                    return recognized;
                }
                case 4: {
                    String it5 = (String) obj;
                    it5.getClass();
                    arrayList.add(it5);
                    return unit3;
                }
                case 5: {
                    Instant instant = ((Session) arrayList.get((Integer) obj)).timestamp;
                    // A missing timestamp becomes Instant.MAX, so in an ascending comparison such
                    // sessions order after every session that has a time.
                    return instant == null ? Instant.MAX : instant;
                }
                case 6:
                    return ((Session) arrayList.get((Integer) obj)).id;
                case 7:
                    // For a category id of abc the result is collection-abc.
                    return "collection-".concat(((Collection2) arrayList.get((Integer) obj)).category.id);
                case 8: {
                    JSONArray p1 = (JSONArray) obj;
                    p1.getClass();
                    int length = p1.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        JSONObject category = p1.getJSONObject(i2);
                        // getString throws when id is absent, aborting the loop with earlier
                        // folders already appended; optString returns an empty string for a
                        // missing name or parent_id.
                        String id = category.getString("id");
                        id.getClass();
                        String categoryName = category.optString("name");
                        if (categoryName.length() == 0) {
                            categoryName = "(untitled)";
                        }
                        String parentId = category.optString("parent_id");
                        if (parentId.length() == 0) {
                            // An empty parent_id is passed to Folder as null rather than as an
                            // empty string.
                            parentId = null;
                        }
                        arrayList.add(new Folder(id, categoryName, parentId));
                    }
                    return unit3;
                }
                case 9: {
                    JSONArray p1 = (JSONArray) obj;
                    p1.getClass();
                    int length = p1.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        JSONObject group = p1.getJSONObject(i2);
                        String id = group.getString("id");
                        id.getClass();
                        String groupName = group.optString("name");
                        if (groupName.length() == 0) {
                            // A missing or empty name becomes (group); the id is still required.
                            groupName = "(group)";
                        }
                        arrayList.add(new GroupEntry(id, groupName));
                    }
                    return unit3;
                }
                case 10: {
                    JSONArray o = (JSONArray) obj;
                    o.getClass();
                    int length = o.length();
                    for (int i = 0; i < length; i++) {
                        ConcurrentHashMap cache = AccountStore.tokenLocks;
                        JSONObject jsonObject = o.getJSONObject(i);
                        jsonObject.getClass();
                        // getJSONObject throws on a non-object element, so entries parsed before
                        // it stay in the list.
                        arrayList.add(PaperTools.parsePaper(jsonObject));
                    }
                    return unit3;
                }
                case 11: {
                    JSONArray p1 = (JSONArray) obj;
                    p1.getClass();
                    int l = p1.length();
                    for (int i2 = 0; i2 < l; i2++) {
                        // Unlike cases 8 to 10, elements that are not objects are skipped silently
                        // instead of throwing.
                        JSONObject optJSONObject = p1.optJSONObject(i2);
                        if (optJSONObject != null) {
                            arrayList.add(optJSONObject);
                        }
                    }
                    return unit3;
                }
                case 12: {
                    CanvasDrawer drawer = (CanvasDrawer) obj;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        Line line = (Line) arrayList.get(index);
                        List children = line.children;
                        boolean oCR = line.reversed;
                        // Integer.MIN_VALUE marks a line whose position has not been computed;
                        // drawing it first is treated as an illegal state.
                        if (line.position == Integer.MIN_VALUE) {
                            Checks.illegalState("position() should be called first");
                        }

                        int childCount = children.size();
                        for (int i6 = 0; i6 < childCount; i6++) {
                            TextLayoutInfo child = (TextLayoutInfo) children.get(i6);
                            int[] integers = line.integers;
                            // integers holds one x, y pair per child, so child 3 reads integers[6]
                            // and integers[7].
                            int offsetIndex = i6 * 2;
                            int x = integers[offsetIndex];
                            // x is packed into the high 32 bits, y into the low 32 bits
                            long mOrigin = eg2.c(integers[offsetIndex + 1] & 0xffffffffL | (long) x << 32, line.parent);
                            // Reversed lines go through paintItemAt; all others are placed and
                            // positioned directly with zero as the float argument.
                            if (oCR) {
                                CanvasDrawer.paintItemAt(drawer, child, mOrigin);
                            } else {
                                RenameActions dynamicScheduler = Defaults.DEFAULT_POOL;
                                // Mirroring applies only for non-Ltr direction with a nonzero
                                // parent width: width 100, child width 20 and origin x 30 give
                                // mirroredX 80 and a new x of 50, while y is carried over from the
                                // low 32 bits.
                                if (drawer.getLayoutDirection() != Consumer2.Ltr && drawer.getParentWidth() != 0) {
                                    // right-to-left: mirror the x coordinate within the parent width
                                    int mirroredX = drawer.getParentWidth() - child.width;
                                    drawer.place(child);
                                    child.setPosition(eg2.c((long) (mirroredX - (int) (mOrigin >> 32)) << 32
                                            | (int) (mOrigin & 0xffffffffL) & 0xffffffffL, child.anchor), 0.0f, dynamicScheduler);
                                } else {
                                    drawer.place(child);
                                    child.setPosition(eg2.c(mOrigin, child.anchor), 0.0f, dynamicScheduler);
                                }
                            }
                        }
                    }
                    return unit3;
                }
                case 13: {
                    ((androidx.compose.runtime.DisposableEffectScope) obj).getClass();
                    int size = arrayList.size();
                    int index = 0;
                    while (index < size) {
                        Object item = arrayList.get(index);
                        index++;
                        TaskStatusLine pageManager = ((AnnotationController) item).pageManager;
                        TaskStatus currentState = (TaskStatus) pageManager.status.getValue();
                        // Null or busy statuses are left alone; every other status is set again
                        // with the flag true, first for all pageManagers and then in a second pass
                        // for all colorSources.
                        if (currentState == null || currentState.busy) {
                            continue;
                        }
                        pageManager.setStatus(currentState, true);
                    }
                    int size1 = arrayList.size();
                    int i = 0;
                    while (i < size1) {
                        Object item = arrayList.get(i);
                        i++;
                        TaskStatusLine colorSource = ((AnnotationController) item).colorSource;
                        TaskStatus status = (TaskStatus) colorSource.status.getValue();
                        if (status == null || status.busy) {
                            continue;
                        }
                        colorSource.setStatus(status, true);
                    }
                    // The returned handle is the scope result for this case instead of the unit
                    // value the other side-effect cases return.
                    return new DisposeHandle();
                }
                case 14: {
                    CanvasDrawer mWorkspace = (CanvasDrawer) obj;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        // Same loop shape as cases 0 and 1, but each entry goes through
                        // drawStroke.
                        CanvasDrawer.drawStroke(mWorkspace, (TextLayoutInfo) arrayList.get(index), 0, 0);
                    }
                    return unit3;
                }
                case 15: {
                    CanvasDrawer workspace = (CanvasDrawer) obj;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        // Matches case 2: every entry is drawn with drawFill at offset 0, 0.
                        CanvasDrawer.drawFill(workspace, (TextLayoutInfo) arrayList.get(index), 0, 0);
                    }
                    return unit3;
                }
                default: {
                    String string = (String) obj;
                    string.getClass();
                    arrayList.add(string);
                    return unit3;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only satisfies Java's rule that
            // this path must end the method.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSON parse errors) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original throwable,
        // checked or not, propagates as is.
        throw (T) thrown;
    }
}
