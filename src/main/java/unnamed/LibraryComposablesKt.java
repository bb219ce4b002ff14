/*
 * Builds the library screen of an Android Compose UI and also holds helpers that format JSON
 * encoding and decoding errors. LibraryRoute is the root: it remembers one LibraryViewModel
 * together with sign-in, picker and storage state, then shows a folder picker, a web sign-in flow,
 * a progress bar, a sign-in error banner, a storage dialog or the main surface, depending on that
 * state. LibraryContent lays out the library body (header, search field, status tabs, list,
 * banners and status lines) around the same view model. Every composable here follows one
 * protocol: open a restart group, fold per-parameter comparisons into a dirty bitmask, skip the
 * body when nothing changed, and attach a recompose callback when the group closes. The JSON
 * helpers (shortenInput, decodingError and the non-finite and trailing-comma errors) share no
 * state with the UI code.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.Billing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlinx.serialization.json.internal.JsonDecodingException;
import kotlinx.serialization.json.internal.JsonEncodingException;

/**
 * Declared abstract with only static members, so it cannot be instantiated itself and callers use
 * the methods directly.
 */
public abstract class LibraryComposablesKt {
    /**
     * Draws the top row of the library: optional navigation buttons, a title, and on the right
     * either the selection action or the pending badge, cross-search hint and menus. A null
     * onNavigation or onSecondaryNavigation hides that button, and a null onPendingClick hides the
     * badge. `changed` carries a force bit at bit 0 and then three bits per parameter in
     * declaration order, which the checks below read and extend.
     */
    public static final void LibraryHeader(LibraryViewModel viewModel, Action onCrossSearch, Action onPendingClick,
            Action onSecondaryNavigation, Action onNavigation, Action onMenuAction, ComposeScope composer, int changed) {
        // Opens the restart group that endRestartGroup closes at the end of the method; the scope
        // it yields lets this call be re-run later with the same arguments through
        // LibraryHeaderRecompose.
        composer.startRestartGroup(-1851669761);
        int dirty;
        // viewModel's slot is bits 1-3: mask 6 holds its state and bit 8 says how to compare it.
        // When the caller left the state empty, bit 8 picks identity comparison (changedInstance)
        // over changed, and the result is stored as 4 for different or 2 for same.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        // Each callback uses the same pattern in the next 3-bit slot: 0x30 with 32/16 for
        // onCrossSearch, 0x180 with 256/128 for onPendingClick, and so on up to 0x30000 for
        // onMenuAction. A slot the caller already filled is kept and no comparison is made for it.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onCrossSearch) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onPendingClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSecondaryNavigation) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onNavigation) ? 16384 : 8192;
        }
        int flags = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onMenuAction) ? 131072 : 65536)
                : dirty;
        // The mask keeps bit 0 and the low bit of each of the six slots; 74898 (0x12492) is the
        // pattern in which every slot reads 'same' and no force bit is set. Only that pattern
        // skips the body. For example, a new onMenuAction stores 0x20000 instead of 0x10000, so
        // the masked value no longer matches and the body runs.
        if (composer.shouldExecute(flags & 1, (flags & 0x12493) != 74898)) {
            VerticalAlign alignment = Alignments.rowVertical;
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier rowModifier = Paddings.padding(Sizes.fillWidth(base, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
            RowPolicy policy = RowLayouts.measurePolicy(Arrangements.rowStart, alignment, composer, 48);
            // Every layout node in this document is set up in the same sequence: capture the
            // compound key hash, the current composition locals and the materialized modifier,
            // start the node, create or reuse it, then set measure policy, locals and key hash,
            // finish setup, and set the modifier last.
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            LocalValues locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startNode();
            // getInserting is true when this position is composed for the first time, so a new
            // layout node is created; on later passes the existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(NodeFactory.layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
            NodeUpdater.set(NodeSetters.setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, keyHash);
            NodeUpdater.finishSetup(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            // Each optional button sits in its own replace group whose key differs between the
            // null and non-null case, so toggling the callback swaps the whole group instead of
            // shifting the remembered slots that follow it.
            if (onNavigation == null) {
                composer.startReplaceGroup(1184417692);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1184417693);
                IconButtons.iconButton(onNavigation, null, false, null, null, LibrarySingletons.navigationIcon, composer,
                        1572864, 62);
                composer.endGroup(false);
            }
            if (onSecondaryNavigation == null) {
                composer.startReplaceGroup(1184700970);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1184700971);
                IconButtons.iconButton(onSecondaryNavigation, null, false, null, null,
                        LibrarySingletons.secondaryNavigationIcon, composer, 1572864, 62);
                composer.endGroup(false);
            }
            // Title priority: selection count first, then the selected folder's name, then for the
            // ALL filter the source's name or the default library title, and for any other filter
            // the string from titleRes. For example, with 3 ids selected the selected-count string
            // is formatted with 3, whatever folder or filter is active.
            String title;
            if (viewModel.getSelectionMode()) {
                composer.startReplaceGroup(-1347245014);
                title = Strings.formatted(R.string.library_selected_count,
                        new Object[]{viewModel.getSelectedIds().size()}, composer);
                composer.endGroup(false);
            } else if (viewModel.getSelectedFolder() != null) {
                // This branch calls no composables, so its group is opened and closed empty before
                // the folder name is read; it relies on getSelectedFolder returning the same
                // non-null folder as the check above.
                composer.startReplaceGroup(-1347240633);
                composer.endGroup(false);
                Folder folder = viewModel.getSelectedFolder();
                title = folder.name;
            } else if (viewModel.getLibraryFilter() == LibraryFilter.ALL) {
                composer.startReplaceGroup(1185280671);
                LibrarySource source = viewModel.getSource();
                if (source != null) {
                    title = source.name;
                } else {
                    title = null;
                }
                // A null source, or a source whose name is null, falls back to library_title
                // inside its own group; when a name exists an empty group with a different key is
                // emitted instead, keeping the two outcomes structurally apart.
                if (title == null) {
                    title = ComposeStrings.groupedString(composer, -1347237655, R.string.library_title, composer, false);
                } else {
                    composer.startReplaceGroup(-1347238461);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1347235773);
                title = Strings.resource(LibraryViewModel.titleRes(viewModel.getLibraryFilter()), composer);
                composer.endGroup(false);
            }
            TextStyling titleStyle = ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).titleStyle;
            // The title uses the title style read from TypeScaleLocals through composer.consume,
            // with 4 of padding on one edge of an otherwise empty modifier.
            Texts.text(title, Paddings.padding(base, 4.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, null, 0L, null,
                    0L, 0, false, 1, 0, titleStyle, composer, 48, 24576, 114684);
            // A weight-1 spacer takes all remaining row width, pushing everything emitted after it
            // to the right edge.
            Spacers.spacer(composer, new WeightModifier(1.0F, true));
            if (viewModel.getSelectionMode()) {
                composer.startReplaceGroup(1185675208);
                // The action is rebuilt only when viewModel is reported different (slot value 4)
                // or, when bit 8 requests identity comparison, is a new instance; otherwise the
                // remembered LibraryAction is reused so the button keeps the same callback object.
                int invalid = (flags & 0xe) != 4 && ((flags & 8) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
                // rememberedValue reads the next slot in sequence, and Composers.EMPTY means the
                // slot was never written, so the object is also created on first composition.
                // Every remembered object in this document uses this read-then-update order, and
                // the order of such reads must stay the same between passes.
                Object cached = composer.rememberedValue();
                if (invalid != 0 || cached == Composers.EMPTY) {
                    cached = new LibraryAction(viewModel, 23);
                    composer.updateRememberedValue(cached);
                }
                Buttons.textButton((Action) cached, null, false, null, null, null,
                        LibrarySingletons.selectionActionContent, composer, 805306368, 510);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1185969491);
                // The badge appears only when a click handler exists and the pending queue has at
                // least one entry; with 0 entries or no handler an empty group with another key is
                // emitted instead.
                int pendingCount = PendingQueue.entries().size();
                if (onPendingClick != null && pendingCount > 0) {
                    composer.startReplaceGroup(1186163954);
                    BadgedBoxes.badgedBox(
                            ComposableLambdas.remember(-324712278, new BadgeContent(pendingCount, 0), composer), null,
                            ComposableLambdas.remember(-2030841880, new ForwardingContent(1, onPendingClick), composer),
                            composer, 390);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1186914495);
                    composer.endGroup(false);
                }
                LambdaContent hintContent = ComposableLambdas.remember(-474775629,
                        new ForwardingLambda(5, onCrossSearch), composer);
                FeatureHints.hint(FeatureHint.CROSS_SEARCH, null, false, hintContent, composer, 3078, 6);
                // Children get viewModel's state bits plus bit 8, so a child that compares the
                // view model does so by identity.
                int viewModelFlags = flags & 0xe | 8;
                LibraryUi.headerMenu(viewModel, composer, viewModelFlags);
                // flags >> 12 & 0x70 moves onMenuAction's slot (0x70000) down to the second slot,
                // matching its position as headerOverflow's second parameter.
                LibraryUi.headerOverflow(viewModel, onMenuAction, composer, viewModelFlags | flags >> 12 & 0x70);
                composer.endGroup(false);
            }
            // endGroup(true) closes the row node opened by startNode; the replace groups above
            // close with false because they do not own a node.
            composer.endGroup(true);
        } else {
            // When skipping, the existing content of this group is kept and none of the branches
            // above run.
            composer.skipToGroupEnd();
        }
        // A null scope means there is nothing to restart; otherwise the updater re-invokes this
        // method with the original arguments and the caller's original changed flags, not the
        // computed dirty flags.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updater = new LibraryHeaderRecompose(viewModel, onCrossSearch, onPendingClick,
                    onSecondaryNavigation, onNavigation, onMenuAction, changed);
        }
    }

    /**
     * Lays out the whole library body for one view model: effects and focus handling first, then
     * optional selection controls and the swipe-action dialog, then an outer column holding a
     * padded inner column (header, search field, status tabs, bottom tabs, list, banners, dialogs,
     * status lines and a pull-to-refresh list) followed by the selection footer. A null
     * searchFocus means the field gets no focus handle and the list gets no focus-search action.
     * focusTrigger is tracked in its own small bitmask.
     */
    public static final void LibraryContent(LibraryViewModel viewModel, ClickCallback onClick, ItemCallback onItem,
            Action onCrossSearch, Action onPendingClick, Action onSecondaryNavigation, Action onNavigation,
            Action onBottomBarAction, ValueHandler onDocumentEvent, UiModifier modifier, FocusHandle searchFocus,
            int focusTrigger, ComposeScope composer, int changed) {
        Object empty = Composers.EMPTY;
        composer.startRestartGroup(-696434463);
        // viewModel, onClick, onItem, onPendingClick, onBottomBarAction and onDocumentEvent are
        // compared on every call without reading the caller's slot bits; the slots of
        // onCrossSearch, onSecondaryNavigation and onNavigation keep whatever the caller passed
        // and are not compared in this method.
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2)
                | (composer.changedInstance(onClick) ? 32 : 16) | (composer.changedInstance(onItem) ? 256 : 128)
                | (composer.changedInstance(onPendingClick) ? 16384 : 8192)
                | (composer.changedInstance(onBottomBarAction) ? 8388608 : 4194304)
                | (composer.changedInstance(onDocumentEvent) ? 67108864 : 33554432);
        // modifier is slot 9 (0x30000000) and is compared only when the caller left that slot
        // empty.
        int flags = (changed & 0x30000000) == 0 ? dirty | (composer.changed(modifier) ? 536870912 : 268435456) : dirty;
        // A second bitmask covers the two trailing parameters: slot 0 (searchFocus) is fixed at 6,
        // and slot 1 holds 32 when focusTrigger differs from its last value or 16 when it is the
        // same.
        int triggerFlags = (composer.changedInt(focusTrigger) ? 32 : 16) | 6;
        // The body is skipped only when all ten slots of flags read 'same' (0x12492492) and
        // focusTrigger is unchanged, which makes triggerFlags & 0x13 equal 18 (16 for 'same' plus
        // 2 from the fixed 6).
        if (composer.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378 || (triggerFlags & 0x13) != 18)) {
            int viewModelBits = flags & 0xe;
            // viewModelFlags passes viewModel's state bits plus 8 to each child, so a child that
            // compares it uses identity.
            int viewModelFlags = 8 | viewModelBits;
            LibraryUi.contentEffects(viewModel, composer, viewModelFlags);
            Integer triggerKey = focusTrigger;
            int triggerChanged = (triggerFlags & 0x70) == 32 ? 1 : 0;
            Object cachedFocusEffect = composer.rememberedValue();
            // FocusEffect is rebuilt only when focusTrigger changed on this pass ((triggerFlags &
            // 0x70) == 32) and is launched with the trigger value as its key, so each new trigger
            // value gets its own effect object.
            if (triggerChanged != 0 || cachedFocusEffect == empty) {
                cachedFocusEffect = new FocusEffect(focusTrigger, null, searchFocus);
                composer.updateRememberedValue(cachedFocusEffect);
            }
            Effects.launched((BiCallback) cachedFocusEffect, composer, triggerKey);
            boolean largeScreen = ScreenSize.isLarge(composer);
            // Selection controls exist only while the view model reports a selection range; the
            // null branch opens an empty group with another key so the toggle, select, extend and
            // clear slots are present only in the non-null branch.
            LibrarySelectionRange selectionRange = viewModel.getSelectionRange();
            if (selectionRange == null) {
                composer.startReplaceGroup(1509232904);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1509232905);
                // toggle binds onClick to the current range and is rebuilt when onClick is
                // reported different ((flags & 0x70) == 32) or a new range instance arrives; `|`
                // instead of `||` makes changedInstance run on every pass.
                boolean invalidToggle = (flags & 0x70) == 32 | composer.changedInstance(selectionRange);
                Object cachedToggle = composer.rememberedValue();
                if (invalidToggle || cachedToggle == empty) {
                    cachedToggle = new BoundTriCallback(onClick, selectionRange, 6);
                    composer.updateRememberedValue(cachedToggle);
                }
                TriCallback toggle = (TriCallback) cachedToggle;
                // select and extend both capture toggle, so composer.changed(toggle) rebuilds them
                // whenever toggle was just replaced; a changed viewModel rebuilds them too.
                boolean invalidSelect = (viewModelBits == 4 || (flags & 8) != 0 && composer.changedInstance(viewModel))
                        | composer.changed(toggle);
                Object cachedSelect = composer.rememberedValue();
                if (invalidSelect || cachedSelect == empty) {
                    cachedSelect = new BoundTriCallback(viewModel, toggle, 7);
                    composer.updateRememberedValue(cachedSelect);
                }
                TriCallback select = (TriCallback) cachedSelect;
                boolean invalidExtend = (viewModelBits == 4 || (flags & 8) != 0 && composer.changedInstance(viewModel))
                        | composer.changed(toggle);
                Object cachedExtend = composer.rememberedValue();
                if (invalidExtend || cachedExtend == empty) {
                    cachedExtend = new BoundAction(viewModel, toggle, 22);
                    composer.updateRememberedValue(cachedExtend);
                }
                Action extend = (Action) cachedExtend;
                int invalidClear = viewModelBits != 4 && !((flags & 8) != 0 && composer.changedInstance(viewModel)) ? 0 : 1;
                Object cachedClear = composer.rememberedValue();
                if (invalidClear != 0 || cachedClear == empty) {
                    cachedClear = new LibraryAction(viewModel, 20);
                    composer.updateRememberedValue(cachedClear);
                }
                // clear depends only on viewModel, so it is rebuilt only when viewModel changes,
                // and the four callbacks are handed to the selection controls together.
                SelectionControls.selectionControls(selectionRange, select, extend, (Action) cachedClear, composer, 0);
                composer.endGroup(false);
            }
            // A non-null swipeActions list opens the swipe-action dialog; onSave binds viewModel
            // to this exact list and is rebuilt for a new list instance, while onDismiss depends
            // only on viewModel.
            List swipeActions = (List) viewModel.swipeActions.getValue();
            if (swipeActions == null) {
                composer.startReplaceGroup(1509757982);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1509757983);
                boolean invalidSave = (viewModelBits == 4 || (flags & 8) != 0 && composer.changedInstance(viewModel))
                        | composer.changedInstance(swipeActions);
                Object cachedSave = composer.rememberedValue();
                if (invalidSave || cachedSave == empty) {
                    cachedSave = new BoundValueHandler(viewModel, swipeActions, 14);
                    composer.updateRememberedValue(cachedSave);
                }
                ValueHandler onSave = (ValueHandler) cachedSave;
                int invalidDismiss = viewModelBits != 4 && !((flags & 8) != 0 && composer.changedInstance(viewModel)) ? 0 : 1;
                Object cachedDismiss = composer.rememberedValue();
                if (invalidDismiss != 0 || cachedDismiss == empty) {
                    cachedDismiss = new LibraryAction(viewModel, 21);
                    composer.updateRememberedValue(cachedDismiss);
                }
                SwipeActionDialogs.show(viewModel, onSave, (Action) cachedDismiss, composer, viewModelFlags);
                composer.endGroup(false);
            }
            // The outer column fills the size offered to the caller's modifier; it holds the
            // padded inner column and, after it, the selection footer.
            UiModifier columnModifier = Sizes.fillSize(modifier, 1.0F);
            VerticalArrangement arrangement = Arrangements.columnTop;
            HorizontalAlign alignment = Alignments.columnHorizontal;
            ColumnPolicy policy = ColumnLayouts.measurePolicy(arrangement, alignment, composer, 0);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            LocalValues locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            NodeFactory factory = NodeFactory.layoutNode;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setPolicy, composer, policy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeSetter setHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(setHash, composer, keyHash);
            NodeUpdater.finishSetup(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The inner column takes weight 1 of the outer column with symmetric padding of 20,
            // leaving room below it for the selection footer.
            UiModifier innerModifier = Paddings.paddingSymmetric(new WeightModifier(1.0F, true), 20.0F, 0.0F, 2);
            ColumnPolicy innerPolicy = ColumnLayouts.measurePolicy(arrangement, alignment, composer, 0);
            int innerHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalValues innerLocals = composer.currentLocals();
            UiModifier innerMaterialized = ModifierMaterializer.materialize(composer, innerModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, innerPolicy);
            NodeUpdater.set(setLocals, composer, innerLocals);
            // setHashAndFinish replaces the separate key-hash set and finishSetup calls used for
            // the outer node; the modifier is still set last.
            NodeHelpers.setHashAndFinish(innerHash, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, innerMaterialized);
            // cachedMenu becomes the header's onMenuAction and is rebuilt only when viewModel
            // changes.
            int invalidMenu = viewModelBits != 4 && !((flags & 8) != 0 && composer.changedInstance(viewModel)) ? 0 : 1;
            Object cachedMenu = composer.rememberedValue();
            if (invalidMenu != 0 || cachedMenu == empty) {
                cachedMenu = new LibraryAction(viewModel, 22);
                composer.updateRememberedValue(cachedMenu);
            }
            // Header flags: flags >> 6 & 0x380 moves onPendingClick's slot (0xe000) into the
            // header's third slot, and viewModelBits with 8 passes viewModel. 0x30, 0xc00 and
            // 0x6000 fill the onCrossSearch, onSecondaryNavigation and onNavigation slots so the
            // header does not compare them, while onMenuAction's slot stays empty and is compared
            // there.
            LibraryHeader(viewModel, onCrossSearch, onPendingClick, onSecondaryNavigation, onNavigation,
                    (Action) cachedMenu, composer, flags >> 6 & 0x380 | (viewModelBits | 0x38) | 0x6c00);
            // The field shows the view model's current query; edits go to
            // LibraryHandler(viewModel, 8) and the keyboard action to LibraryHandler(viewModel,
            // 7), each remembered until viewModel changes.
            String query = viewModel.getSearchQuery();
            KeyboardSettings keyboard = new KeyboardSettings(0, 0, 3, 119);
            int invalidSearch = viewModelBits != 4 && !((flags & 8) != 0 && composer.changedInstance(viewModel)) ? 0 : 1;
            Object cachedSearch = composer.rememberedValue();
            if (invalidSearch != 0 || cachedSearch == empty) {
                cachedSearch = new LibraryHandler(viewModel, 7);
                composer.updateRememberedValue(cachedSearch);
            }
            ValueHandler onSearch = (ValueHandler) cachedSearch;
            KeyboardHandlers handlers = new KeyboardHandlers(null, null, onSearch, null, 47);
            // The field is full width with 8 of padding on one edge; the focus handle is attached
            // only when searchFocus is non-null, otherwise the plain base modifier is appended.
            UiModifier fieldModifier = Paddings.padding(Sizes.fillWidth(base, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13)
                    .then(searchFocus != null ? FocusModifiers.focusHandle(base, searchFocus) : base);
            int invalidChange = viewModelBits != 4 && !((flags & 8) != 0 && composer.changedInstance(viewModel)) ? 0 : 1;
            Object cachedChange = composer.rememberedValue();
            if (invalidChange != 0 || cachedChange == empty) {
                cachedChange = new LibraryHandler(viewModel, 8);
                composer.updateRememberedValue(cachedChange);
            }
            SearchFields.searchField(query, (ValueHandler) cachedChange, fieldModifier, false, false, null, null,
                    LibrarySingletons.searchPlaceholder, LibrarySingletons.searchIcon, null, null, false, null,
                    keyboard, handlers, true, 0, 0, null, null, composer, 113246208, 12779520, 8158840);
            int invalidDispose = viewModelBits != 4 && !((flags & 8) != 0 && composer.changedInstance(viewModel)) ? 0 : 1;
            Object cachedDispose = composer.rememberedValue();
            if (invalidDispose != 0 || cachedDispose == empty) {
                cachedDispose = new LibraryHandler(viewModel, 9);
                composer.updateRememberedValue(cachedDispose);
            }
            // Registers LibraryHandler(viewModel, 9) as a disposable effect keyed on viewModel.
            Effects.disposable(viewModel, (ValueHandler) cachedDispose, composer);
            // Status tabs are hidden for the TRASH filter; both branches open a group with a
            // different key and share the single endGroup below.
            if (viewModel.getLibraryFilter() != LibraryFilter.TRASH) {
                composer.startReplaceGroup(-1556984762);
                ReadingStatusTabs(viewModel, composer, viewModelFlags);
            } else {
                composer.startReplaceGroup(-1021863339);
            }
            composer.endGroup(false);
            int invalidTabsModel = viewModelBits != 4 && !((flags & 8) != 0 && composer.changedInstance(viewModel)) ? 0 : 1;
            int clickBits = flags & 0x70;
            // onTab binds viewModel and onClick, so it is rebuilt when either changes; clickBits
            // == 32 means onClick was reported different.
            int invalidTabs = invalidTabsModel | (clickBits == 32 ? 1 : 0);
            Object cachedTab = composer.rememberedValue();
            if (invalidTabs != 0 || cachedTab == empty) {
                cachedTab = new BoundValueHandler(viewModel, onClick, 13);
                composer.updateRememberedValue(cachedTab);
            }
            ValueHandler onTab = (ValueHandler) cachedTab;
            // onBottomBarAction is slot 7 (0x1c00000), and 8388608 (0x800000) is its 'different'
            // value, the only case that rebuilds the forwarding action.
            int invalidBar = (flags & 0x1c00000) == 8388608 ? 1 : 0;
            Object cachedBar = composer.rememberedValue();
            if (invalidBar != 0 || cachedBar == empty) {
                cachedBar = new ForwardingAction(7, onBottomBarAction);
                composer.updateRememberedValue(cachedBar);
            }
            BottomTabs.tabs(viewModel, onTab, (Action) cachedBar, composer, viewModelFlags);
            int invalidOpen = (clickBits == 32 ? 1 : 0)
                    | (viewModelBits != 4 && !((flags & 8) != 0 && composer.changedInstance(viewModel)) ? 0 : 1);
            Object cachedOpen = composer.rememberedValue();
            if (invalidOpen != 0 || cachedOpen == empty) {
                cachedOpen = new BoundBiCallback(viewModel, onClick, 6);
                composer.updateRememberedValue(cachedOpen);
            }
            BiCallback onOpen = (BiCallback) cachedOpen;
            // onDocumentEvent is slot 8 (0xe000000); 67108864 marks it different and rebuilds the
            // forwarding handler.
            int invalidEvent = (flags & 0xe000000) == 67108864 ? 1 : 0;
            Object cachedEvent = composer.rememberedValue();
            if (invalidEvent != 0 || cachedEvent == empty) {
                cachedEvent = new ForwardingHandler(2, onDocumentEvent);
                composer.updateRememberedValue(cachedEvent);
            }
            ValueHandler onEvent = (ValueHandler) cachedEvent;
            Action onFocusSearch;
            // Without a focus handle the list receives null instead of a focus-search action; with
            // one, the ObjectAction is rebuilt when a different handle arrives.
            if (searchFocus == null) {
                composer.startReplaceGroup(-1020030341);
                composer.endGroup(false);
                onFocusSearch = null;
            } else {
                composer.startReplaceGroup(-1020030340);
                boolean focusChanged = composer.changed(searchFocus);
                Object cachedFocus = composer.rememberedValue();
                if (focusChanged || cachedFocus == empty) {
                    cachedFocus = new ObjectAction(19, searchFocus);
                    composer.updateRememberedValue(cachedFocus);
                }
                onFocusSearch = (Action) cachedFocus;
                composer.endGroup(false);
            }
            DocumentLists.documentList(viewModel, onOpen, onEvent, onFocusSearch, composer, viewModelFlags);
            Notices.notice(0, composer, Banners.bannerFor(viewModel, composer, viewModelFlags));
            // showPromo decides whether the bottom promo slot is taken: false for Pro users;
            // otherwise true when a promo banner exists, when Upsells.pick returns something, or
            // when the promo flag is on and an account is active; failing all of these, true only
            // if a notice is pending for the banner. Each path closes the group opened here
            // exactly once.
            composer.startReplaceGroup(-114437678);
            boolean showPromo;
            if (ProStatus.isPro()) {
                composer.endGroup(false);
                showPromo = false;
            } else {
                int bannerFlags = 8 | viewModelFlags & 0xe;
                BannerState promoBanner = BottomTabs.promoBanner(viewModel, composer);
                if (promoBanner != null) {
                    composer.endGroup(false);
                    showPromo = true;
                } else {
                    boolean eligible = AppConfig.isEnabled() && AppConfig.isEligible();
                    // pick receives the eligibility, whether billing's current state is a
                    // PurchasedState, the promo banner (null on this path) and true; any non-null
                    // result counts as a promo.
                    if (Upsells.pick(eligible, Billing.state().current() instanceof PurchasedState, promoBanner,
                            true) == null) {
                        int signedIn = Accounts.activeId() != null ? 1 : 0;
                        // Falls back to a pending notice when the promo flag is off or no account
                        // id is active; a user with an active account and the flag on always gets
                        // showPromo = true here.
                        if (!(Boolean) Flags.promoEnabled.getValue() || signedIn == 0) {
                            showPromo = Notices.pendingNotice(Banners.bannerFor(viewModel, composer, bannerFlags),
                                    composer) != null;
                            composer.endGroup(false);
                        } else {
                            composer.endGroup(false);
                            showPromo = true;
                        }
                    } else {
                        composer.endGroup(false);
                        showPromo = true;
                    }
                }
            }
            // The bottom banner receives the same showPromo value that the notice banner below
            // receives.
            Banners.bottomBanner(0, composer, showPromo);
            // A family notice shows only while the promo slot is free.
            NoticeBannerKt.NoticeBanner(0, composer, showPromo);
            Dialogs.dialog(0, composer);
            Prompts.prompt(0, composer);
            LibraryDialogs.dialogs(viewModel, composer, viewModelFlags);
            LoadingStatus(viewModel, composer, viewModelFlags);
            LibraryInfoBar(viewModel, composer, viewModelFlags);
            // refreshing is true while pendingCollection holds a value; the refresh action
            // LibraryAction(viewModel, 19) is rebuilt only for a changed viewModel.
            boolean refreshing = viewModel.pendingCollection.getValue() != null;
            int invalidRefresh = viewModelBits != 4 && !((flags & 8) != 0 && composer.changedInstance(viewModel)) ? 0 : 1;
            Object cachedRefresh = composer.rememberedValue();
            if (invalidRefresh != 0 || cachedRefresh == empty) {
                cachedRefresh = new LibraryAction(viewModel, 19);
                composer.updateRememberedValue(cachedRefresh);
            }
            // The list content lambda is remembered under a fixed key and captures onItem,
            // onClick, viewModel, showPromo and largeScreen, the last read from ScreenSize before
            // any layout began.
            RefreshBoxes.refreshBox(refreshing, (Action) cachedRefresh,
                    Paddings.padding(base, 0.0F, 6.0F, 0.0F, 0.0F, 13), null, null, null,
                    ComposableLambdas.remember(476225191,
                            new LibraryListContent(onItem, onClick, viewModel, showPromo, largeScreen), composer),
                    composer, 1573248);
            // Closes the inner column node, so the selection footer below becomes a child of the
            // outer column placed after the inner one.
            composer.endGroup(true);
            if (viewModel.getSelectionMode()) {
                composer.startReplaceGroup(1797232400);
                LibraryLayouts.selectionFooter(viewModel, composer, viewModelFlags);
            } else {
                composer.startReplaceGroup(-120346421);
            }
            composer.endGroup(false);
            // Closes the outer column node opened before the inner one.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updater = new LibraryContentRecompose(viewModel, onClick, onItem, onCrossSearch,
                    onPendingClick, onSecondaryNavigation, onNavigation, onBottomBarAction, onDocumentEvent, modifier,
                    searchFocus, focusTrigger, changed);
        }
    }

    /**
     * Shows a one-line empty-state message and, when the library has no documents and no filter at
     * all, launches a one-off effect. The read-filter state is fetched before the restart group
     * opens.
     */
    public static final void LibraryEmptyState(LibraryViewModel viewModel, ComposeScope composer, int changed) {
        androidx.compose.runtime.MutableState statusFilter = viewModel.getReadFilterState();
        composer.startRestartGroup(1543994106);
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2);
        // With a single parameter, skipping needs viewModel's slot to read 'same' (2) and no force
        // bit.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean noQuery = StringChecks.isBlank(viewModel.getSearchQuery());
            ReadFilter allStatuses = ReadFilter.ALL;
            // unfiltered requires a blank query, the ALL library filter, the ALL read status, no
            // selected folder and no tag filters; only then, with an empty document list, is
            // LibraryEffect(viewModel, null, 2) launched keyed on the constant NoValue.
            int unfiltered = noQuery && viewModel.getLibraryFilter() == LibraryFilter.ALL
                    && statusFilter.getValue() == allStatuses && viewModel.getSelectedFolder() == null
                    && viewModel.getTagFilters().isEmpty() ? 1 : 0;
            if (viewModel.getDocuments().isEmpty() && unfiltered != 0) {
                composer.startReplaceGroup(2014635702);
                int invalid = (dirty & 0xe) != 4 && !((dirty & 8) != 0 && composer.changedInstance(viewModel)) ? 0 : 1;
                Object cached = composer.rememberedValue();
                if (invalid != 0 || cached == Composers.EMPTY) {
                    cached = new LibraryEffect(viewModel, null, 2);
                    composer.updateRememberedValue(cached);
                }
                Effects.launched((BiCallback) cached, composer, NoValue.INSTANCE);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1970560504);
                composer.endGroup(false);
            }
            // Message priority: any non-blank query gives library_empty_search; otherwise the ALL
            // status with a filter other than UNREAD or IN_PROGRESS gives library_empty;
            // everything else gives library_empty_filter. Example: blank query, ALL status and the
            // UNREAD filter give library_empty_filter.
            String message = !StringChecks.isBlank(viewModel.getSearchQuery())
                    ? ComposeStrings.groupedString(composer, 2014645447, R.string.library_empty_search, composer, false)
                    : statusFilter.getValue() == allStatuses && viewModel.getLibraryFilter() != LibraryFilter.UNREAD
                    && viewModel.getLibraryFilter() != LibraryFilter.IN_PROGRESS
                    ? ComposeStrings.groupedString(composer, 2014653952, R.string.library_empty, composer, false)
                    : ComposeStrings.groupedString(composer, 2014651975, R.string.library_empty_filter, composer,
                    false);
            TextStyling bodyStyle = ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).bodyStyle;
            long secondaryText = ((AppColors) composer.consume(ColorLocals.LOCAL)).secondaryText;
            Texts.text(message, Paddings.paddingSymmetric(EmptyModifier.INSTANCE, 0.0F, 24.0F, 1), secondaryText, 0L,
                    null, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updater = new EmptyStateRecompose(viewModel, changed);
        }
    }

    /**
     * Builds the encoding error for NaN or infinite numbers; output is shortened with offset -1,
     * so outputs of 200 or more chars are cut to their last 60 chars behind '.....'.
     */
    public static final JsonEncodingException nonFiniteEncodingError(Number value, String output) {
        return new JsonEncodingException("Unexpected special floating-point value " + value
                + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: "
                + shortenInput(output, -1));
    }

    /**
     * The input excerpt is appended before the offset prefix is added. Example: offset 12 with
     * message 'Expected quote' gives 'Unexpected JSON token at offset 12: Expected quote', a
     * newline, 'JSON input: ' and the input, shortened around offset 12 when it is 200 chars or
     * longer. A negative offset drops the prefix.
     */
    public static final JsonDecodingException decodingError(int offset, CharSequence input, String message) {
        String fullMessage = new StringBuilder(message).append("\nJSON input: ")
                .append((Object) shortenInput(input, offset)).toString();
        return new JsonDecodingException(
                offset >= 0 ? "Unexpected JSON token at offset " + offset + ": " + fullMessage : fullMessage);
    }

    /**
     * Draws nothing itself; it only launches three effects from the view model's search state and
     * the Android context: one keyed on whether a search found nothing, one keyed on whether it
     * found at least five results, and one keyed on a constant.
     */
    public static final void LibraryInfoBar(LibraryViewModel viewModel, ComposeScope composer, int changed) {
        composer.startRestartGroup(-745610996);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            boolean noResults;
            // noResults needs a non-blank query, an empty result list and no initial sync in
            // progress, so an empty list during the first sync does not count.
            if (!StringChecks.isBlank(viewModel.getSearchQuery()) && viewModel.getSearchResults().isEmpty()
                    && !(Boolean) viewModel.isInitialSyncing().getValue()) {
                noResults = true;
            } else {
                noResults = false;
            }
            Boolean noResultsKey = noResults;
            boolean noResultsChanged = composer.changedBoolean(noResults);
            Object cachedNoResults = composer.rememberedValue();
            Object empty = Composers.EMPTY;
            if (noResultsChanged || cachedNoResults == empty) {
                cachedNoResults = new FlagEffect(noResults, null, 1);
                composer.updateRememberedValue(cachedNoResults);
            }
            Effects.launched((BiCallback) cachedNoResults, composer, noResultsKey);
            int resultCount = viewModel.getSearchResults().size();
            // The launch key flips only when the count crosses 5 (for example 3 to 7), but
            // CountEffect is rebuilt on any count change, such as 7 to 8, because changedInt
            // compares the exact number.
            Boolean manyResults = resultCount >= 5;
            boolean countChanged = composer.changedInt(resultCount);
            Object cachedCount = composer.rememberedValue();
            if (countChanged || cachedCount == empty) {
                cachedCount = new CountEffect(resultCount, null, 8, false);
                composer.updateRememberedValue(cachedCount);
            }
            Effects.launched((BiCallback) cachedCount, composer, manyResults);
            // The context effect is rebuilt for a new Context instance, while its launch key stays
            // the constant NoValue.
            boolean contextChanged = composer.changedInstance(context);
            Object cachedContext = composer.rememberedValue();
            if (contextChanged || cachedContext == empty) {
                cachedContext = new ContextEffect(context, null, 3);
                composer.updateRememberedValue(cachedContext);
            }
            Effects.launched((BiCallback) cachedContext, composer, NoValue.INSTANCE);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updater = new LibraryRecompose(viewModel, changed, 4);
        }
    }

    /**
     * Root composable of the library route: owns the LibraryViewModel plus sign-in and picker
     * state and renders one of several screens from that state. `defaults` has one bit per
     * optional parameter, 1 << index (4 for onItem up to 0x20000 for focusTrigger); a set bit
     * means the caller omitted that argument. Slots spill over two masks: the first ten parameters
     * in changed, the last eight in changed1.
     */
    public static final void LibraryRoute(AccountStore api, ClickCallback onClick, ItemCallback onItem,
            Action onCrossSearch, Action onPendingClick, Action onExit, RouteArgs routeArgs, Action onArgsConsumed,
            PropertyHolder openRequest, Action onOpenHandled, String initialQuery, Action onQueryConsumed,
            TriCallback onSignInResult, BiCallback onStorageResult, Action onStorageDone, Action onSignIn,
            ValueHandler onSignInAction, int focusTrigger, ComposeScope composer, int changed, int changed1,
            int defaults) {
        composer.startRestartGroup(1156697625);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(api) : composer.changedInstance(api)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        int itemDefault = defaults & 4;
        ItemCallback itemCallback;
        // An omitted argument fills its slot with both bits (here 0x180) and skips the comparison;
        // the filled slot sets the low bit the skip test expects, so defaults never prevent
        // skipping. The default value itself is applied only inside the body. Every optional
        // parameter follows this pattern.
        if (itemDefault != 0) {
            dirty |= 0x180;
            itemCallback = onItem;
        } else if ((changed & 0x180) == 0) {
            itemCallback = onItem;
            dirty |= composer.changedInstance(onItem) ? 256 : 128;
        } else {
            itemCallback = onItem;
        }
        int crossSearchDefault = defaults & 8;
        Action crossSearch;
        if (crossSearchDefault != 0) {
            dirty |= 0xc00;
            crossSearch = onCrossSearch;
        } else if ((changed & 0xc00) == 0) {
            crossSearch = onCrossSearch;
            dirty |= composer.changedInstance(onCrossSearch) ? 2048 : 1024;
        } else {
            crossSearch = onCrossSearch;
        }
        int pendingDefault = defaults & 0x10;
        Action pendingClick;
        if (pendingDefault != 0) {
            dirty |= 0x6000;
            pendingClick = onPendingClick;
        } else if ((changed & 0x6000) == 0) {
            pendingClick = onPendingClick;
            dirty |= composer.changedInstance(onPendingClick) ? 16384 : 8192;
        } else {
            pendingClick = onPendingClick;
        }
        int exitDefault = defaults & 0x20;
        Action exit;
        if (exitDefault != 0) {
            dirty |= 0x30000;
            exit = onExit;
        } else {
            exit = onExit;
            if ((changed & 0x30000) == 0) {
                dirty |= composer.changedInstance(onExit) ? 131072 : 65536;
            }
        }
        int argsDefault = defaults & 0x40;
        if (argsDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            // routeArgs is compared with changed or, when its slot's comparison bit 0x200000 is
            // set, by identity, like viewModel in the other composables.
            dirty |= ((changed & 0x200000) == 0 ? composer.changed(routeArgs) : composer.changedInstance(routeArgs))
                    ? 1048576 : 524288;
        }
        int argsConsumedDefault = defaults & 0x80;
        Action argsConsumed;
        if (argsConsumedDefault != 0) {
            dirty |= 0xc00000;
            argsConsumed = onArgsConsumed;
        } else {
            argsConsumed = onArgsConsumed;
            if ((changed & 0xc00000) == 0) {
                dirty |= composer.changedInstance(onArgsConsumed) ? 8388608 : 4194304;
            }
        }
        int openDefault = defaults & 0x100;
        if (openDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(openRequest) ? 67108864 : 33554432;
        }
        int openHandledDefault = defaults & 0x200;
        if (openHandledDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onOpenHandled) ? 536870912 : 268435456;
        }
        int queryDefault = defaults & 0x400;
        int dirty1;
        // initialQuery starts the second mask at slot 0, so its bits mirror viewModel's elsewhere
        // (6 for the state, 4 different, 2 same).
        if (queryDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(initialQuery) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int queryConsumedDefault = defaults & 0x800;
        if (queryConsumedDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onQueryConsumed) ? 32 : 16;
        }
        int signInResultDefault = defaults & 0x1000;
        if (signInResultDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(onSignInResult) ? 256 : 128;
        }
        int storageResultDefault = defaults & 0x2000;
        if (storageResultDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(onStorageResult) ? 2048 : 1024;
        }
        int storageDoneDefault = defaults & 0x4000;
        if (storageDoneDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changedInstance(onStorageDone) ? 16384 : 8192;
        }
        int signInDefault = defaults & 0x8000;
        if (signInDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changedInstance(onSignIn) ? 131072 : 65536;
        }
        int signInActionDefault = defaults & 0x10000;
        if (signInActionDefault != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.changedInstance(onSignInAction) ? 1048576 : 524288;
        }
        int triggerDefault = defaults & 0x20000;
        if (triggerDefault != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.changedInt(focusTrigger) ? 8388608 : 4194304;
        }
        LibraryRouteRecompose recompose;
        RestartScope restartScope;
        done: {
            Action signIn;
            PropertyHolder open;
            Action openHandled;
            BiCallback storageResult;
            Action storageDone;
            TriCallback signInResult;
            ValueHandler signInAction;
            RouteArgs args;
            String query;
            Action queryConsumed;
            // Skips only when all ten slots of the first mask and all eight of the second
            // (0x492492 = 4793490) read 'same' and no force bit is set.
            if (composer.shouldExecute(dirty & 1,
                    (dirty & 0x12492493) != 306783378 || (0x492493 & dirty1) != 4793490)) {
                // Defaults are applied here, after the skip decision: omitted callbacks become
                // null, while omitted onArgsConsumed, onOpenHandled, onQueryConsumed and
                // onSignInResult become remembered SimpleAction or SimpleTriCallback instances
                // created once and never replaced.
                if (itemDefault != 0) {
                    itemCallback = null;
                }
                if (crossSearchDefault != 0) {
                    crossSearch = null;
                }
                if (pendingDefault != 0) {
                    pendingClick = null;
                }
                if (exitDefault != 0) {
                    exit = null;
                }
                args = argsDefault != 0 ? null : routeArgs;
                Object empty = Composers.EMPTY;
                if (argsConsumedDefault != 0) {
                    Object cached = composer.rememberedValue();
                    if (cached == empty) {
                        cached = new SimpleAction(7);
                        composer.updateRememberedValue(cached);
                    }
                    argsConsumed = (Action) cached;
                }
                open = openDefault != 0 ? null : openRequest;
                if (openHandledDefault != 0) {
                    Object cached = composer.rememberedValue();
                    if (cached == empty) {
                        cached = new SimpleAction(6);
                        composer.updateRememberedValue(cached);
                    }
                    openHandled = (Action) cached;
                } else {
                    openHandled = onOpenHandled;
                }
                if (queryDefault != 0) {
                    query = null;
                } else {
                    query = initialQuery;
                }
                if (queryConsumedDefault != 0) {
                    Object cached = composer.rememberedValue();
                    if (cached == empty) {
                        cached = new SimpleAction(8);
                        composer.updateRememberedValue(cached);
                    }
                    queryConsumed = (Action) cached;
                } else {
                    queryConsumed = onQueryConsumed;
                }
                if (signInResultDefault != 0) {
                    Object cached = composer.rememberedValue();
                    if (cached == empty) {
                        cached = new SimpleTriCallback(6);
                        composer.updateRememberedValue(cached);
                    }
                    signInResult = (TriCallback) cached;
                } else {
                    signInResult = onSignInResult;
                }
                if (storageResultDefault != 0) {
                    storageResult = null;
                } else {
                    storageResult = onStorageResult;
                }
                if (storageDoneDefault != 0) {
                    storageDone = null;
                } else {
                    storageDone = onStorageDone;
                }
                if (signInDefault != 0) {
                    signIn = null;
                } else {
                    signIn = onSignIn;
                }
                if (signInActionDefault != 0) {
                    signInAction = null;
                } else {
                    signInAction = onSignInAction;
                }
                // An omitted focusTrigger becomes 0.
                if (triggerDefault != 0) {
                    focusTrigger = 0;
                }
                // connected needs both an active account id and a signed-in AccountStore; it is
                // computed once per pass and gates the error banner further down.
                int connected = Accounts.activeId() != null && api.isSignedIn() ? 1 : 0;
                // The following remembered states are created once for this call site:
                // signInOrigin (null), signingIn (false), signInError (null), pickerVisible
                // (false) and a coroutine scope. Their order must stay fixed because each
                // rememberedValue reads the next slot.
                Object cachedOrigin = composer.rememberedValue();
                if (cachedOrigin == empty) {
                    cachedOrigin = States.mutable(null);
                    composer.updateRememberedValue(cachedOrigin);
                }
                MutableValue signInOrigin = (MutableValue) cachedOrigin;
                Object cachedSigningIn = composer.rememberedValue();
                if (cachedSigningIn == empty) {
                    cachedSigningIn = States.mutable(Boolean.FALSE);
                    composer.updateRememberedValue(cachedSigningIn);
                }
                MutableValue signingIn = (MutableValue) cachedSigningIn;
                Object cachedError = composer.rememberedValue();
                if (cachedError == empty) {
                    cachedError = States.mutable(null);
                    composer.updateRememberedValue(cachedError);
                }
                MutableValue signInError = (MutableValue) cachedError;
                Object cachedPickerVisible = composer.rememberedValue();
                if (cachedPickerVisible == empty) {
                    cachedPickerVisible = States.mutable(Boolean.FALSE);
                    composer.updateRememberedValue(cachedPickerVisible);
                }
                MutableValue pickerVisible = (MutableValue) cachedPickerVisible;
                Object cachedScope = composer.rememberedValue();
                if (cachedScope == empty) {
                    cachedScope = Effects.rememberScope(composer);
                    composer.updateRememberedValue(cachedScope);
                }
                Scope coroutineScope = (Scope) cachedScope;
                Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
                // The view model is built once from api, the application context and the
                // remembered scope; it has no key, so a later different api does not replace it.
                // requireNonNull throws if the application context is null.
                Object cachedViewModel = composer.rememberedValue();
                if (cachedViewModel == empty) {
                    cachedViewModel = new LibraryViewModel(api,
                            Objects.requireNonNull(context.getApplicationContext()), coroutineScope);
                    composer.updateRememberedValue(cachedViewModel);
                }
                LibraryViewModel viewModel = (LibraryViewModel) cachedViewModel;
                boolean viewModelChanged = composer.changedInstance(viewModel);
                // Disposable handler keyed on viewModel, rebuilt only for a new view model
                // instance.
                Object cachedDispose = composer.rememberedValue();
                if (viewModelChanged || cachedDispose == empty) {
                    cachedDispose = new LibraryHandler(viewModel, 6);
                    composer.updateRememberedValue(cachedDispose);
                }
                ValueHandler onDispose = (ValueHandler) cachedDispose;
                Effects.disposable(viewModel, onDispose, composer);
                // firstLoad starts true and syncPending false; both, with addCounter, are handed
                // to RouteBindings and LibraryRouteContent, which therefore share the same state
                // objects.
                Object cachedFirstLoad = composer.rememberedValue();
                if (cachedFirstLoad == empty) {
                    cachedFirstLoad = States.mutable(Boolean.TRUE);
                    composer.updateRememberedValue(cachedFirstLoad);
                }
                MutableValue firstLoad = (MutableValue) cachedFirstLoad;
                Object cachedSyncPending = composer.rememberedValue();
                if (cachedSyncPending == empty) {
                    cachedSyncPending = States.mutable(Boolean.FALSE);
                    composer.updateRememberedValue(cachedSyncPending);
                }
                MutableValue syncPending = (MutableValue) cachedSyncPending;
                Object cachedFocus = composer.rememberedValue();
                if (cachedFocus == empty) {
                    cachedFocus = new FocusHandle();
                    composer.updateRememberedValue(cachedFocus);
                }
                FocusHandle searchFocus = (FocusHandle) cachedFocus;
                Object cachedCounter = composer.rememberedValue();
                if (cachedCounter == empty) {
                    cachedCounter = new Counter(0);
                    composer.updateRememberedValue(cachedCounter);
                }
                Counter addCounter = (Counter) cachedCounter;
                Action refresh = LibraryUi.rememberRefresh(viewModel, composer, 8);
                boolean viewModelChanged1 = composer.changedInstance(viewModel);
                int clickBits = dirty & 0x70;
                // openFolder binds viewModel and onClick; States.updated wraps it and exit in
                // holders, and RouteBindings receives the holders, so it is rebuilt only when a
                // holder, refresh or the view model changes.
                boolean invalidOpenFolder = viewModelChanged1 | clickBits == 32;
                Object cachedOpenFolder = composer.rememberedValue();
                if (invalidOpenFolder || cachedOpenFolder == empty) {
                    cachedOpenFolder = new BoundAction(viewModel, onClick, 20);
                    composer.updateRememberedValue(cachedOpenFolder);
                }
                MutableValue openFolderState = States.updated((Action) cachedOpenFolder, composer);
                MutableValue exitState = States.updated(exit, composer);
                boolean invalidBindings = composer.changed(openFolderState) | composer.changed(refresh)
                        | composer.changed(exitState) | composer.changedInstance(viewModel);
                Object cachedBindings = composer.rememberedValue();
                if (invalidBindings || cachedBindings == empty) {
                    cachedBindings = new RouteBindings(refresh, openFolderState, viewModel, addCounter, syncPending,
                            firstLoad, exitState);
                    composer.updateRememberedValue(cachedBindings);
                }
                // The bindings object is registered as a disposable effect keyed on viewModel.
                Effects.disposable(viewModel, (ValueHandler) cachedBindings, composer);
                Integer triggerKey = focusTrigger;
                // focusTrigger is slot 7 of the second mask (0x1c00000); 8388608 means it changed,
                // which rebuilds CounterEffect around addCounter, launched with the trigger value
                // as key.
                int triggerChanged = (dirty1 & 0x1c00000) == 8388608 ? 1 : 0;
                Object cachedTrigger = composer.rememberedValue();
                if (triggerChanged != 0 || cachedTrigger == empty) {
                    cachedTrigger = new CounterEffect(focusTrigger, addCounter, null);
                    composer.updateRememberedValue(cachedTrigger);
                }
                Effects.launched((BiCallback) cachedTrigger, composer, triggerKey);
                Object cachedPendingExport = composer.rememberedValue();
                if (cachedPendingExport == empty) {
                    cachedPendingExport = States.mutable(null);
                    composer.updateRememberedValue(cachedPendingExport);
                }
                MutableValue pendingExport = (MutableValue) cachedPendingExport;
                // Export result handling: StateHandler writes results into pendingExport, the
                // launcher is remembered with it, and TaggedLambda combines context, launcher and
                // pendingExport. It is assigned to viewModel.exportHandler on every pass, not only
                // when rebuilt.
                ResultContract contract = new ResultContract(4);
                Object cachedResult = composer.rememberedValue();
                if (cachedResult == empty) {
                    cachedResult = new StateHandler(pendingExport, 13);
                    composer.updateRememberedValue(cachedResult);
                }
                Launcher launcher = Launchers.rememberLauncher(contract, (ValueHandler) cachedResult, composer, 48);
                boolean invalidExport = composer.changedInstance(context) | composer.changedInstance(launcher);
                Object cachedExport = composer.rememberedValue();
                if (invalidExport || cachedExport == empty) {
                    cachedExport = new TaggedLambda(context, launcher, pendingExport, 25);
                    composer.updateRememberedValue(cachedExport);
                }
                viewModel.exportHandler = (ValueHandler) cachedExport;
                // While the picker is visible the route shows only the folder picker and returns
                // early, so none of the effects or screens below run in that pass.
                if ((Boolean) pickerVisible.getValue()) {
                    composer.startReplaceGroup(665625361);
                    // The picker is created once with the storage root read at that moment and is
                    // not recreated if the root changes later.
                    Object cachedPicker = composer.rememberedValue();
                    if (cachedPicker == empty) {
                        String storageRoot = api.getStorageRoot();
                        cachedPicker = new SourcePicker(context, storageRoot);
                        composer.updateRememberedValue(cachedPicker);
                    }
                    SourcePicker picker = (SourcePicker) cachedPicker;
                    String missingMessage = Strings.resource(R.string.themes_source_missing, composer);
                    List documents = viewModel.getDocuments();
                    List folders = viewModel.getFolders();
                    LibrarySource source = viewModel.getSource();
                    // The picker state is rebuilt when viewModel, the document list, the folder
                    // list or the source differ by equality (changed rather than changedInstance).
                    boolean invalidState = composer.changed(viewModel) | composer.changed(documents)
                            | composer.changed(folders) | composer.changed(source);
                    Object cachedState = composer.rememberedValue();
                    if (invalidState || cachedState == empty) {
                        Context applicationContext = context.getApplicationContext();
                        LibraryMessage onMessage = new LibraryMessage(viewModel, missingMessage, 1);
                        StateAction hidePicker = new StateAction(pickerVisible, 6);
                        LibrarySource currentSource = viewModel.getSource();
                        String sourceId;
                        if (currentSource != null) {
                            sourceId = currentSource.id;
                        } else {
                            sourceId = null;
                        }
                        // The source id, null when there is no source, is encoded into a path
                        // segment; path joins the storage root, '/' and that segment.
                        String encodedId = PathNames.encode(sourceId);
                        String storageRoot = api.getStorageRoot();
                        StorageTree tree = Storages.open(applicationContext, storageRoot);
                        Iterable documentList = viewModel.getDocuments();
                        // documentsById keeps document order and maps each id to its document,
                        // with a repeated id keeping the later document; its capacity comes from
                        // the list size (10 when unknown) and is at least 16.
                        int capacity = MapSizes.capacity(CollectionSizes.sizeOrDefault(documentList, 10));
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        Map documentsById = new LinkedHashMap<>(initialCapacity);
                        for (Object document : documentList) {
                            documentsById.put(((Document) document).getId(), document);
                        }
                        ObjectAction pickerAction = new ObjectAction(18, picker);
                        LazyValue lazyPicker = new LazyValue(pickerAction);
                        LazyAction lazyAction = new LazyAction(lazyPicker, 0);
                        LazyValue lazyHandler = new LazyValue(lazyAction);
                        String path = ComposeStrings.join3(storageRoot, "/", encodedId);
                        List folderList = viewModel.getFolders();
                        // folderIds lets the grouping below tell whether a parent id names a
                        // folder present in this list.
                        HashSet folderIds = new HashSet<>();
                        Iterator iterator = folderList.iterator();
                        while (iterator.hasNext()) {
                            folderIds.add(((Folder) iterator.next()).id);
                        }
                        // Group folders by parent; a missing or self-referencing parent counts as a root.
                        LinkedHashMap foldersByParent = new LinkedHashMap<>();
                        for (Object item : folderList) {
                            Folder folder = (Folder) item;
                            String parentId = folder.parentId;
                            if (parentId == null || !folderIds.contains(parentId) || parentId.equals(folder.id)) {
                                parentId = null;
                            }
                            Object children = foldersByParent.get(parentId);
                            if (children == null) {
                                children = MapLists.newListFor(parentId, foldersByParent);
                            }
                            ((List) children).add(item);
                        }
                        // entries is sized to the folder count; flatten starts from the root key
                        // null at depth 0 and receives `added`.
                        int folderCount = folderList.size();
                        ArrayList entries = new ArrayList<>(folderCount);
                        HashSet added = new HashSet<>();
                        FolderTree.flatten(foldersByParent, added, entries, null, 0);
                        // Folders whose ids are not in `added` after flattening from the roots
                        // become orphans; for example A with parent B and B with parent A both
                        // have valid parents, so neither sits under null and both end up here.
                        ArrayList orphans = new ArrayList<>();
                        for (Object item : folderList) {
                            if (!added.contains(((Folder) item).id)) {
                                orphans.add(item);
                            }
                        }
                        // Orphans are sorted with FolderComparator(0); each one not yet in `added`
                        // gets a depth-0 row and its children are flattened at depth 1. added.add
                        // returning false skips an orphan already placed while flattening an
                        // earlier one.
                        for (Folder folder : (List<Folder>) ListSorting.sortedWith(orphans, new FolderComparator(0))) {
                            String folderId = folder.id;
                            if (added.add(folderId)) {
                                String folderName = folder.name;
                                entries.add(new FolderRow(folderId, 0, folderName));
                                FolderTree.flatten(foldersByParent, added, entries, folderId, 1);
                            }
                        }
                        BoundValueHandler onOpenFolder = new BoundValueHandler(viewModel, lazyHandler, 11);
                        StorageCallback onStorage = new StorageCallback(api, tree, encodedId, null, 5);
                        AccessResult access;
                        SyncAction syncAction;
                        // syncAction exists only when the view model's account store is signed in
                        // and checkAccess with AccessReason.LAUNCH returns AccessGranted with a
                        // non-null token; otherwise the picker state gets null.
                        if (viewModel.getAccountStore().isSignedIn()
                                && (access = viewModel.checkAccess(false, AccessReason.LAUNCH, false)) instanceof AccessGranted
                                && ((AccessGranted) access).token != null) {
                            syncAction = new SyncAction(api, encodedId, sourceId, tree, null);
                        } else {
                            syncAction = null;
                        }
                        BoundValueHandler onPick = new BoundValueHandler(lazyPicker, api, 12);
                        MapLookup lookup = new MapLookup(17, documentsById);
                        ImportHandler importHandler = new ImportHandler(documentsById, hidePicker, sourceId, onMessage,
                                lazyPicker, 4);
                        LazyAction onRelease = new LazyAction(lazyPicker, 1);
                        BoundBiCallback onError = new BoundBiCallback(hidePicker, onMessage, 5);
                        cachedState = new FolderPickerState(path, entries, onOpenFolder, onStorage, syncAction, onPick,
                                lookup, importHandler, sourceId, onRelease, onError);
                        composer.updateRememberedValue(cachedState);
                    }
                    FolderPickerState pickerState = (FolderPickerState) cachedState;
                    boolean invalidSelect = composer.changedInstance(picker) | composer.changedInstance(viewModel);
                    Object cachedSelect = composer.rememberedValue();
                    if (invalidSelect || cachedSelect == empty) {
                        cachedSelect = new BoundValueHandler(picker, viewModel, 10);
                        composer.updateRememberedValue(cachedSelect);
                    }
                    ValueHandler onSelect = (ValueHandler) cachedSelect;
                    // The confirm callback captures picker, api, onClick, viewModel and
                    // pickerVisible and is rebuilt when api or onClick is reported different or
                    // picker or viewModel is a new instance.
                    boolean invalidConfirm = composer.changedInstance(picker)
                            | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(api))
                            | clickBits == 32 | composer.changedInstance(viewModel);
                    Object cachedConfirm = composer.rememberedValue();
                    if (invalidConfirm || cachedConfirm == empty) {
                        cachedConfirm = new PickerConfirm(picker, api, onClick, viewModel, pickerVisible);
                        composer.updateRememberedValue(cachedConfirm);
                    }
                    BiCallback onConfirm = (BiCallback) cachedConfirm;
                    // onHide needs only the remembered pickerVisible state, so it is created once
                    // and never rebuilt.
                    Object cachedHide = composer.rememberedValue();
                    if (cachedHide == empty) {
                        cachedHide = new StateAction(pickerVisible, 12);
                        composer.updateRememberedValue(cachedHide);
                    }
                    Action onHide = (Action) cachedHide;
                    boolean invalidDismiss = composer.changedInstance(viewModel);
                    Object cachedDismiss = composer.rememberedValue();
                    if (invalidDismiss || cachedDismiss == empty) {
                        cachedDismiss = new StateBoundAction(viewModel, pickerVisible, 7);
                        composer.updateRememberedValue(cachedDismiss);
                    }
                    FolderPickers.picker(onSelect, onConfirm, onHide, pickerState, (Action) cachedDismiss, composer,
                            384);
                    // Each early exit ends its own replace group and then the restart group,
                    // stores a LibraryRouteRecompose built from the resolved arguments and the
                    // original masks, and leaves through break done.
                    composer.endGroup(false);
                    restartScope = composer.endRestartGroup();
                    if (restartScope != null) {
                        recompose = new LibraryRouteRecompose(api, onClick, itemCallback, crossSearch, pendingClick,
                                exit, args, argsConsumed, open, openHandled, query, queryConsumed, signInResult,
                                storageResult, storageDone, signIn, signInAction, focusTrigger, changed, changed1,
                                defaults, 6);
                        break done;
                    }
                    return;
                }
                // With the picker hidden, an empty group with a different key marks this branch
                // before the sign-in checks.
                composer.startReplaceGroup(667862569);
                composer.endGroup(false);
                SignInOrigin origin = (SignInOrigin) signInOrigin.getValue();
                NoValue unit = NoValue.INSTANCE;
                // A non-null signInOrigin means a web sign-in is running, and only the sign-in
                // screen is shown.
                if (origin != null) {
                    composer.startReplaceGroup(667933032);
                    Object cachedNoop = composer.rememberedValue();
                    if (cachedNoop == empty) {
                        cachedNoop = new EmptyHandler(0);
                        composer.updateRememberedValue(cachedNoop);
                    }
                    Effects.disposable(unit, (ValueHandler) cachedNoop, composer);
                    boolean invalidFlowBase = composer.changedInstance(coroutineScope)
                            | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(api));
                    int resultBits = dirty1 & 0x380;
                    // SignInEffect is rebuilt when the scope, api or onSignInResult change
                    // (resultBits == 256 is that slot's 'different' value) or the origin's ordinal
                    // changes; the outcome and cancel handlers below reuse the result and origin
                    // checks.
                    boolean invalidFlow = invalidFlowBase | resultBits == 256 | composer.changedInt(origin.ordinal());
                    Object cachedFlow = composer.rememberedValue();
                    if (invalidFlow || cachedFlow == empty) {
                        cachedFlow = new SignInEffect(coroutineScope, signInOrigin, signingIn, origin, api,
                                signInResult, signInError);
                        composer.updateRememberedValue(cachedFlow);
                    }
                    BiCallback flow = (BiCallback) cachedFlow;
                    boolean invalidOutcome = resultBits == 256 | composer.changedInt(origin.ordinal());
                    Object cachedOutcome = composer.rememberedValue();
                    if (invalidOutcome || cachedOutcome == empty) {
                        cachedOutcome = new SignInOutcome(6, signInOrigin, origin, signInResult, signInError);
                        composer.updateRememberedValue(cachedOutcome);
                    }
                    BiCallback onOutcome = (BiCallback) cachedOutcome;
                    boolean invalidCancel = resultBits == 256 | composer.changedInt(origin.ordinal());
                    Object cachedCancel = composer.rememberedValue();
                    if (invalidCancel || cachedCancel == empty) {
                        cachedCancel = new SignInCancel(origin, signInOrigin, signInResult, signInError, 3);
                        composer.updateRememberedValue(cachedCancel);
                    }
                    SignInScreens.webSignIn(flow, onOutcome, (ValueHandler) cachedCancel, composer, 0);
                    composer.endGroup(false);
                    restartScope = composer.endRestartGroup();
                    if (restartScope != null) {
                        recompose = new LibraryRouteRecompose(api, onClick, itemCallback, crossSearch, pendingClick,
                                exit, args, argsConsumed, open, openHandled, query, queryConsumed, signInResult,
                                storageResult, storageDone, signIn, signInAction, focusTrigger, changed, changed1,
                                defaults, 0);
                        break done;
                    }
                    return;
                }
                composer.startReplaceGroup(667933031);
                composer.endGroup(false);
                // RouteArgsEffect is launched keyed on args and rebuilt when args changed ((dirty
                // & 0x380000) == 1048576, or a new instance when 0x200000 is set) or
                // onArgsConsumed changed (consumedBits == 8388608).
                int argsBits = 0x380000 & dirty;
                int argsChanged = argsBits != 1048576 && ((dirty & 0x200000) == 0 || !composer.changedInstance(args))
                        ? 0 : 1;
                int consumedBits = dirty & 0x1c00000;
                int invalidArgs = argsChanged | (consumedBits == 8388608 ? 1 : 0);
                Object cachedArgs = composer.rememberedValue();
                if (invalidArgs != 0 || cachedArgs == empty) {
                    cachedArgs = new RouteArgsEffect(args, argsConsumed, signInError, signInOrigin, null, 6);
                    composer.updateRememberedValue(cachedArgs);
                }
                Effects.launched((BiCallback) cachedArgs, composer, args);
                // While signingIn is true only the full-surface ProgressBar is shown.
                if ((Boolean) signingIn.getValue()) {
                    composer.startReplaceGroup(670012512);
                    Object cachedNoop = composer.rememberedValue();
                    if (cachedNoop == empty) {
                        cachedNoop = new NoOpHandler(29);
                        composer.updateRememberedValue(cachedNoop);
                    }
                    Effects.disposable(unit, (ValueHandler) cachedNoop, composer);
                    ProgressBar(0, composer);
                    composer.endGroup(false);
                    restartScope = composer.endRestartGroup();
                    if (restartScope != null) {
                        recompose = new LibraryRouteRecompose(api, onClick, itemCallback, crossSearch, pendingClick,
                                exit, args, argsConsumed, open, openHandled, query, queryConsumed, signInResult,
                                storageResult, storageDone, signIn, signInAction, focusTrigger, changed, changed1,
                                defaults, 1);
                        break done;
                    }
                    return;
                }
                composer.startReplaceGroup(670297929);
                composer.endGroup(false);
                // Without a connection the sign-in error banner replaces the library, showing the
                // current signInError and a dismiss action created once.
                if (connected == 0) {
                    composer.startReplaceGroup(670323256);
                    ErrorKind error = (ErrorKind) signInError.getValue();
                    Object cachedDismissError = composer.rememberedValue();
                    if (cachedDismissError == empty) {
                        cachedDismissError = new ErrorDismiss(0, signInError, signInOrigin);
                        composer.updateRememberedValue(cachedDismissError);
                    }
                    Action onDismissError = (Action) cachedDismissError;
                    int shifted = dirty1 >> 12;
                    // shifted = dirty1 >> 12 moves onSignIn's slot (0x70000) and onSignInAction's
                    // (0x380000) into the banner's second and third slots; 0xc00 fills onDismiss's
                    // slot so the banner skips comparing the once-remembered dismiss action.
                    SignInErrorBanner(error, signIn, signInAction, onDismissError, composer,
                            shifted & 0x380 | (shifted & 0x70 | 0xc00));
                    composer.endGroup(false);
                    restartScope = composer.endRestartGroup();
                    if (restartScope != null) {
                        recompose = new LibraryRouteRecompose(api, onClick, itemCallback, crossSearch, pendingClick,
                                exit, args, argsConsumed, open, openHandled, query, queryConsumed, signInResult,
                                storageResult, storageDone, signIn, signInAction, focusTrigger, changed, changed1,
                                defaults, 2);
                        break done;
                    }
                    return;
                }
                composer.startReplaceGroup(670462601);
                composer.endGroup(false);
                // On the main path LibraryStartEffect is launched keyed on the constant unit and
                // LibraryEffect(3) keyed on viewModel, followed by a lifecycle observer bound to
                // viewModel and context.
                boolean startChanged = composer.changedInstance(viewModel);
                Object cachedStart = composer.rememberedValue();
                if (startChanged || cachedStart == empty) {
                    cachedStart = new LibraryStartEffect(viewModel, null, 1);
                    composer.updateRememberedValue(cachedStart);
                }
                Effects.launched((BiCallback) cachedStart, composer, unit);
                boolean loadChanged = composer.changedInstance(viewModel);
                Object cachedLoad = composer.rememberedValue();
                if (loadChanged || cachedLoad == empty) {
                    cachedLoad = new LibraryEffect(viewModel, null, 3);
                    composer.updateRememberedValue(cachedLoad);
                }
                Effects.launched((BiCallback) cachedLoad, composer, viewModel);
                boolean invalidLifecycle = composer.changedInstance(viewModel) | composer.changedInstance(context);
                Object cachedLifecycle = composer.rememberedValue();
                if (invalidLifecycle || cachedLifecycle == empty) {
                    cachedLifecycle = new ContextValueHandler(viewModel, context, 2);
                    composer.updateRememberedValue(cachedLifecycle);
                }
                LifecycleEffects.observe(unit, null, (ValueHandler) cachedLifecycle, composer, 6);
                String missingText = Strings.resource(R.string.themes_source_missing, composer);
                // The import session is rebuilt when viewModel changes by equality. sessionHolder
                // is created first and given to onImportMessage, then filled with the session
                // after it is constructed, so the callback built before the session can reach it.
                boolean importChanged = composer.changed(viewModel);
                Object cachedImport = composer.rememberedValue();
                if (importChanged || cachedImport == empty) {
                    ValueRef sessionHolder = new ValueRef();
                    BoundBiCallback onImportMessage = new BoundBiCallback(sessionHolder, missingText, 4);
                    DefaultHandler handler = new DefaultHandler(18);
                    cachedImport = new ImportSession(context, coroutineScope, onImportMessage, null, handler);
                    sessionHolder.value = cachedImport;
                    composer.updateRememberedValue(cachedImport);
                }
                ImportSession session = (ImportSession) cachedImport;
                // The import dialog shows while showImport is true, and closing it runs
                // LibraryAction(viewModel, 17).
                if ((Boolean) viewModel.showImport.getValue()) {
                    composer.startReplaceGroup(-809604949);
                    boolean dialogChanged = composer.changedInstance(viewModel);
                    Object cachedCloseImport = composer.rememberedValue();
                    if (dialogChanged || cachedCloseImport == empty) {
                        cachedCloseImport = new LibraryAction(viewModel, 17);
                        composer.updateRememberedValue(cachedCloseImport);
                    }
                    ImportDialogs.dialog(viewModel, session, (Action) cachedCloseImport, composer, 8);
                } else {
                    composer.startReplaceGroup(672098409);
                }
                composer.endGroup(false);
                // rememberExportLauncher's remembered slots sit here, after the import dialog
                // group, on every pass of this path.
                Action exportLauncher = rememberExportLauncher(viewModel, composer);
                // LibraryWorkTask is launched keyed on query and rebuilt when initialQuery
                // ((dirty1 & 0xe) == 4) or onQueryConsumed ((dirty1 & 0x70) == 32) changed, or
                // viewModel is a new instance.
                boolean invalidQuery = (dirty1 & 0xe) == 4 | composer.changedInstance(viewModel)
                        | (dirty1 & 0x70) == 32;
                Object cachedQuery = composer.rememberedValue();
                if (invalidQuery || cachedQuery == empty) {
                    cachedQuery = new LibraryWorkTask(query, viewModel, queryConsumed, null);
                    composer.updateRememberedValue(cachedQuery);
                }
                Effects.launched((kotlin.jvm.functions.Function2) cachedQuery, composer, query);
                List documents = viewModel.getDocuments();
                // The open task is keyed on both open and the current document list; it is rebuilt
                // when onClick, openRequest ((dirty & 0xe000000) == 67108864), onOpenHandled
                // ((dirty & 0x70000000) == 536870912), onItem ((dirty & 0x380) == 256) or
                // viewModel changes.
                boolean invalidOpen = clickBits == 32 | ((0xe000000 & dirty) == 67108864
                        | composer.changedInstance(viewModel) | (0x70000000 & dirty) == 536870912
                        | (dirty & 0x380) == 256);
                Object cachedOpen = composer.rememberedValue();
                if (invalidOpen || cachedOpen == empty) {
                    cachedOpen = new BackgroundTaskCoroutine(open, viewModel, openHandled, itemCallback, onClick, null, 2);
                    composer.updateRememberedValue(cachedOpen);
                }
                Effects.launchedWithKeys(open, documents, (kotlin.jvm.functions.Function2) cachedOpen, composer);
                // SyncEffect receives args, viewModel, the export launcher action, onArgsConsumed
                // and pickerVisible; it is launched keyed on args and rebuilt when args,
                // onArgsConsumed, viewModel or the launcher action changes.
                boolean invalidArgsEffect = consumedBits == 8388608
                        | ((argsBits == 1048576 || (dirty & 0x200000) != 0 && composer.changedInstance(args))
                        | composer.changedInstance(viewModel) | composer.changed(exportLauncher));
                Object cachedArgsEffect = composer.rememberedValue();
                if (invalidArgsEffect || cachedArgsEffect == empty) {
                    cachedArgsEffect = new SyncEffect(args, viewModel, exportLauncher, argsConsumed, pickerVisible,
                            null, 3);
                    composer.updateRememberedValue(cachedArgsEffect);
                }
                Effects.launched((BiCallback) cachedArgsEffect, composer, args);
                // A pending storage request with an active account replaces the library: saved
                // WebDAV credentials lead to the dialog, missing ones launch StorageEffect
                // instead. With no active account the request group closes at the endGroup below
                // and the library surface is still shown.
                StorageRequest request = (StorageRequest) viewModel.storageRequest.getValue();
                if (request == null) {
                    composer.startReplaceGroup(674155041);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(674155042);
                    String accountId = Accounts.activeId();
                    if (accountId != null) {
                        // Credentials read SharedPreferences named by
                        // Accounts.scopedName('webdav', accountId) in private mode (0) and are
                        // rebuilt when the account id or the request's ordinal changes.
                        boolean invalidCredentials = composer.changed(accountId)
                                | composer.changedInt(request.ordinal());
                        Object cachedCredentials = composer.rememberedValue();
                        if (invalidCredentials || cachedCredentials == empty) {
                            SharedPreferences preferences = context.getApplicationContext()
                                    .getSharedPreferences(Accounts.scopedName("webdav", accountId), 0);
                            AccountKey key = new AccountKey(accountId, 3);
                            cachedCredentials = new WebDavCredentials(preferences, key);
                            composer.updateRememberedValue(cachedCredentials);
                        }
                        WebDavCredentials credentials = (WebDavCredentials) cachedCredentials;
                        if (credentials.load() != null) {
                            composer.startReplaceGroup(-1504768401);
                            composer.endGroup(false);
                            boolean cancelChanged = composer.changedInstance(viewModel);
                            Object cachedCancel = composer.rememberedValue();
                            if (cancelChanged || cachedCancel == empty) {
                                cachedCancel = new LibraryAction(viewModel, 18);
                                composer.updateRememberedValue(cachedCancel);
                            }
                            Action onCancel = (Action) cachedCancel;
                            // onDone chains the view model with storageDone; onStorageDone is slot
                            // 4 of the second mask (0xe000) and 16384 means it changed.
                            boolean invalidDone = composer.changedInstance(viewModel) | (0xe000 & dirty1) == 16384;
                            Object cachedDone = composer.rememberedValue();
                            if (invalidDone || cachedDone == empty) {
                                cachedDone = new ChainedAction(viewModel, storageDone, 4);
                                composer.updateRememberedValue(cachedDone);
                            }
                            Action onDone = (Action) cachedDone;
                            // onStorageResult is slot 3 of the second mask (0x1c00), and 2048 is
                            // its 'different' value.
                            int resultChanged = (dirty1 & 0x1c00) == 2048 ? 1 : 0;
                            Object cachedStorageResult = composer.rememberedValue();
                            if (resultChanged != 0 || cachedStorageResult == empty) {
                                cachedStorageResult = new ForwardingBiCallback(0, storageResult);
                                composer.updateRememberedValue(cachedStorageResult);
                            }
                            BiCallback onResult = (BiCallback) cachedStorageResult;
                            boolean errorChanged = composer.changedInstance(viewModel);
                            Object cachedError1 = composer.rememberedValue();
                            if (errorChanged || cachedError1 == empty) {
                                cachedError1 = new LibraryHandler(viewModel, 5);
                                composer.updateRememberedValue(cachedError1);
                            }
                            WebDavDialogs.dialog(request, credentials, onCancel, onDone, onResult,
                                    (ValueHandler) cachedError1, coroutineScope, composer, 64);
                            composer.endGroup(false);
                            restartScope = composer.endRestartGroup();
                            if (restartScope != null) {
                                recompose = new LibraryRouteRecompose(api, onClick, itemCallback, crossSearch,
                                        pendingClick, exit, args, argsConsumed, open, openHandled, query,
                                        queryConsumed, signInResult, storageResult, storageDone, signIn, signInAction,
                                        focusTrigger, changed, changed1, defaults, 4);
                                break done;
                            }
                            return;
                        }
                        composer.startReplaceGroup(-1504929849);
                        boolean invalidStorage = composer.changedInstance(viewModel) | (dirty1 & 0xe000) == 16384;
                        Object cachedStorage = composer.rememberedValue();
                        if (invalidStorage || cachedStorage == empty) {
                            cachedStorage = new StorageEffect(viewModel, storageDone, null, 22);
                            composer.updateRememberedValue(cachedStorage);
                        }
                        Effects.launched((BiCallback) cachedStorage, composer, request);
                        // Two endGroup calls: the first closes the credentials-missing group, the
                        // second the request group opened above.
                        composer.endGroup(false);
                        composer.endGroup(false);
                        restartScope = composer.endRestartGroup();
                        if (restartScope != null) {
                            recompose = new LibraryRouteRecompose(api, onClick, itemCallback, crossSearch,
                                    pendingClick, exit, args, argsConsumed, open, openHandled, query, queryConsumed,
                                    signInResult, storageResult, storageDone, signIn, signInAction, focusTrigger,
                                    changed, changed1, defaults, 3);
                            break done;
                        }
                        return;
                    }
                    composer.endGroup(false);
                }
                // The full-size surface with the theme background holds the main library through
                // LibraryRouteContent, which captures the view model, callbacks, the focus handle
                // and the shared picker, sync, first-load and counter state.
                Surfaces.surface(Sizes.fillSizeModifier, null,
                        ((AppColors) composer.consume(ColorLocals.LOCAL)).background, 0L, 0.0F, 0.0F, null,
                        ComposableLambdas.remember(-1804547468,
                                new LibraryRouteContent(viewModel, onClick, itemCallback, exit, signIn, signInAction,
                                        searchFocus, crossSearch, pendingClick, syncPending, firstLoad, pickerVisible,
                                        addCounter),
                                composer),
                        composer, 12582918, 122);
            } else {
                // When skipping, no defaults are resolved; the recompose callback gets the raw
                // arguments plus the same defaults mask, so defaults are applied again whenever it
                // runs.
                composer.skipToGroupEnd();
                args = routeArgs;
                openHandled = onOpenHandled;
                query = initialQuery;
                queryConsumed = onQueryConsumed;
                storageDone = onStorageDone;
                signIn = onSignIn;
                signInAction = onSignInAction;
                open = openRequest;
                signInResult = onSignInResult;
                storageResult = onStorageResult;
            }
            // Reached only after the main surface was emitted or the body was skipped.
            restartScope = composer.endRestartGroup();
            if (restartScope == null) {
                return;
            }
            recompose = new LibraryRouteRecompose(api, onClick, itemCallback, crossSearch, pendingClick, exit, args,
                    argsConsumed, open, openHandled, query, queryConsumed, signInResult, storageResult, storageDone,
                    signIn, signInAction, focusTrigger, changed, changed1, defaults, 5);
        }
        // The exit paths that reach this point through break done, as well as the fall-through
        // above, attach their recompose callback to the restart scope.
        restartScope.updater = recompose;
    }

    /**
     * Records the sign-in outcome in analytics, stores a displayable error and forwards the
     * result. The duration is bucketed by seconds: under 5 is '<5s', under 30 '5-30s', under 120
     * '30s-2m', otherwise '2m+'; 45000 ms is 45.0 s and gives '30s-2m'. duration is unboxed, so it
     * must not be null.
     */
    public static final void onSignInFinished(TriCallback onResult, MutableValue errorState, SignInOrigin origin,
            ErrorKind error, Long duration, UrlKind page) {
        String from = origin.tag;
        String bucket = "2m+";
        // Success logs 'Auth.signed_in' with the origin tag and bucket; failure logs 'Auth.failed'
        // with the error's value, the origin, the bucket and, when known, the page label.
        if (error == null) {
            Analytics analytics = Analytics.INSTANCE;
            EventProps params = new EventProps();
            params.put("from", from);
            double seconds = duration.longValue() / 1000.0;
            if (seconds < 5.0) {
                bucket = "<5s";
            } else if (seconds < 30.0) {
                bucket = "5-30s";
            } else if (seconds < 120.0) {
                bucket = "30s-2m";
            }
            params.put("web", bucket);
            Analytics.recordEvent(analytics, "Auth.signed_in", params.build(), 4);
        } else {
            Analytics analytics = Analytics.INSTANCE;
            EventProps params = new EventProps();
            params.put("reason", error.value);
            params.put("from", from);
            double seconds = duration.longValue() / 1000.0;
            if (seconds < 5.0) {
                bucket = "<5s";
            } else if (seconds < 30.0) {
                bucket = "5-30s";
            } else if (seconds < 120.0) {
                bucket = "30s-2m";
            }
            params.put("web", bucket);
            if (page != null) {
                params.put("page", page.label);
            }
            Analytics.recordEvent(analytics, "Auth.failed", params.build(), 4);
        }
        ErrorKind cancelled = ErrorKind.CANCELLED;
        // CANCELLED is not kept as a displayable error; the shared cancelled flag is set instead,
        // and SignInErrorBanner reads it to offer resuming sign-in. onResult still receives the
        // original error, CANCELLED included.
        errorState.setValue(error != null && error != cancelled ? error : null);
        if (error == cancelled) {
            SignInFlags.cancelled.setValue(Boolean.TRUE);
        }
        onResult.invoke(origin, error, duration);
    }

    /**
     * Stacks status lines under the header: an unmatched-folder or unsorted notice (or a loading
     * line while a collection is pending), the view model's message, a count of queued uploads,
     * and a spinner row during the initial sync.
     */
    public static final void LoadingStatus(LibraryViewModel viewModel, ComposeScope composer, int changed) {
        composer.startRestartGroup(1601939140);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed
                    | (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Context context = viewModel.getAppContext();
            Counter pendingAdds = new Counter(viewModel.getUploadQueueSize());
            Folder folder = viewModel.getSelectedFolder();
            String loadingText = null;
            String unmatched;
            // unmatched is set when a selected folder fails matchesFolder, or, with no folder
            // selected, when the UNSORTED filter leaves no documents; in that case any pending
            // folder names are appended on a new line.
            if (folder != null) {
                if (!viewModel.matchesFolder(folder.id)) {
                    unmatched = context.getString(R.string.library_folder_unmatched);
                } else {
                    unmatched = null;
                }
            } else if (viewModel.getLibraryFilter() == LibraryFilter.UNSORTED && viewModel.filteredDocuments().isEmpty()) {
                unmatched = context.getString(R.string.library_unsorted_unmatched);
                String hint = viewModel.pendingFolderNames();
                if (hint != null) {
                    unmatched = ComposeStrings.join3(unmatched, "\n", hint);
                }
            } else {
                unmatched = null;
            }
            if (unmatched == null) {
                composer.startReplaceGroup(1987685291);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1987685292);
                // While a collection is pending the notice is replaced by a loading line: a
                // selected folder's name is formatted into library_collections_loading, otherwise
                // library_unsorted_loading is used.
                if (viewModel.pendingCollection.getValue() != null) {
                    composer.startReplaceGroup(-1093748936);
                    Folder current = viewModel.getSelectedFolder();
                    if (current == null) {
                        composer.startReplaceGroup(-1093706250);
                    } else {
                        composer.startReplaceGroup(-1093706249);
                        loadingText = Strings.formatted(R.string.library_collections_loading,
                                new Object[]{current.name}, composer);
                    }
                    composer.endGroup(false);
                    if (loadingText == null) {
                        loadingText = ComposeStrings.groupedString(composer, 1904384631,
                                R.string.library_unsorted_loading, composer, false);
                    } else {
                        composer.startReplaceGroup(1904381190);
                        composer.endGroup(false);
                    }
                    StatusMessage(loadingText, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1093548366);
                    StatusMessage(unmatched, composer, 0);
                    // Outside loading, the notice gets an action button running
                    // LibraryAction(viewModel, 24), rebuilt only when viewModel changes.
                    int invalid = (dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(viewModel))
                            ? 0 : 1;
                    Object cached = composer.rememberedValue();
                    if (invalid != 0 || cached == Composers.EMPTY) {
                        cached = new LibraryAction(viewModel, 24);
                        composer.updateRememberedValue(cached);
                    }
                    Buttons.textButton((Action) cached, null, false, null, null, null,
                            LibrarySingletons.unmatchedActionContent, composer, 805306368, 510);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            String status = (String) viewModel.getMessageState().getValue();
            EmptyModifier base = EmptyModifier.INSTANCE;
            if (status == null) {
                composer.startReplaceGroup(1988155499);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1988155500);
                TextStyling bodyStyle = ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).bodyStyle;
                Texts.text(status, Paddings.padding(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131068);
                composer.endGroup(false);
            }
            // pendingAdds holds the upload queue size read at the start of this pass; 3 queued
            // uploads show library_add_waiting formatted with 3, and 0 shows nothing.
            if (pendingAdds.get() > 0) {
                composer.startReplaceGroup(1865254098);
                StatusMessage(Strings.formatted(R.string.library_add_waiting, new Object[]{pendingAdds.get()}, composer),
                        composer, 0);
            } else {
                composer.startReplaceGroup(1988377150);
            }
            composer.endGroup(false);
            // During the initial sync a row with a 20-size spinner and the library_loading text is
            // added; endGroup(true) closes that row's node and the following endGroup(false)
            // closes the replace group.
            if ((Boolean) viewModel.isInitialSyncing().getValue()) {
                composer.startReplaceGroup(1988408212);
                UiModifier rowModifier = Paddings.padding(base, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                VerticalAlign alignment = Alignments.rowVertical;
                RowPolicy policy = RowLayouts.measurePolicy(Arrangements.rowStart, alignment, composer, 48);
                int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                LocalValues locals = composer.currentLocals();
                UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(NodeFactory.layoutNode);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
                NodeUpdater.set(NodeSetters.setLocals, composer, locals);
                Integer keyHash = hashCode;
                NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, keyHash);
                NodeUpdater.finishSetup(composer);
                NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                ProgressIndicators.circular(Sizes.size(base, 20.0F), 0L, 0.0F, 0L, 0, 0.0F, composer, 6, 62);
                Texts.text(Strings.resource(R.string.library_loading, composer),
                        Paddings.padding(base, 10.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 48, 0, 262140);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1988725342);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updater = new LibraryRecompose(viewModel, changed, 6);
        }
    }

    /**
     * Shows a horizontally scrollable row with one pill per ReadFilter value, each labelled with
     * how many documents in the current view match that status; tapping a pill runs
     * BoundAction(viewModel, status, 23).
     */
    public static final void ReadingStatusTabs(LibraryViewModel viewModel, ComposeScope composer, int changed) {
        composer.startRestartGroup(1442172013);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed
                    | (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            VerticalAlign alignment = Alignments.rowVertical;
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier rowModifier = LibraryLayouts.scrollable(
                    Paddings.padding(Sizes.fillWidth(base, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13),
                    LibraryLayouts.rememberScroll(composer), false);
            RowPolicy policy = RowLayouts.measurePolicy(Arrangements.rowStart, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            LocalValues locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactory.layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
            NodeUpdater.set(NodeSetters.setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, keyHash);
            NodeUpdater.finishSetup(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            // Duplicate ids are computed only for the DUPLICATES filter; every other filter passes
            // an empty set.
            Set duplicateIds = viewModel.getLibraryFilter() == LibraryFilter.DUPLICATES ? viewModel.duplicateIds()
                    : EmptyIdSet.INSTANCE;
            Iterable documents = viewModel.getDocuments();
            // A null visibleIds means no folder restriction; otherwise documents outside the
            // selected folder are skipped before the library filter is applied.
            Set visibleIds = viewModel.selectedFolderDocumentIds();
            // Wraps viewModel.matchesStatus as a two-argument function that returns a Boolean for
            // a document and a status.
            DispatchingFunction matchesStatus = new DispatchingFunction(2, viewModel, LibraryViewModel.class, "matchesStatus",
                    "matchesStatus(Lcom/bradania/mendeley/mendeley/MendeleyClient$RemoteDocument;Lcom/bradania/mendeley/library/ReadingStatusFilter;)Z",
                    0, 9);
            ArrayList matching = new ArrayList<>();
            for (Object item : documents) {
                if (visibleIds != null) {
                    Document document = (Document) item;
                    if (!visibleIds.contains(document.getId())) {
                        continue;
                    }
                }
                Document document = (Document) item;
                if (viewModel.matchesLibraryFilter(document, viewModel.getLibraryFilter(), duplicateIds)) {
                    matching.add(item);
                }
            }
            // Count matching documents for every reading status tab.
            EntryList statuses = new EntryList(ReadFilter.values());
            // counts is a LinkedHashMap keyed by status, sized from the number of values with a
            // floor of 16.
            int capacity = MapSizes.capacity(CollectionSizes.sizeOrDefault(statuses, 10));
            LinkedHashMap counts = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Object entry : statuses) {
                ReadFilter status = (ReadFilter) entry;
                int count;
                if (matching.isEmpty()) {
                    count = 0;
                } else {
                    int size = matching.size();
                    count = 0;
                    int index = 0;
                    while (index < size) {
                        Object item = matching.get(index);
                        index++;
                        // ++count < 0 only happens if count wraps past Integer.MAX_VALUE;
                        // throwCountOverflow handles that, and throw null stops the method if it
                        // returns. Example: 10 matching documents of which 4 match UNREAD give
                        // UNREAD a count of 4.
                        if ((Boolean) matchesStatus.invoke(item, status) && ++count < 0) {
                            CollectionSizes.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                counts.put(entry, count);
            }
            composer.startReplaceGroup(1128388400);
            // Tabs follow the same ReadFilter order; the number of values is fixed, so each
            // iteration's remembered slot lines up across passes.
            EntryIterator iterator = new EntryIterator(0, statuses);
            while (iterator.hasNext()) {
                ReadFilter status = (ReadFilter) iterator.next();
                boolean selected;
                if (viewModel.getReadFilterState().getValue() == status) {
                    selected = true;
                } else {
                    selected = false;
                }
                // A status missing from counts would show 0, though the loop above puts every
                // status in it.
                Integer storedCount = (Integer) counts.get(status);
                int count = storedCount != null ? storedCount.intValue() : 0;
                // Each tab's action is rebuilt when viewModel changes or the status at this
                // position has a different ordinal.
                boolean invalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(viewModel))
                        | composer.changedInt(status.ordinal());
                Object cached = composer.rememberedValue();
                if (invalid || cached == Composers.EMPTY) {
                    cached = new BoundAction(viewModel, status, 23);
                    composer.updateRememberedValue(cached);
                }
                Action onSelect = (Action) cached;
                RoundShape shape = ShapePresets.pill;
                long color;
                // Selected pills use the primary colour; others use onSurface at 8% alpha (0.08).
                if (selected) {
                    composer.startReplaceGroup(-1957238505);
                    color = ((AppColors) composer.consume(ColorLocals.LOCAL)).primary;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1957236413);
                    color = ColorMath.withAlpha(0.08F, ((AppColors) composer.consume(ColorLocals.LOCAL)).onSurface);
                    composer.endGroup(false);
                }
                Surfaces.clickableSurface(onSelect, null, false, shape, color, 0L, 0.0F, null, null,
                        ComposableLambdas.remember(-331418309, new StatusTabContent(status, count, selected), composer),
                        composer, 0, 998);
                // An 8-wide spacer follows every pill, including the last.
                Spacers.spacer(composer, Sizes.width(base, 8.0F));
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updater = new LibraryRecompose(viewModel, changed, 5);
        }
    }

    /**
     * Shows a full-size surface with the sign-in error and its actions; when the last sign-in was
     * cancelled, onSignIn exists and there is no error, it also launches a DelayEffect once and
     * tells the content to resume sign-in.
     */
    public static final void SignInErrorBanner(ErrorKind error, Action onSignIn, ValueHandler onAction,
            Action onDismiss, ComposeScope composer, int changed) {
        composer.startRestartGroup(2086206121);
        int dirty;
        if ((changed & 6) == 0) {
            // error is compared by ordinal with -1 standing for null, so going from no error to
            // the first constant (ordinal 0) still counts as a change.
            dirty = (composer.changedInt(error == null ? -1 : error.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onSignIn) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        // Four slots: skipping needs all of them to read 'same' (0x492 = 1170) and no force bit.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            int hasError = error != null ? 1 : 0;
            boolean resumeSignIn;
            // resumeSignIn needs a sign-in callback, the cancelled flag set by onSignInFinished
            // and no error.
            if (onSignIn != null && (Boolean) SignInFlags.cancelled.getValue() && hasError == 0) {
                resumeSignIn = true;
            } else {
                resumeSignIn = false;
            }
            if (resumeSignIn) {
                composer.startReplaceGroup(-998088301);
                Object cached = composer.rememberedValue();
                // DelayEffect is created once, has no inputs that rebuild it, and is launched with
                // the constant NoValue as key.
                if (cached == Composers.EMPTY) {
                    cached = new DelayEffect(2, 10, null);
                    composer.updateRememberedValue(cached);
                }
                Effects.launched((BiCallback) cached, composer, NoValue.INSTANCE);
            } else {
                composer.startReplaceGroup(-875931661);
            }
            composer.endGroup(false);
            Surfaces.surface(Sizes.fillSizeModifier, null, ((AppColors) composer.consume(ColorLocals.LOCAL)).surface,
                    0L, 0.0F, 0.0F, null,
                    ComposableLambdas.remember(-1189430012,
                            new SignInErrorContent(onAction, resumeSignIn, error, onSignIn, onDismiss), composer),
                    composer, 12582918, 122);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updater = new SignInErrorRecompose(error, onSignIn, onAction, onDismiss, changed, 2);
        }
    }

    /**
     * Full-size surface holding the shared progress content; with no parameters, it is skipped
     * whenever changed is 0 and the composer allows skipping.
     */
    public static final void ProgressBar(int changed, ComposeScope composer) {
        composer.startRestartGroup(-1684379282);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Surfaces.surface(Sizes.fillSizeModifier, null, ((AppColors) composer.consume(ColorLocals.LOCAL)).surface,
                    0L, 0.0F, 0.0F, null, LibrarySingletons.progressContent, composer, 12582918, 122);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updater = new IntRecompose(changed, 9);
        }
    }

    public static final void StatusMessage(String message, ComposeScope composer, int changed) {
        composer.startRestartGroup(972179475);
        int dirty = changed | (composer.changed(message) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TextStyling labelStyle = ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).labelStyle;
            long primary = ((AppColors) composer.consume(ColorLocals.LOCAL)).primary;
            // Primary-coloured label text with 6 of padding on one edge; the message slot's bits
            // are forwarded in the text call's flags (dirty & 0xe), with 0x30 filling the next
            // slot.
            Texts.text(message, Paddings.padding(EmptyModifier.INSTANCE, 0.0F, 6.0F, 0.0F, 0.0F, 13), primary, 0L,
                    null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, dirty & 0xe | 0x30, 0,
                    131064);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updater = new TextRecompose(message, changed, 7);
        }
    }

    /**
     * Extracts five bits starting at shift; value 352 (binary 101100000) with shift 5 gives 11
     * (01011). The mask also removes sign bits that >> shifts in for negative values.
     */
    public static final int bitsAt(int value, int shift) {
        return value >> shift & 0x1f;
    }

    /**
     * Reports a trailing comma at position - 1, one before the scanner's current position, with a
     * hint about allowTrailingComma; entity names what was being closed. throw null raises a
     * NullPointerException if fail ever returns, so the method never completes normally.
     */
    public static final void trailingCommaError(JsonScanner scanner, String entity) {
        scanner.fail("Trailing comma before the end of JSON ".concat(entity), scanner.position - 1,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        throw null;
    }

    // Shortens long input for error messages, keeping the part around the offset (or the tail).
    public static final CharSequence shortenInput(CharSequence input, int offset) {
        // Example: 500 chars with offset 100 give '.....', chars 70 to 130 and '.....'. With
        // offset -1, inputs of 200 or more chars always keep their last 60 chars behind '.....',
        // since length - 60 is then at least 140. Shorter inputs come back unchanged; offsets
        // under 30 lose the leading '.....', and windows reaching the end lose the trailing one.
        if (input.length() >= 200) {
            String ellipsis = ".....";
            if (offset != -1) {
                int start = offset - 30;
                int end = offset + 30;
                String prefix = start <= 0 ? "" : ".....";
                String suffix = end >= input.length() ? "" : ellipsis;
                StringBuilder builder = new StringBuilder(prefix);
                int from = start < 0 ? 0 : start;
                int length = input.length();
                return builder.append(input.subSequence(from, end > length ? length : end).toString()).append(suffix)
                        .toString();
            }
            int start = input.length() - 60;
            if (start > 0) {
                return "....." + input.subSequence(start, input.length()).toString();
            }
        }
        return input;
    }

    /**
     * Reports SEARCH for any non-blank query, otherwise RECENT for the RECENT_READ filter,
     * otherwise LIBRARY.
     */
    public static final void trackScreenView(LibraryViewModel viewModel) {
        Analytics analytics = Analytics.INSTANCE;
        boolean noQuery = StringChecks.isBlank(viewModel.getSearchQuery());
        int recent = viewModel.getLibraryFilter() == LibraryFilter.RECENT_READ ? 1 : 0;
        analytics.trackScreenViewed(!noQuery ? Screen.SEARCH : recent != 0 ? Screen.RECENT
                : Screen.LIBRARY, null);
    }

    /**
     * Remembers a result handler keyed on context and viewModel, registers it with a launcher for
     * ResultContract(1), and returns an action that starts that launcher. The action is replaced
     * only when the launcher instance changes, which LibraryRoute's SyncEffect notices through
     * composer.changed.
     */
    public static final Action rememberExportLauncher(LibraryViewModel viewModel, ComposeScope composer) {
        Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
        ResultContract contract = new ResultContract(1);
        boolean invalid = composer.changedInstance(context) | composer.changedInstance(viewModel);
        Object cached = composer.rememberedValue();
        Object empty = Composers.EMPTY;
        if (invalid || cached == empty) {
            cached = new ContextValueHandler(context, viewModel, 3);
            composer.updateRememberedValue(cached);
        }
        Launcher launcher = Launchers.rememberLauncher(contract, (ValueHandler) cached, composer, 0);
        boolean launcherChanged = composer.changedInstance(launcher);
        Object cachedAction = composer.rememberedValue();
        if (launcherChanged || cachedAction == empty) {
            cachedAction = new LaunchAction(launcher, 1);
            composer.updateRememberedValue(cachedAction);
        }
        return (Action) cachedAction;
    }

    /**
     * Decoding counterpart of nonFiniteEncodingError: fails through failWithDefaults with the main
     * message and the allowSpecialFloatingPointValues hint, and throw null keeps the method from
     * returning normally.
     */
    public static final void nonFiniteDecodingError(JsonScanner scanner, Number value) {
        JsonScanner.failWithDefaults(scanner, "Unexpected special floating-point value " + value
                + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", 2);
        throw null;
    }
}
