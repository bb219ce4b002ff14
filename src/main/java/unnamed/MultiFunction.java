/*
 * Bundles many unrelated one-argument operations into one DrawFunction class. The kind given at
 * construction chooses one, and invoke switches on it, casts the argument to the type that branch
 * expects, and returns a value or Done.INSTANCE. Branches decode character references, unwrap
 * causes and boxed values, set semantics properties, measure free disk space, build note labels
 * and highlight sort keys, wrap clickable Glance items with a ripple, reset load flags and save
 * the analytics-sharing setting. Kinds 17 and 18 act as predicates for kind 16, which builds new
 * instances of this class to test modifier elements.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.os.StatFs;
import android.util.Log;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bradania.mendeley.R;
import com.bradania.mendeley.export.ExportFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public final class MultiFunction implements DrawFunction {
    /**
     * Picks the branch in invoke. Any value outside 0 to 28 runs the default branch, which expects
     * a Boolean.
     */
    public final int kind;

    public MultiFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(final Object object) {
        switch (this.kind) {
            case 0: {
                PatternMatch match = (PatternMatch) object;
                // Group 1 holds the reference body, such as "#x41", "#65" or a name. "#x" or "#X"
                // parses the text after two characters in base 16, and "#" alone parses after one
                // character in base 10. For example, "#x41" parses to 65 and returns "A".
                String value = (String) ((GroupValues) match.groups()).get(1);
                Integer intOrNull = null;
                if (IntParser.startsWith(value, "#x", false) || IntParser.startsWith(value, "#X", false)) {
                    intOrNull = IntParser.parseIntOrNull(16, value.substring(2));
                } else if (IntParser.startsWith(value, "#", false)) {
                    intOrNull = IntParser.parseIntOrNull(10, value.substring(1));
                }
                // Numeric references outside the surrogate range become their character
                if (intOrNull != null && Character.isValidCodePoint(intOrNull)) {
                    // 55296 to 57343 is the UTF-16 surrogate block. Values in it, invalid code
                    // points and unparsable numbers all fall through.
                    if (55296 > intOrNull || intOrNull >= 57344) {
                        char[] toChars = Character.toChars(intOrNull);
                        toChars.getClass();
                        return new String(toChars);
                    }
                }
                // A numeric reference that cannot be decoded comes back as the original matched
                // text.
                if (IntParser.startsWith(value, "#", false)) {
                    return match.matchedText();
                }
                Map map2 = NoteTextUtil.NAMED_ENTITIES;
                // Names are looked up after lowercasing with Locale.ROOT, so "AMP" finds the same
                // entry as "amp". Unknown names also return the matched text.
                Object obj = (String) map2.get(value.toLowerCase(Locale.ROOT));
                if (obj == null) {
                    obj = match.matchedText();
                }
                return (String) obj;
            }
            case 1:
                // Returns the cause, which may be null. A null argument throws at getClass.
                Throwable throwable = (Throwable) object;
                throwable.getClass();
                return throwable.getCause();
            case 2:
                // Unwraps the value boxed in the entry's second slot.
                CacheEntry cacheEntry = (CacheEntry) object;
                cacheEntry.getClass();
                return ((BoxedValue) cacheEntry.second).value;
            case 3:
                BottomSheetState sheetState = (BottomSheetState) object;
                // Accepts any sheet state and always answers true.
                return Boolean.TRUE;
            case 4:
                // Applies PropertyConfig's defaults to the semantics receiver.
                PropertyConfig.applyDefaults((SemanticsPropertyReceiver) object);
                return Done.INSTANCE;
            case 5:
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) object;
                PropertyRef[] properties = PropertyConfig.properties;
                // Sets the marker property to Done.INSTANCE on the receiver.
                receiver.set(PropertyKeys.marker, Done.INSTANCE);
                return Done.INSTANCE;
            case 6:
                MarkedSpan range = (MarkedSpan) object;
                // Uses "[", ", " and ")" as the pieces around start and end, the written form of a
                // half-open range.
                return FormatUtils.formatPair(range.start, range.end, "[", ", ", ")");
            case 7:
                return ((Wrapped) object).content;
            case 8:
                File file = (File) object;
                file.getClass();
                Object failure;
                try {
                    // Asks StatFs for the bytes free on the file's file system. Anything it
                    // throws, such as for a missing path, is caught as a Failure.
                    failure = new StatFs(file.getPath()).getAvailableBytes();
                } catch (Throwable th) {
                    failure = new Failure(th);
                }
                // The Failure is replaced by -1, so the cast to Number never fails and callers see
                // -1 for "unknown".
                if (failure instanceof Failure) {
                    failure = new Long(-1);
                }
                return ((Number) failure).longValue();
            case 9:
                // Overwrites the shared static CachedFlag.value, and a null is stored as is.
                CachedFlag.value = (Boolean) object;
                return Done.INSTANCE;
            case 10:
                String str = (String) object;
                str.getClass();
                // Renders a self-closing tag, e.g. "br" gives "<br/>".
                return "<" + str + "/>";
            case 11:
                MessageBuilder builder = (WidgetStateBuilder) object;
                WidgetEntry widgetEntry = (WidgetEntry) WidgetEntry.newBuilder().build();
                // copyOnWrite comes before setEntry, so the new empty entry is written into the
                // builder's own copy of the instance.
                builder.copyOnWrite();
                ((WidgetState) builder.instance).setEntry(widgetEntry);
                return Done.INSTANCE;
            case 12:
                Callback callback = ((CallbackHolder) object).callback;
                // A missing callback makes this a no-op.
                if (callback != null) {
                    callback.invoke();
                }
                return Done.INSTANCE;
            case 13:
                ElementCoordinator coordinator = (ElementCoordinator) object;
                LayoutElement element = coordinator.element;
                try {
                    // Only an attached coordinator has its layer updated. A failure is passed to
                    // the element's reportFailure, and the branch then ends with a throw instead
                    // of returning.
                    if (coordinator.isAttached()) {
                        coordinator.updateLayer(true);
                    }
                } catch (Throwable th2) {
                    element.reportFailure(th2);
                    throw null;
                }
                return Done.INSTANCE;
            case 14:
                Layer layer = ((ElementCoordinator) object).layer;
                // Invalidates the layer only when one exists.
                if (layer != null) {
                    ((LayerImpl) layer).invalidate();
                }
                return Done.INSTANCE;
            case 15:
                Long l = (Long) object;
                // A null argument throws when unboxed. Otherwise the branch returns Done.INSTANCE.
                l.longValue();
                return Done.INSTANCE;
            case 16: {
                // Wraps a clickable item in a box that also carries a ripple overlay
                SizeValue fill = SizeValue.FILL;
                ModifierChain empty = ModifierRoot.EMPTY;
                GlanceItem item = (GlanceItem) object;
                // A DirectItem, or an item with no ClickableModifier (found with kind 17), comes
                // back unchanged.
                if ((item instanceof DirectItem) || !item.modifier().any(new MultiFunction(17))) {
                    return item;
                }
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ModifierChain modifier = item.modifier();
                CacheEntry outerSplit;
                // extractOuter folds the chain, starting from (null, EMPTY), into the found outer
                // element paired with the chain without it. Without an outer element the pair is
                // (null, whole chain).
                if (modifier.any(ElementFilters.isOuter)) {
                    outerSplit = (CacheEntry) modifier.fold(ElementExtractors.extractOuter, new CacheEntry(null, empty));
                } else {
                    outerSplit = new CacheEntry(null, modifier);
                }
                OuterModifier outer = (OuterModifier) outerSplit.first;
                ModifierChain rest = (ModifierChain) outerSplit.second;
                // arrayList collects the box's modifiers and arrayList2 the item's. A found outer
                // modifier stays with the item.
                if (outer != null) {
                    if (!(outer instanceof OuterModifier)) {
                        Unreachable.fail();
                        return null;
                    }
                    arrayList2.add(outer);
                }
                // The fold counts from 0. As the warning says, more than one clickable only logs,
                // and a single one is extracted below.
                if (((Number) rest.fold(new ElementFolder(14), Integer.valueOf(0))).intValue() > 1) {
                    Log.w("GlanceAppWidget", "More than one clickable defined on the same GlanceModifier, only the last one will be used.");
                }
                CacheEntry clickSplit;
                if (rest.any(ElementFilters.isClickable)) {
                    clickSplit = (CacheEntry) rest.fold(ElementExtractors.extractClickable, new CacheEntry(null, empty));
                } else {
                    clickSplit = new CacheEntry(null, rest);
                }
                ClickableModifier clickable = (ClickableModifier) clickSplit.first;
                ModifierChain remaining = (ModifierChain) clickSplit.second;
                // The clickable, possibly null, goes on the box's list. Null parts are skipped
                // when the list is chained.
                arrayList.add(clickable);
                ImageItem ripple;
                // Only a clickable item gets a ripple image, drawn from R.drawable.glance_ripple,
                // that fills the box's width and height.
                if (clickable != null) {
                    DrawableProvider provider = new DrawableProvider(R.drawable.glance_ripple, 1);
                    ripple = new ImageItem();
                    ripple.modifier = SizeModifiers.fillMaxWidth(empty).then(new HeightModifier(fill));
                    ripple.provider = provider;
                } else {
                    ripple = null;
                }
                ModifierSplit split;
                // Kind 18 detects spacing, height or shape elements, and ElementFolder(15) then
                // splits them between a box part and a child part. Without such elements the split
                // is built from the whole remaining chain.
                if (remaining.any(new MultiFunction(18))) {
                    split = (ModifierSplit) remaining.fold(new ElementFolder(15), new ModifierSplit(null, 3));
                } else {
                    split = new ModifierSplit(remaining, 1);
                }
                ModifierChain boxPart = split.boxPart;
                ModifierChain childPart = split.childPart;
                arrayList.add(boxPart);
                // The child part also fills the box's width and height, so the item covers the
                // same area as the ripple.
                arrayList2.add(SizeModifiers.fillMaxWidth(childPart).then(new HeightModifier(fill)));
                BoxItem box = new BoxItem();
                ArrayList children = box.children;
                ModifierChain boxModifier = empty;
                // Appends the parts in list order, clickable first and box part second, skipping
                // nulls, because then keeps the order of the elements.
                for (Object obj2 : arrayList) {
                    ModifierChain part = (ModifierChain) obj2;
                    if (part != null) {
                        ModifierChain combined = boxModifier.then(part);
                        if (combined != null) {
                            boxModifier = combined;
                        }
                    }
                }
                box.modifier = boxModifier;
                ModifierChain childModifier = empty;
                for (Object next : arrayList2) {
                    ModifierChain part = (ModifierChain) next;
                    if (part != null) {
                        ModifierChain combined = childModifier.then(part);
                        if (combined != null) {
                            childModifier = combined;
                        }
                    }
                }
                // The item keeps only its own modifiers and becomes the first child. The ripple is
                // added after it, so it is drawn over the item.
                item.setModifier(childModifier);
                children.add(item);
                if (ripple != null) {
                    children.add(ripple);
                }
                return box;
            }
            case 17:
                // Predicate for kind 16 that is true for clickable elements.
                return Boolean.valueOf(((ModifierElement) object) instanceof ClickableModifier);
            case 18:
                ModifierElement modifierElement = (ModifierElement) object;
                // Predicate for kind 16 that is true for spacing, height and shape elements.
                return Boolean.valueOf(modifierElement instanceof SpacingModifier || modifierElement instanceof HeightModifier
                        || modifierElement instanceof ShapeModifier);
            case 19:
                Note note = (Note) object;
                note.getClass();
                // Builds the note's label from the "note-" prefix and its id. Kind 20 does exactly
                // the same.
                return FormatUtils.withPrefix("note-", note.id);
            case 20:
                Note note2 = (Note) object;
                note2.getClass();
                return FormatUtils.withPrefix("note-", note2.id);
            case 21:
                Note note3 = (Note) object;
                note3.getClass();
                // Returns the note's content, and a null note throws at getClass.
                return note3.content;
            case 22:
                String str3 = (String) object;
                str3.getClass();
                // Adds a bullet, e.g. "text" becomes "- text".
                return "- ".concat(str3);
            case 23:
                StoredHighlight storedHighlight = (StoredHighlight) object;
                storedHighlight.getClass();
                // Sort key: the highlight's page index.
                return Integer.valueOf(storedHighlight.pageIndex);
            case 24:
                StoredHighlight highlight = (StoredHighlight) object;
                highlight.getClass();
                RectF firstRect = (RectF) CollectionHelper.firstOrNull(highlight.pageRects);
                // Negates the first rectangle's top so that higher tops sort first under ascending
                // order. For example, top 120.7 truncates to 120 and gives -120, and no rectangles
                // give 0.
                return Integer.valueOf(-(firstRect != null ? (int) firstRect.top : 0));
            case 25:
                String str4 = (String) object;
                str4.getClass();
                // Formats the string through ExportFormatter.format.
                return ExportFormatter.format(str4);
            case 26:
                AttachableNode attachable = (AttachableNode) object;
                // The node is refreshed only while it is attached.
                if (attachable.isAttached()) {
                    attachable.node.refresh();
                }
                return Done.INSTANCE;
            case 27:
                LoadFlags loadState = (LoadFlags) object;
                loadState.getClass();
                // Marks a successful finish: loading and failed are cleared and finished is set.
                loadState.loading = false;
                loadState.failed = false;
                loadState.finished = true;
                return Done.INSTANCE;
            case 28:
                ((EmptyEvent) object).getClass();
                // Only checks that the event is not null.
                return Done.INSTANCE;
            default:
                Boolean enabled = (Boolean) object;
                // Unboxing comes first, so a null argument throws before any setting changes.
                boolean enabledValue = enabled;
                Context context = PreferenceHolder.context;
                // The in-memory setting is updated first. The value is then saved under
                // "analyticsSharing", and PreferenceHolder.update runs last.
                AppSettings.analyticsSharing.setValue(enabled);
                SharedPreferences sharedPreferences = AppSettings.prefs;
                // Each step is null-checked, so missing preferences skip saving while the
                // in-memory value and update still happen. apply writes asynchronously.
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        android.content.SharedPreferences.Editor putEdit = edit.putBoolean("analyticsSharing", enabledValue);
                        if (putEdit != null) {
                            putEdit.apply();
                        }
                    }
                }
                PreferenceHolder.update();
                return Done.INSTANCE;
        }
    }
}
