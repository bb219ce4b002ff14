/*
 * Fills a lazy list from a list of entries by wrapping the received LazyListScope in LazyItems and
 * adding one keyed item per entry. Block and group entries get composable bodies built from the
 * captured fields, and markers get a shared spacer. Fixed-key items are added around the entries:
 * an empty placeholder, add-heading rows and a suggestions row. The resulting order is
 * placeholder, entries, add-heading rows, then suggestions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlockListLambda implements DrawFunction {
    public final LayoutConfig layoutConfig;
    public final float fontScale;
    public final ListDocument textStyle;
    public final ArrayList headingItems;
    public final List items;
    public final DrawFunction leadingAction;
    public final boolean showHeader;
    public final Function2 suggestionsConfig;
    public final MutableStateBox hoverState;
    public final MutableStateBox focusState;
    public final DrawFunction trailingAction;
    public final MutableStateBox headingState;
    public final ReadingPrefs readingPrefs;
    public final MutableStateBox leadingState;
    public final TextAlignment alignment;
    public final MutableStateBox highlightState;
    public final MutableStateBox selectionState;
    public final float contentWidth;
    public final Set expandedIds;
    public final String docId;
    public final String heading;
    public final DrawFunction headingAction;
    public final Function2 extraItems;
    public final DrawFunction extraAction;
    public final MutableStateBox countState;
    public final MutableStateBox headingTrailState;
    public final MutableStateBox lastState;

    /**
     * Arguments are assigned by position to fields declared in a different order: the first is
     * items, the second showHeader and the 26th headingItems. Callers must follow this parameter
     * order, not the field order.
     */
    public BlockListLambda(List list, boolean z, Function2 function2, String str, ReadingPrefs readingPrefs, ListDocument listDocument, LayoutConfig layoutConfig, float f, MutableStateBox mutableStateBox, TextAlignment textAlignment, MutableStateBox mutableStateBox2, MutableStateBox mutableStateBox3, float f2, MutableStateBox mutableStateBox4, MutableStateBox mutableStateBox5, DrawFunction drawFunction, DrawFunction drawFunction2, MutableStateBox mutableStateBox6, MutableStateBox mutableStateBox7, Set set, String str2, DrawFunction drawFunction3, Function2 function22, DrawFunction drawFunction4, MutableStateBox mutableStateBox8, ArrayList arrayList, MutableStateBox mutableStateBox9) {
        this.items = list;
        this.showHeader = z;
        this.suggestionsConfig = function2;
        this.docId = str;
        this.readingPrefs = readingPrefs;
        this.textStyle = listDocument;
        this.layoutConfig = layoutConfig;
        this.fontScale = f;
        this.leadingState = mutableStateBox;
        this.alignment = textAlignment;
        this.highlightState = mutableStateBox2;
        this.selectionState = mutableStateBox3;
        this.contentWidth = f2;
        this.hoverState = mutableStateBox4;
        this.focusState = mutableStateBox5;
        this.leadingAction = drawFunction;
        this.trailingAction = drawFunction2;
        this.headingState = mutableStateBox6;
        this.lastState = mutableStateBox7;
        this.expandedIds = set;
        this.heading = str2;
        this.headingAction = drawFunction3;
        this.extraItems = function22;
        this.extraAction = drawFunction4;
        this.countState = mutableStateBox8;
        this.headingItems = arrayList;
        this.headingTrailState = mutableStateBox9;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyItems builder = new LazyItems((LazyListScope) obj);
        builder.getClass();
        List items = this.items;
        boolean hasBlock = false;
        // The placeholder is added whenever no entry is a BlockEntry. An empty list, or one
        // holding only markers and groups, still gets the 'empty' item first.
        if (items == null || !items.isEmpty()) {
            for (Object element : items) {
                if (element instanceof BlockEntry) {
                    hasBlock = true;
                    break;
                }
            }
        }
        if (!hasBlock) {
            LazyItems.item(builder, "empty", Placeholders.EMPTY, 2);
        }
        // The index counts entries so the last one can be recognised. Item keys come from entry
        // ids, and lazy list keys must be unique within the list.
        Iterator<ListEntry> iterator2 = items.iterator();
        for (int index = 0; iterator2.hasNext(); index++) {
            ListEntry item = iterator2.next();
            String docId = this.docId;
            boolean z = this.showHeader;
            Set set = this.expandedIds;
            ReadingPrefs readingPrefs = this.readingPrefs;
            String str = this.heading;
            ListDocument textStyle = this.textStyle;
            LayoutConfig layoutConfig = this.layoutConfig;
            float fontScale = this.fontScale;
            MutableStateBox leadingState = this.leadingState;
            TextAlignment alignment = this.alignment;
            MutableStateBox highlightState = this.highlightState;
            MutableStateBox selectionState = this.selectionState;
            float contentWidth = this.contentWidth;
            DrawFunction headingAction = this.headingAction;
            Function2 extraItems = this.extraItems;
            DrawFunction extraAction = this.extraAction;
            MutableStateBox countState = this.countState;
            MutableStateBox hoverState = this.hoverState;
            MutableStateBox focusState = this.focusState;
            DrawFunction leadingAction = this.leadingAction;
            DrawFunction trailingAction = this.trailingAction;
            MutableStateBox headingState = this.headingState;
            MutableStateBox lastState = this.lastState;
            // Block items receive docId and the hover, focus and heading state boxes. Group items
            // instead receive the expanded id set, the heading text, the heading and extra
            // actions, the extra items and the count state.
            if (item instanceof BlockEntry) {
                String id = ((BlockEntry) item).getId();
                BlockItemLambda itemLambda = new BlockItemLambda((BlockEntry) item, z, docId, readingPrefs, textStyle, layoutConfig, fontScale, leadingState, alignment, highlightState, selectionState, contentWidth, hoverState, focusState, leadingAction, trailingAction, headingState, lastState);
                ViewModelHost dynamicHost = new ViewModelHost(itemLambda, true, 839156861);
                LazyItems.item(builder, id, dynamicHost, 2);
            } else if (item instanceof MarkerEntry) {
                // Markers carry no content beyond the shared spacer placeholder, keyed by their
                // own id.
                LazyItems.item(builder, ((MarkerEntry) item).getId(), Placeholders.SPACER, 2);
            } else if (item instanceof BlockGroupEntry) {
                String id2 = ((BlockGroupEntry) item).getId();
                GroupItemLambda itemLambda2 = new GroupItemLambda((BlockGroupEntry) item, z, set, readingPrefs, str, textStyle, layoutConfig, fontScale, leadingState, alignment, highlightState, selectionState, contentWidth, headingAction, extraItems, extraAction, countState, leadingAction, trailingAction, lastState);
                ViewModelHost dynamicHost2 = new ViewModelHost(itemLambda2, true, 839156861);
                LazyItems.item(builder, id2, dynamicHost2, 2);
            } else {
                // An entry of any other type stops the build: throwNoWhenBranchMatched is called
                // and null is returned instead of Unit.
                ProviderOptionsSupport.throwNoWhenBranchMatched();
                return null;
            }
            // The add-heading row is appended only after the last entry and only when showHeader
            // is true. With three entries, it follows the third.
            if (index == items.size() - 1 && z) {
                HeadingAddLambda headingAddLambda = new HeadingAddLambda(headingState, this.headingItems, leadingAction, this.headingTrailState, textStyle);
                LazyItems.item(builder, "add-heading", new ViewModelHost(headingAddLambda, true, 839156861), 2);
            }
        }
        // With no entries the loop adds nothing, so this row is the only heading control. The two
        // add-heading rows are therefore never present together.
        if (items.isEmpty() && this.showHeader) {
            MutableStateBox mutableStateBox = this.headingState;
            ArrayList arrayList = this.headingItems;
            DrawFunction drawFunction = this.leadingAction;
            MutableStateBox mutableStateBox2 = this.headingTrailState;
            HeadingEmptyLambda headingEmptyLambda = new HeadingEmptyLambda(mutableStateBox, arrayList, drawFunction, mutableStateBox2);
            // This row uses its own numeric key, distinct from the one shared by block, group and
            // add-heading items.
            ViewModelHost dynamicHost3 = new ViewModelHost(headingEmptyLambda, true, -1944423005);
            LazyItems.item(builder, "add-heading-empty", dynamicHost3, 2);
        }
        // Suggestions come last, and only when a config is given and the count state holds null.
        // Any non-null count hides them.
        if (this.suggestionsConfig != null && this.countState.getValue() == null) {
            SuggestionsLambda suggestionsLambda = new SuggestionsLambda(27, this.suggestionsConfig);
            ViewModelHost dynamicHost4 = new ViewModelHost(suggestionsLambda, true, 1763082020);
            LazyItems.item(builder, "suggestions", dynamicHost4, 2);
        }
        return Unit.INSTANCE;
    }
}
