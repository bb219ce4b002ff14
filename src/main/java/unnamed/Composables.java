/*
 * Composable UI for a selectable label row, a small hint text and a card-list screen, plus a
 * 128-lane block mixer and a length-prefixed variable-length digest built on Blake2bHash. Each
 * composable follows the same protocol: open a restart group, combine the caller's changed bits
 * with per-argument change checks into a dirty mask, then either run the body or skip to the group
 * end, and finally attach a restart block that holds the same arguments. CardList keeps its
 * derived lists, states and callbacks in remembered slots, rebuilding each only when its inputs
 * report a change, and hands them to a scaffold and to task dialogs. fillBlock uses mixLanes for
 * all of its rounds, and deriveBytes uses intToBytesLE for its length prefix.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class Composables {

    // Row with a radio button and a label; the whole row is selectable.
    public static final void ShowLabel(String label, boolean selected, Function0 onClick, ComposeScope composer, int changed) {
        // Opens the restart group first; endRestartGroup must close it on both the executed and
        // the skipped path.
        composer.startRestartGroup(-700658291);
        // Each argument owns a three-bit slot in the mask: in the label slot 4 marks a changed
        // value and 2 an unchanged one, and in the selected slot the same marks are 32 and 16; the
        // caller's changed bits are ORed in as given.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16);
        // The second argument is false only when the masked bits equal 146: bit 0 is clear and the
        // label, selected and third slots are all marked unchanged. For example, label same (2),
        // selected same (16) and caller bit 128 give 0x92, which lets the body be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            VerticalAlign alignment = Alignments.CENTER_VERTICALLY;
            // The selectable modifier fills the full width, so a tap anywhere on the row calls
            // onClick, not only a tap on the button.
            UiModifier modifier = Selection.selectable(Sizes.fillWidth(EmptyModifier.INSTANCE, 1.0F), selected, null, onClick, 14);
            RowPolicy measurePolicy = RowLayouts.measurePolicy(Arrangements.START, alignment, composer, 48);
            // The key hash, the composition locals and the materialized modifier are captured
            // before startNode because they are written into the node right after it is created or
            // reused.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startNode();
            // A new layout node is created only while inserting; on recomposition the existing
            // node is reused and its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // Measure policy, locals, key hash and modifier are set in this order, and
            // applyKeyHash runs after the key hash is stored.
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            // Shifting by 3 moves the selected slot (bits 4-6) to bits 1-3 and the third slot to
            // bits 4-6. The 0x7e mask keeps just those two slots, which become the flags for the
            // radio button's first two parameters.
            RadioButtons.radioButton(selected, onClick, null, false, null, composer, dirty >> 3 & 0x7e, 60);
            // The label slot (dirty & 0xe) becomes the text's first-parameter flags, and the
            // bodyLarge style is read from the type scale through the composer.
            Texts.text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypeScale) composer.consume(TypeScaleLocals.LOCAL_TYPE_SCALE)).bodyLarge, composer, dirty & 0xe,
                    0, 131070);
            // Closes the node opened by startNode.
            composer.end(true);
        } else {
            // Nothing is recomposed here, so the group keeps its previous content.
            composer.skipToGroupEnd();
        }
        // A null scope means nothing can restart this call; otherwise the block holds the original
        // arguments and changed flags so the call can be rerun.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new LabelRestartLambda(changed, 3, onClick, label, selected);
        }
    }

    /**
     * Shows the text in the palette's primary color with the labelSmall style, padded by 8 and 2
     * on two sides; only the text argument takes part in change checking.
     */
    public static final void ShowHint(String text, ComposeScope composer, int changed) {
        composer.startRestartGroup(-1865043931);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        // Mask 3 covers bit 0 and the text slot's unchanged bit, so a value of 2 means the text is
        // the same and no force bit is set, and the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TextStyling style = ((TypeScale) composer.consume(TypeScaleLocals.LOCAL_TYPE_SCALE)).labelSmall;
            long color = ((ColorPalette) composer.consume(PaletteLocals.LOCAL_PALETTE)).primary;
            // Besides the text slot's flags, 0x30 is ORed into the second slot, the one that holds
            // the padding modifier.
            Texts.text(text, Paddings.padding(EmptyModifier.INSTANCE, 0.0F, 8.0F, 0.0F, 2.0F, 5), color, 0L, null, null,
                    null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty & 0xe | 0x30, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new StringRestartLambda(text, changed, 15);
        }
    }

    /**
     * Screen for a batch mode. In cards mode, when the model files are unavailable, it shows only
     * an export task dialog; otherwise it builds cards from synced files, tracks the import status
     * for the mode and renders a scaffold, with an optional task dialog after it.
     */
    public static final void CardList(LibraryViewModel viewModel, BatchKind mode, Function0 onClose, ComposeScope composer, int changed) {
        ItemScope scopeAll = ItemScope.ALL;
        ItemScope scopeCollection = ItemScope.COLLECTION;
        ModelFiles.Status unavailable = ModelFiles.Status.UNAVAILABLE;
        ModelFiles.Status status = ModelFiles.Status.READY;
        BatchKind cardsMode = BatchKind.CARDS;
        // noItems starts as the shared empty list and is replaced by the visible items only in
        // cards mode.
        Iterable noItems = EmptyLists.EMPTY;
        Object empty = Composers.EMPTY;
        composer.startRestartGroup(-1261047461);
        int dirty;
        // Slot bits the caller already set are kept, and only a zero slot is checked here; bit 8
        // selects an instance comparison instead of equality for the view model.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // The mode is compared by ordinal, so 32 is set only when a different enum constant is
            // passed.
            dirty |= composer.changedInt(mode.ordinal()) ? 32 : 16;
        }
        // onClose gets 256 when its instance differs and 128 when it is the same.
        int flags = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClose) ? 256 : 128) : dirty;
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            int viewModelFlags = flags & 0xe;
            // The close action is rebuilt when onClose's slot reads 256 (changed), when the view
            // model changed, or when a different Context is supplied. The outer non-short-circuit
            // ORs run every check, so each comparison is recorded.
            boolean invalid = (flags & 0x380) == 256
                    | (viewModelFlags == 4 || (flags & 8) != 0 && composer.changedInstance(viewModel))
                    | composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            // Composers.EMPTY marks a slot that was never written, so the first composition always
            // builds the value.
            if (invalid || remembered == empty) {
                remembered = new ContextActionLambda(onClose, viewModel, context, 10);
                composer.updateRememberedValue(remembered);
            }
            ActionCallback action = (ActionCallback) remembered;
            if (mode == cardsMode) {
                // Availability and the model lookup are evaluated on every composition in cards
                // mode and are not remembered.
                boolean available = ModelFiles.isAvailable(ModelFiles.INSTANCE, context, 4);
                boolean hasModel = ModelFiles.findModel(context) != null;
                DocumentSessionHandler keyConfig = PageRegistry.current;
                KeySource keySource;
                // Without a current handler the key source is null, which counts as a key other
                // than OWN_KEY, so the model checks apply.
                if (keyConfig != null) {
                    keySource = keyConfig.keySource();
                } else {
                    keySource = null;
                }
                // An own key skips the model checks.
                if (keySource != KeySource.OWN_KEY) {
                    // Unavailable files take precedence over a missing model. With files available
                    // but no model the status is NEEDS_MODEL, which still falls through to the
                    // main screen below.
                    if (!available) {
                        status = unavailable;
                    } else if (!hasModel) {
                        status = ModelFiles.Status.NEEDS_MODEL;
                    }
                }
                // Only the UNAVAILABLE status takes this early branch; READY and NEEDS_MODEL
                // continue below.
                if (status == unavailable) {
                    composer.startMovableGroup(214689592);
                    List items = viewModel.getDocuments();
                    Folder focusedFolder = viewModel.getSelectedFolder();
                    Map itemStates = viewModel.getMemberships();
                    // The visible-item list is rebuilt when the documents, the focused folder or
                    // the memberships change.
                    boolean itemsChanged = composer.changed(items) | composer.changed(focusedFolder) | composer.changed(itemStates);
                    Object rememberedItems = composer.rememberedValue();
                    if (itemsChanged || rememberedItems == empty) {
                        // With a folder selected only its collection is used; otherwise all
                        // documents are used.
                        rememberedItems = LibraryItems.visibleItems(viewModel, viewModel.getSelectedFolder() != null ? scopeCollection : scopeAll);
                        composer.updateRememberedValue(rememberedItems);
                    }
                    List exportItems = (List) rememberedItems;
                    // The export task is rebuilt when the view model, the remembered list instance
                    // or the Context changes.
                    boolean taskChanged = (viewModelFlags == 4 || (flags & 8) != 0 && composer.changedInstance(viewModel))
                            | composer.changedInstance(exportItems) | composer.changedInstance(context);
                    Object rememberedTask = composer.rememberedValue();
                    if (taskChanged || rememberedTask == empty) {
                        CardExportLambda task = new CardExportLambda(viewModel, exportItems, context, null, 0);
                        composer.updateRememberedValue(task);
                        rememberedTask = task;
                    }
                    DrawFunction exportTask = (DrawFunction) rememberedTask;
                    boolean viewModelChanged = viewModelFlags == 4 || (flags & 8) != 0 && composer.changedInstance(viewModel);
                    Object rememberedCancel = composer.rememberedValue();
                    if (viewModelChanged || rememberedCancel == empty) {
                        rememberedCancel = new LibraryTaskLambda(viewModel, null, 2);
                        composer.updateRememberedValue(rememberedCancel);
                    }
                    // Shifting left by 6 and masking with 0xe000 moves onClose's slot (bits 7-9)
                    // into bits 13-15, the fifth-parameter slot, where onClose is passed.
                    TaskDialogs.taskDialog(exportTask, action, false, (DrawFunction) rememberedCancel, onClose, composer, flags << 6 & 0xe000, 4);
                    // Ends the movable group before the restart group, which keeps the groups
                    // nested on this early exit.
                    composer.end(false);
                    // This branch returns early, so it must end the restart group and attach its
                    // own restart block; it returns whether or not a scope exists.
                    ScopeUpdate earlyScope = composer.endRestartGroup();
                    if (earlyScope != null) {
                        earlyScope.block = new CardListRestart(viewModel, mode, onClose, changed, 0);
                        return;
                    }
                    return;
                }
            }
            // An empty movable group with a different key takes the place of the early branch, so
            // the two paths open groups with distinct keys here.
            composer.startMovableGroup(215165287);
            composer.end(false);
            Object rememberedScope = composer.rememberedValue();
            // The coroutine scope is created once and kept at this call site.
            if (rememberedScope == empty) {
                rememberedScope = Effects.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            Scope coroutineScope = (Scope) rememberedScope;
            // Per-mode registry; the current values of its status and result flows are read on
            // each composition.
            ImportRegistries.Registry modeState = ImportRegistries.forKind(mode);
            ImportStatus pending = (ImportStatus) modeState.statusFlow.getValue();
            File progress = (File) modeState.resultFlow.getValue();
            boolean noSelection = ((Collection) viewModel.getSelectedIds()).isEmpty();
            boolean hasSelection = !noSelection;
            boolean hasFocusedFolder;
            if (viewModel.getSelectedFolder() != null) {
                hasFocusedFolder = true;
            } else {
                hasFocusedFolder = false;
            }
            Object rememberedScopeState = composer.rememberedValue();
            if (rememberedScopeState == empty) {
                // This sets only the initial scope: the selection when any id is selected,
                // otherwise the focused folder's collection, otherwise all. Later changes go
                // through itemScopeState.
                rememberedScopeState = StateFactory.mutableStateOf(!noSelection ? ItemScope.SELECTION : hasFocusedFolder ? scopeCollection : scopeAll);
                composer.updateRememberedValue(rememberedScopeState);
            }
            MutableValue itemScopeState = (MutableValue) rememberedScopeState;
            ItemScope currentScope = (ItemScope) itemScopeState.getValue();
            List items = viewModel.getDocuments();
            Set selectedIds = viewModel.getSelectedIds();
            Folder focusedFolder = viewModel.getSelectedFolder();
            Set syncedIds = viewModel.getDocumentSync().getSyncedIds();
            // The cards depend on the scope, documents, selection, focused folder and synced ids,
            // and a change in any of them rebuilds the cards.
            boolean inputsChanged = composer.changedInt(currentScope.ordinal()) | composer.changed(items)
                    | composer.changed(selectedIds) | composer.changed(focusedFolder);
            boolean catalogChanged = composer.changed(syncedIds) | inputsChanged;
            Object rememberedCards = composer.rememberedValue();
            if (catalogChanged || rememberedCards == empty) {
                ItemScope scope = (ItemScope) itemScopeState.getValue();
                Iterable visible = LibraryItems.visibleItems(viewModel, scope);
                Context appContext = viewModel.getAppContext();
                AccountStore storage = viewModel.getAccountStore();
                // Catalog entries come from the shared preferences file scoped to the current
                // account; values that are not strings, or that fail to decode, are skipped.
                Map<String, ?> all = appContext.getSharedPreferences(Accounts.scopedName("sync_catalog", storage.currentAccountId()), 0).getAll();
                ArrayList entries = new ArrayList<>();
                for (Map.Entry entry : all.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    String text;
                    if (value instanceof String) {
                        text = (String) value;
                    } else {
                        text = null;
                    }
                    CatalogEntry catalogEntry;
                    if (text != null) {
                        catalogEntry = CatalogStore.decode(key, text);
                    } else {
                        catalogEntry = null;
                    }
                    if (catalogEntry != null) {
                        entries.add(catalogEntry);
                    }
                }
                // Group the synced files by item id.
                LinkedHashMap filesById = new LinkedHashMap<>();
                int size = entries.size();
                int index = 0;
                while (index < size) {
                    Object element = entries.get(index);
                    index++;
                    CatalogEntry catalogEntry = (CatalogEntry) element;
                    // Each group holds (file, revision) pairs, with the file resolved from the
                    // catalog entry id through the account store.
                    String itemId = catalogEntry.documentKey;
                    Object group = filesById.get(itemId);
                    if (group == null) {
                        // The first entry for an id gets a fresh list from MapLists, and later
                        // entries with the same id append to that list.
                        group = MapLists.newListFor(itemId, filesById);
                    }
                    List files = (List) group;
                    File file = storage.getDocumentFile(catalogEntry.id);
                    String note = catalogEntry.revision;
                    files.add(new ValuePair(file, note));
                }
                ArrayList cards = new ArrayList<>();
                rememberedCards = cards;
                for (Document item : (Iterable<Document>) visible) {
                    // An item without catalog entries gets the empty list and therefore no card.
                    Iterable candidates = (List) filesById.get(item.getId());
                    if (candidates == null) {
                        candidates = noItems;
                    }
                    ArrayList existing = new ArrayList<>();
                    for (Object candidate : candidates) {
                        // Only paths that currently exist as regular files are candidates.
                        if (((File) ((ValuePair) candidate).first).isFile()) {
                            existing.add(candidate);
                        }
                    }
                    // Pick the most recently modified file.
                    Iterator iterator = existing.iterator();
                    Object newest;
                    if (!iterator.hasNext()) {
                        newest = null;
                    } else {
                        newest = iterator.next();
                        if (iterator.hasNext()) {
                            long newestModified = ((File) ((ValuePair) newest).first).lastModified();
                            do {
                                Object next = iterator.next();
                                long modified = ((File) ((ValuePair) next).first).lastModified();
                                // The strict < keeps the earlier entry on ties: modified times of
                                // 100, 300 and 300 pick the first file with 300.
                                if (newestModified < modified) {
                                    newest = next;
                                    newestModified = modified;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    ValuePair latest = (ValuePair) newest;
                    BatchPaper card;
                    // An item with no existing file gets no card.
                    if (latest == null) {
                        card = null;
                    } else {
                        File file = (File) latest.first;
                        String note = (String) latest.second;
                        String title = item.getTitle();
                        // A blank title falls back to the file name without its extension; for
                        // example, notes.pdf becomes notes.
                        if (StringUtils.isBlank(title)) {
                            title = kotlin.io.FilesKt.getNameWithoutExtension(file);
                        }
                        String id = item.getId();
                        Group source = viewModel.getGroup();
                        // sourceName is the current group's id, or null when there is no group.
                        String sourceName = source != null ? source.id : null;
                        List authors = item.getAuthorList();
                        // An empty author list is rebuilt by splitting the authors text at ", "
                        // and dropping blank parts; for example, "A, , B" gives [A, B].
                        if (authors.isEmpty()) {
                            Iterable parts = StringUtils.split(item.getAuthorsText(), new String[]{", "}, 6);
                            ArrayList nonBlank = new ArrayList<>();
                            for (Object part : parts) {
                                if (!StringUtils.isBlank((String) part)) {
                                    nonBlank.add(part);
                                }
                            }
                            authors = nonBlank;
                        }
                        Integer year = item.getYear();
                        String format = null;
                        // A blank revision note is stored as null.
                        String noteOrNull = StringUtils.isBlank(note) ? null : note;
                        card = new BatchPaper(file, title, id, sourceName, authors, year, format, false, noteOrNull, 128);
                    }
                    if (card != null) {
                        cards.add(card);
                    }
                }
                // rememberedCards already points to the filled list.
                composer.updateRememberedValue(rememberedCards);
            }
            List cardList = (List) rememberedCards;
            Object rememberedDialog = composer.rememberedValue();
            if (rememberedDialog == empty) {
                // Holds the task for the optional dialog below; null means no dialog is shown.
                rememberedDialog = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedDialog);
            }
            MutableValue dialogTaskState = (MutableValue) rememberedDialog;
            boolean cardsOnly;
            if (mode == cardsMode) {
                cardsOnly = true;
            } else {
                cardsOnly = false;
            }
            ItemScope selectedScope = (ItemScope) itemScopeState.getValue();
            List currentItems = viewModel.getDocuments();
            Set currentSelection = viewModel.getSelectedIds();
            Folder currentFolder = viewModel.getSelectedFolder();
            Map itemStates = viewModel.getMemberships();
            boolean listChanged = composer.changedInt(selectedScope.ordinal()) | composer.changed(currentItems)
                    | composer.changed(currentSelection) | composer.changed(currentFolder) | composer.changed(itemStates);
            Object rememberedPages = composer.rememberedValue();
            if (listChanged || rememberedPages == empty) {
                // Outside cards mode the page list stays the shared empty list.
                if (cardsOnly) {
                    noItems = LibraryItems.visibleItems(viewModel, (ItemScope) itemScopeState.getValue());
                }
                composer.updateRememberedValue(noItems);
                rememberedPages = noItems;
            }
            List pageItems = (List) rememberedPages;
            Object rememberedSettings = composer.rememberedValue();
            if (rememberedSettings == empty) {
                // The card index settings are looked up once per call site.
                rememberedSettings = CardIndexes.forContext(context);
                composer.updateRememberedValue(rememberedSettings);
            }
            CardIndex settings = (CardIndex) rememberedSettings;
            Integer initialPage = 0;
            // The saved counter is read on every composition and passed to produceState together
            // with the page items and the result file, with 0 as the initial value.
            Integer savedPage = settings.store.counter.get();
            // The loader is rebuilt when cards mode, the view model, the page list instance or the
            // Context changes.
            boolean loaderChanged = composer.changedBoolean(cardsOnly)
                    | (viewModelFlags == 4 || (flags & 8) != 0 && composer.changedInstance(viewModel))
                    | composer.changedInstance(pageItems) | composer.changedInstance(context);
            Object rememberedLoader = composer.rememberedValue();
            if (loaderChanged || rememberedLoader == empty) {
                CardLoaderLambda loader = new CardLoaderLambda(cardsOnly, viewModel, pageItems, context, null);
                composer.updateRememberedValue(loader);
                rememberedLoader = loader;
            }
            MutableValue pageState = StateProducers.produceState(initialPage, pageItems, progress, savedPage, (Function2) rememberedLoader, composer);
            View view = (View) composer.consume(AndroidLocals.VIEW);
            // Only whether a status is pending is passed to the effect as its key, not the status
            // itself.
            Boolean hasPending = pending != null;
            boolean keepOnChanged = composer.changedInstance(pending) | composer.changedInstance(view);
            Object rememberedKeepOn = composer.rememberedValue();
            if (keepOnChanged || rememberedKeepOn == empty) {
                rememberedKeepOn = new SwitchedLambda(pending, view, 0);
                composer.updateRememberedValue(rememberedKeepOn);
            }
            Effects.launchedEffect(hasPending, (DrawFunction) rememberedKeepOn, composer);
            Object rememberedPendingFlag = composer.rememberedValue();
            if (rememberedPendingFlag == empty) {
                // This is initialized from the status flow only once and is not reset when the
                // flow later changes.
                rememberedPendingFlag = StateFactory.mutableStateOf((ImportStatus) modeState.statusFlow.getValue() != null);
                composer.updateRememberedValue(rememberedPendingFlag);
            }
            MutableValue pendingShown = (MutableValue) rememberedPendingFlag;
            Object rememberedCancelling = composer.rememberedValue();
            if (rememberedCancelling == empty) {
                rememberedCancelling = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedCancelling);
            }
            MutableValue cancelling = (MutableValue) rememberedCancelling;
            boolean cancelChanged = composer.changedInstance(modeState) | composer.changedInstance(coroutineScope) | composer.changedInstance(context);
            Object rememberedCancel = composer.rememberedValue();
            if (cancelChanged || rememberedCancel == empty) {
                // The cancel action shares the cancelling flag with the top bar lambda.
                rememberedCancel = new CancelActionLambda(modeState, coroutineScope, cancelling, context);
                composer.updateRememberedValue(rememberedCancel);
            }
            Function0 onCancel = (Function0) rememberedCancel;
            Boolean pendingKey = pending != null;
            // (flags & 0x70) == 32 means the mode slot reported a change.
            boolean progressChanged = (flags & 0x70) == 32
                    | (composer.changedInstance(pending) | composer.changedInstance(progress)) | composer.changed(onCancel);
            Object rememberedProgress = composer.rememberedValue();
            if (progressChanged || rememberedProgress == empty) {
                ProgressEffectLambda effect = new ProgressEffectLambda(pending, progress, mode, onCancel, pendingShown, null, 4);
                composer.updateRememberedValue(effect);
                rememberedProgress = effect;
            }
            Effects.launchedEffectKeys(pendingKey, progress, (Function2) rememberedProgress, composer);
            // flags >> 6 & 0xe moves onClose's slot to bits 1-3, matching onClose as the
            // scaffold's first argument. The top bar, bottom bar, title and content are passed as
            // composable lambdas that share the states built above.
            Screens.scaffold(onClose,
                    ComposableLambdas.create(2052261395,
                            new TopBarLambda(pending, onClose, progress, mode, onCancel, context, cardList, cancelling, itemScopeState),
                            composer), null,
                    ComposableLambdas.create(-1832095535, new BottomBarLambda(pending, modeState, progress, onClose, 9), composer),
                    null,
                    ComposableLambdas.create(-1421485169, new ModeTitleLambda(4, mode), composer),
                    ComposableLambdas.create(931303662,
                            new CardListContentLambda(pending, mode, progress, context, hasSelection, viewModel, hasFocusedFolder,
                                    cardsOnly, dialogTaskState, itemScopeState, cardList, pageState, pageItems),
                            composer), null, 0L,
                    0L, 0L, 0L, null, composer, flags >> 6 & 0xe | 0x1b0c30, 0, 16276);
            // The dialog is composed after the scaffold, in its own movable group whose key
            // differs from the no-dialog branch.
            DrawFunction dialogTask = (DrawFunction) dialogTaskState.getValue();
            if (dialogTask == null) {
                composer.startMovableGroup(225780616);
                composer.end(false);
            } else {
                composer.startMovableGroup(225780617);
                boolean viewModelChanged = viewModelFlags == 4 || (flags & 8) != 0 && composer.changedInstance(viewModel);
                Object rememberedTaskCancel = composer.rememberedValue();
                if (viewModelChanged || rememberedTaskCancel == empty) {
                    rememberedTaskCancel = new LibraryTaskLambda(viewModel, null, 1);
                    composer.updateRememberedValue(rememberedTaskCancel);
                }
                DrawFunction cancelTask = (DrawFunction) rememberedTaskCancel;
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    // Dismissing calls a StateAction bound to dialogTaskState.
                    rememberedDismiss = new StateAction(dialogTaskState, 11);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                // Unlike the early export dialog, this one passes true as its third argument.
                TaskDialogs.taskDialog(dialogTask, action, true, cancelTask, (Function0) rememberedDismiss, composer, 24960, 0);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Reached on both the normal and the skipped path; restarts here use variant 1 of
        // CardListRestart, while the early exit uses variant 0.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new CardListRestart(viewModel, mode, onClose, changed, 1);
        }
    }

    // XORs two 128-long blocks, mixes the copy with row and column rounds and writes (or XORs) the result into target.
    public static void fillBlock(long[] previous, int previousOffset, long[] reference, int referenceOffset, long[] target,
            int targetOffset, boolean withXor, long[] blockR, long[] blockZ) {
        // R keeps the XOR of the two input blocks, and Z is the copy that the rounds below mutate.
        // Both scratch arrays need at least 128 slots, and each input needs at least offset + 128.
        for (int i = 0; i < 128; i++) {
            blockZ[i] = blockR[i] = previous[previousOffset + i] ^ reference[referenceOffset + i];
        }
        // Row round: row r covers the 16 consecutive lanes 16r to 16r + 15, which are mixed first
        // as four columns of a 4x4 grid and then as four diagonals.
        for (int row = 0; row < 8; row++) {
            int v0 = row * 16;
            int v1 = v0 + 1;
            int v2 = v0 + 2;
            int v3 = v0 + 3;
            int v4 = v0 + 4;
            int v5 = v0 + 5;
            int v6 = v0 + 6;
            int v7 = v0 + 7;
            int v8 = v0 + 8;
            int v9 = v0 + 9;
            int v10 = v0 + 10;
            int v11 = v0 + 11;
            int v12 = v0 + 12;
            int v13 = v0 + 13;
            int v14 = v0 + 14;
            int v15 = v0 + 15;
            mixLanes(blockZ, v0, v4, v8, v12);
            mixLanes(blockZ, v1, v5, v9, v13);
            mixLanes(blockZ, v2, v6, v10, v14);
            mixLanes(blockZ, v3, v7, v11, v15);
            mixLanes(blockZ, v0, v5, v10, v15);
            mixLanes(blockZ, v1, v6, v11, v12);
            mixLanes(blockZ, v2, v7, v8, v13);
            mixLanes(blockZ, v3, v4, v9, v14);
        }
        // Column round: column c takes lane pairs at stride 16 (for c = 0: 0, 1, 16, 17, ..., 112,
        // 113) and mixes them with the same column-then-diagonal pattern.
        for (int column = 0; column < 8; column++) {
            int v0 = column * 2;
            int v1 = v0 + 1;
            int v2 = v0 + 16;
            int v3 = v0 + 17;
            int v4 = v0 + 32;
            int v5 = v0 + 33;
            int v6 = v0 + 48;
            int v7 = v0 + 49;
            int v8 = v0 + 64;
            int v9 = v0 + 65;
            int v10 = v0 + 80;
            int v11 = v0 + 81;
            int v12 = v0 + 96;
            int v13 = v0 + 97;
            int v14 = v0 + 112;
            int v15 = v0 + 113;
            mixLanes(blockZ, v0, v4, v8, v12);
            mixLanes(blockZ, v1, v5, v9, v13);
            mixLanes(blockZ, v2, v6, v10, v14);
            mixLanes(blockZ, v3, v7, v11, v15);
            mixLanes(blockZ, v0, v5, v10, v15);
            mixLanes(blockZ, v1, v6, v11, v12);
            mixLanes(blockZ, v2, v7, v8, v13);
            mixLanes(blockZ, v3, v4, v9, v14);
        }
        // The output is Z ^ R, the mixed block XORed with its own input; withXor folds it into the
        // existing contents of target instead of overwriting them.
        if (withXor) {
            for (int i = 0; i < 128; i++) {
                int position = targetOffset + i;
                target[position] = target[position] ^ blockZ[i] ^ blockR[i];
            }
        } else {
            for (int i = 0; i < 128; i++) {
                target[targetOffset + i] = blockZ[i] ^ blockR[i];
            }
        }
    }

    // Mixing round over four lanes; each addition also adds twice the product of the low 32 bits.
    public static void mixLanes(long[] lanes, int indexA, int indexB, int indexC, int indexD) {
        // Each addition computes a + b + 2 * lo32(a) * lo32(b), wrapping mod 2^64; for example, a
        // = 3 and b = 5 give 8 + 30 = 38. Lanes are updated in place, so each step reads the
        // values written by the step before it.
        long laneA = lanes[indexA];
        long laneB = lanes[indexB];
        // The rotations are by 32, 24, 16 and 63, applied in turn to d, b, d and b.
        long rotatedD = Long.rotateRight((lanes[indexA] = (laneA & 0xffffffffL) * 2L * (laneB & 0xffffffffL) + (laneA + laneB)) ^ lanes[indexD],
                32);
        lanes[indexD] = rotatedD;
        long laneC = lanes[indexC];
        long newC = lanes[indexC] = (laneC & 0xffffffffL) * 2L * (rotatedD & 0xffffffffL) + (laneC + rotatedD);
        long rotatedB = Long.rotateRight(lanes[indexB] ^ newC, 24);
        lanes[indexB] = rotatedB;
        long laneA2 = lanes[indexA];
        long newA = lanes[indexA] = (laneA2 & 0xffffffffL) * 2L * (rotatedB & 0xffffffffL) + (laneA2 + rotatedB);
        long rotatedD2 = Long.rotateRight(lanes[indexD] ^ newA, 16);
        lanes[indexD] = rotatedD2;
        long laneC2 = lanes[indexC];
        long newC2 = lanes[indexC] = 2L * (laneC2 & 0xffffffffL) * (rotatedD2 & 0xffffffffL) + (laneC2 + rotatedD2);
        lanes[indexB] = Long.rotateRight(lanes[indexB] ^ newC2, 63);
    }

    // Little-endian bytes of an int.
    public static byte[] intToBytesLE(int value) {
        // For example, 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
        return new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    // Variable-length hash: longer outputs chain 64-byte digests, taking 32 bytes of each until the rest fits in one digest.
    public static byte[] deriveBytes(byte[] input, int length) {
        int index = 0;
        // A short output is a single digest, sized exactly to length, of the 4-byte length
        // followed by the input.
        if (length <= 64) {
            byte[][] parts = {intToBytesLE(length), input};
            Blake2bHash hash = new Blake2bHash(length);
            for (; index < 2; index++) {
                Blake2bHash.update(hash, parts[index]);
            }
            return hash.digest();
        }
        byte[] out = new byte[length];
        byte[][] parts = {intToBytesLE(length), input};
        // A long output starts from a 64-byte digest of the same length prefix and input.
        Blake2bHash hash = new Blake2bHash(64);
        for (int i = 0; i < 2; i++) {
            Blake2bHash.update(hash, parts[i]);
        }
        byte[] block = hash.digest();
        int position = 0;
        int remaining;
        while (true) {
            remaining = length - position;
            if (remaining <= 64) {
                break;
            }
            // Only the first 32 bytes of each full block are kept, and the next block is the
            // digest of the whole previous block.
            System.arraycopy(block, 0, out, position, 32);
            position += 32;
            int left = length - position;
            byte[][] next = {block};
            // While more than 64 bytes would still remain, another 64-byte digest is chained;
            // otherwise the last digest is sized to exactly the remaining bytes.
            if (left > 64) {
                Blake2bHash chained = new Blake2bHash(64);
                Blake2bHash.update(chained, next[0]);
                block = chained.digest();
                continue;
            }
            Blake2bHash chained = new Blake2bHash(left);
            Blake2bHash.update(chained, next[0]);
            block = chained.digest();
        }
        // Trace for length 100: copy 32 bytes (position 32, 68 left, chain a 64-byte digest), copy
        // 32 more (position 64, 36 left, chain a 36-byte digest), then copy those 36 bytes, for
        // 100 in total.
        System.arraycopy(block, 0, out, position, remaining);
        return out;
    }
}
