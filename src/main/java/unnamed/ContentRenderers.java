/*
 * Builds the reading screen of a document viewer as Compose-style functions that run against a
 * UiComposer, plus two helpers that choose how kotlinx.serialization writes a value as JSON.
 * showDocumentBody is the hub. It remembers the shared PageActions, ThemeColumnController,
 * ManuscriptState and drag target, and launches keyed effects for the host and for each
 * AnnotationController. It then either draws the editing scaffold and calls showPageContent,
 * showActionButtons, showManuscript and showCurrentPage, or draws the reading surface. Each
 * composable brackets its work with beginRestart and endRestart and gives the returned scope an
 * updater holding its own arguments. ManuscriptRegistry.importer is static state that
 * showDocumentBody creates and showManuscript reads, and switchMode relies on carrierDescriptor to
 * find the real kind of a map key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.JsonEncodingException;
import kotlinx.serialization.json.internal.WriteMode;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Only a holder for static functions; nothing here creates an instance or keeps instance state.
 */
public abstract class ContentRenderers {
    /**
     * Draws the page-image overlay for the host's current controller. When controller.pageImage is
     * null it ends the restart scope and returns without drawing. Otherwise it builds up to three
     * callbacks, each reused from the composer's stored slot until its inputs change, and passes
     * them with the image and an overlay flag to PageImageOverlay.show.
     */
    public static final void showPageContent(PageHost pageHost, LinkHandler pageState, UiComposer composer, int changed) {
        composer.beginRestart(-1880346844);
        int dirty;
        // Bits 1–2 of changed describe pageHost. When both are clear the caller gave no verdict,
        // so the host is compared here: bit 3 picks changedInstance over changed, and the answer
        // is stored as 4 (changed) or 2 (unchanged). A verdict the caller already set is kept as
        // is.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(pageHost) : composer.changedInstance(pageHost)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4–5 do the same for pageState, stored as 32 (changed) or 16 (unchanged). pageState
        // is compared with changed, never by instance.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(pageState) ? 32 : 16;
        }
        // Mask 0x13 keeps bit 0 and the low bit of both parameter fields, and it equals 18 (2 |
        // 16) only when both read unchanged and bit 0 is clear. Example: pageHost changed and
        // pageState unchanged gives 4 | 16 = 20, and 20 & 0x13 = 16, which is not 18, so the body
        // runs.
        if (composer.shouldRun(dirty & 1, (dirty & 0x13) != 18)) {
            AnnotationController controller = pageHost.controller();
            PdfPageImage pdfPageImage = (PdfPageImage) controller.pageImage.getValue();
            // A missing page image ends the scope early but still installs an updater with the
            // same arguments and the original changed bits. The final int differs between the two
            // exits: 0 here and 1 at the end.
            if (pdfPageImage == null) {
                UpdateScope scope = composer.endRestart();
                if (scope != null) {
                    scope.updater = new PageContentUpdater(pageHost, pageState, changed, 0);
                }
                return;
            }
            // pageState may be null, and then the selection is null and the overlay flag is false.
            SelectionInfo selection = pageState != null ? pageState.selection : null;
            boolean hasOverlay = (pageState != null ? pageState.overlay : null) != null;
            Object empty = Composers.EMPTY;
            ValueCallback onSelect;
            // The selection callback exists only when there is a selection and the image is not
            // locked; otherwise the overlay receives null. Each branch opens and closes a group
            // with its own key, so the composer can tell which branch ran.
            if (selection != null && !(Boolean) controller.pageImageLocked.getValue()) {
                composer.beginGroup(1845992682);
                boolean keysChanged = composer.changedInstance(controller) | composer.changed(selection);
                // The stored callback is rebuilt when pageHost's field reads 4. It is also rebuilt
                // when bit 3 is set and changedInstance reports a new host, or when controller or
                // selection changed. The non-short-circuit | makes every changed call run on each
                // pass.
                boolean selectInvalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(pageHost)) | keysChanged;
                // Stored values are read slot by slot in sequence, so reordering or removing these
                // remembered/remember pairs would hand each one a different stored value.
                Object selectLambda = composer.remembered();
                if (selectInvalid || selectLambda == empty) {
                    selectLambda = new SelectionLambda(controller, selection, pageHost, 9);
                    composer.remember(selectLambda);
                }
                onSelect = (ValueCallback) selectLambda;
                composer.endGroup(false);
            } else {
                composer.beginGroup(1845977305);
                composer.endGroup(false);
                onSelect = null;
            }
            // The state callback depends on the controller instance and on pageState, whose field
            // value 32 means it changed since the last pass.
            boolean stateInvalid = composer.changedInstance(controller) | ((dirty & 0x70) == 32);
            Object stateLambda = composer.remembered();
            if (stateInvalid || stateLambda == empty) {
                stateLambda = new SwitchedLambda(controller, pageState, 16);
                composer.remember(stateLambda);
            }
            DrawFunction onStateChange = (DrawFunction) stateLambda;
            boolean controllerInvalid = composer.changedInstance(controller);
            Object dismissLambda = composer.remembered();
            // The dismiss callback captures only the controller, so only a new controller instance
            // replaces it.
            if (controllerInvalid || dismissLambda == empty) {
                dismissLambda = new PresenterAction(controller, 15);
                composer.remember(dismissLambda);
            }
            PageImageOverlay.show(pdfPageImage, onSelect, hasOverlay, onStateChange, (SimpleCallback) dismissLambda, composer, 8);
        } else {
            composer.skipRest();
        }
        UpdateScope scope = composer.endRestart();
        if (scope == null) {
            return;
        }
        // The updater keeps the caller's original changed bits, not dirty, so a re-run gets the
        // caller's verdicts again rather than the ones computed here.
        scope.updater = new PageContentUpdater(pageHost, pageState, changed, 1);
    }

    /**
     * Shows the citation feature banner over the focused controller's citationRect. Three outcomes
     * end the scope: no rectangle gives updater tag 2; a rectangle with editing on or the gate
     * closed gives tag 3; a drawn banner or a skipped body gives tag 4, reached through the
     * labelled block.
     */
    public static final void showCitationImage(PageHost pageHost, UiComposer composer, int changed) {
        composer.beginRestart(82856479);
        // Unlike showPageContent, the caller's bits for pageHost are not checked first.
        // changedInstance always runs, and its 4 or 2 is ORed into whatever the caller passed.
        int dirty = (composer.changedInstance(pageHost) ? 4 : 2) | changed;
        shown: {
            // Mask 3 keeps bit 0 and the low bit of the pageHost field. The value 2 means
            // unchanged with bit 0 clear, and it is the only value that gives shouldRun a false
            // second argument.
            if (composer.shouldRun(dirty & 1, (dirty & 3) != 2)) {
                Rect rect = (Rect) pageHost.focusedController().citationRect.getValue();
                if (rect == null) {
                    UpdateScope scope = composer.endRestart();
                    if (scope != null) {
                        scope.updater = new RectUpdater(pageHost, changed, 2);
                    }
                    return;
                }
                // An editing controller never gets the banner; control drops to the tag-3 exit
                // below.
                if (!pageHost.focusedController().isEditing()) {
                    Feature feature = Feature.CITATIONS;
                    boolean gate = FeatureGate.isAvailable(null, pageHost.focusedController().hasPremiumAccess());
                    // Without the entitlement or premium access the banner stays hidden.
                    if (gate) {
                        // Density comes from the Android Context provided through
                        // AndroidLocals.context and converts the rectangle's pixel size for
                        // PaddingHelper.size.
                        ScreenDensity density = DensityProvider.of((Context) composer.consume(AndroidLocals.context));
                        UiModifier modifier = UiModifier.NONE;
                        // The offset callback captures the rectangle and the host. It is rebuilt
                        // when a different Rect instance arrives, or when the host changes under
                        // the same field rule as elsewhere.
                        boolean offsetInvalid = composer.changedInstance(rect) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(pageHost));
                        Object offsetLambda = composer.remembered();
                        if (offsetInvalid || offsetLambda == Composers.EMPTY) {
                            offsetLambda = new SwitchedLambda(rect, pageHost, 15);
                            composer.remember(offsetLambda);
                        }
                        // The banner is offset by the remembered callback and sized to the
                        // rectangle's width and height after pxToDp. CitationContent receives the
                        // same density and rectangle for the banner's inner content.
                        FeatureBanner.show(feature, PaddingHelper.size(OffsetKt.offset(modifier, (Function1) offsetLambda), density.pxToDp(rect.width()), density.pxToDp(rect.height())), false,
                                LambdaFactory.create(346211571, new CitationContent(density, rect, 22), composer), composer, 3078, 4);
                        // Leaves the labelled block, so control reaches the shared endRestart at
                        // the bottom instead of the hidden-banner exit.
                        break shown;
                    }
                }
                UpdateScope scope = composer.endRestart();
                if (scope != null) {
                    scope.updater = new RectUpdater(pageHost, changed, 3);
                }
                return;
            }
            composer.skipRest();
        }
        UpdateScope scope = composer.endRestart();
        if (scope == null) {
            return;
        }
        scope.updater = new RectUpdater(pageHost, changed, 4);
    }

    /**
     * Gives its content a ScreenNavigator that is kept through saved state. It first restores a
     * ViewModelStore, then restores a navigator built from the outer navigator and that store. It
     * provides that navigator under the same local key, so ScreenContent reads it in place of the
     * outer one.
     */
    public static final void showViewModelScreen(ViewModelHost viewModelHost, UiComposer composer, int changed) {
        composer.beginRestart(-709502251);
        // No dirty bits are computed here; only the caller's changed value decides. A caller that
        // passes 0 gives 0 & 3 = 0, which is not 2, so the body runs.
        if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
            ProvidableCompositionLocal ownerKey = OwnerLocals.owner;
            ScreenNavigator viewModelOwner = (ScreenNavigator) composer.consume(ownerKey);
            composer.beginGroup(1967007413);
            Object[] noInputs = new Object[0];
            Object storeFactory = composer.remembered();
            Object empty = Composers.EMPTY;
            // The store factory has no keys and is created only on the first pass, while the slot
            // still holds the empty marker.
            if (storeFactory == empty) {
                storeFactory = new StoreFactory(6);
                composer.remember(storeFactory);
            }
            SimpleCallback createStore = (SimpleCallback) storeFactory;
            // No inputs are passed, so no key change resets the saved store; ViewModelStore.SAVER
            // saves and restores it.
            ViewModelStore viewModelStore = (ViewModelStore) SaveableState.remember(noInputs, ViewModelStore.SAVER, createStore, composer, 384);
            // owner is set on every pass to the navigator currently provided under ownerKey,
            // including when the store itself came back from saved state.
            viewModelStore.owner = (ScreenNavigator) composer.consume(ownerKey);
            composer.endGroup(false);
            Object[] inputs = {viewModelOwner};
            // The save and restore functions are rebuilt on every pass, and the restore side
            // captures the outer navigator and the store.
            SaveAction saveAction = new SaveAction(7);
            ActionDispatcher restoreAction = new ActionDispatcher(viewModelOwner, viewModelStore, 6);
            Saver saver = SaverKt.Saver(saveAction, restoreAction);
            // The navigator factory is replaced when either the outer navigator or the store is a
            // different instance.
            boolean navigatorInvalid = composer.changedInstance(viewModelOwner) | composer.changedInstance(viewModelStore);
            Object navigatorFactory = composer.remembered();
            if (navigatorInvalid || navigatorFactory == empty) {
                navigatorFactory = new NavigatorFactory(viewModelOwner, viewModelStore, 17);
                composer.remember(navigatorFactory);
            }
            // inputs holds the outer navigator, which serves as the key of this saved value.
            ScreenNavigator navigator = (ScreenNavigator) SaveableState.remember(inputs, saver, (SimpleCallback) navigatorFactory, composer, 0);
            // ownerKey.provides(navigator) shadows the outer navigator for everything drawn inside
            // ScreenContent, while the code above this line still read the outer one.
            ProvideLocals.with(ownerKey.provides(navigator), LambdaFactory.create(-412824043, new ScreenContent(viewModelHost, navigator, 27), composer), composer, 56);
        } else {
            composer.skipRest();
        }
        UpdateScope scope = composer.endRestart();
        if (scope != null) {
            scope.updater = new HostUpdater(viewModelHost, changed, 6);
        }
    }

    /**
     * Shows the manuscript viewer and, separately, a message dialog. The viewer appears only while
     * manuscriptState.visible is true and the shared importer holds a document. The dialog appears
     * whenever manuscriptState.message is non-null, whether or not the viewer is visible.
     */
    public static final void showManuscript(ManuscriptState manuscriptState, UiComposer composer, int changed) {
        Object empty = Composers.EMPTY;
        composer.beginRestart(1327855326);
        int dirty = changed | (composer.changedInstance(manuscriptState) ? 4 : 2);
        if (composer.shouldRun(dirty & 1, (dirty & 3) != 2)) {
            if ((Boolean) manuscriptState.visible.getValue()) {
                composer.beginGroup(463685120);
                DocumentImporter documentImporter = ManuscriptRegistry.importer;
                // showDocumentBody creates ManuscriptRegistry.importer before it calls this
                // function. Reaching this point without an importer reports through ErrorLog.fail
                // and returns.
                if (documentImporter == null) {
                    ErrorLog.fail("Manuscripts.init(context) has not run");
                    return;
                }
                // The document lives in the importer's state. Null means nothing is loaded, and
                // then only an empty group is recorded.
                DocumentLoader document = (DocumentLoader) ((MutableState2) documentImporter.state).getValue();
                if (document == null) {
                    composer.beginGroup(1489336833);
                    composer.endGroup(false);
                } else {
                    composer.beginGroup(1489336834);
                    // stateBits is the manuscriptState field, where 4 means changed. Each callback
                    // below is rebuilt on that value, or on a new instance when bit 3 asks for
                    // instance comparison.
                    int stateBits = dirty & 0xe;
                    boolean openInvalid = stateBits == 4 || (dirty & 8) != 0 && composer.changedInstance(manuscriptState);
                    Object openLambda = composer.remembered();
                    if (openInvalid || openLambda == empty) {
                        // ManuscriptAction variants 2 to 5 are separate callbacks over the same
                        // state, and each reads its own slot in turn.
                        openLambda = new ManuscriptAction(manuscriptState, 2);
                        composer.remember(openLambda);
                    }
                    SimpleCallback onOpen = (SimpleCallback) openLambda;
                    boolean closeInvalid = stateBits == 4 || (dirty & 8) != 0 && composer.changedInstance(manuscriptState);
                    Object closeLambda = composer.remembered();
                    if (closeInvalid || closeLambda == empty) {
                        closeLambda = new ManuscriptAction(manuscriptState, 3);
                        composer.remember(closeLambda);
                    }
                    SimpleCallback onClose = (SimpleCallback) closeLambda;
                    SimpleCallback onEdit;
                    // Editing is offered only when config.allowEdit is set; otherwise
                    // ManuscriptViewer receives null for onEdit.
                    if (manuscriptState.config.allowEdit) {
                        composer.beginGroup(2116921617);
                        boolean editInvalid = stateBits == 4 || (dirty & 8) != 0 && composer.changedInstance(manuscriptState);
                        Object editLambda = composer.remembered();
                        if (editInvalid || editLambda == empty) {
                            editLambda = new ManuscriptAction(manuscriptState, 4);
                            composer.remember(editLambda);
                        }
                        onEdit = (SimpleCallback) editLambda;
                        composer.endGroup(false);
                    } else {
                        composer.beginGroup(2116954631);
                        composer.endGroup(false);
                        onEdit = null;
                    }
                    ManuscriptViewer.show(document, onOpen, onClose, onEdit, composer, 8);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.beginGroup(1489677028);
                composer.endGroup(false);
            }
            // The message is read on every run, apart from the visibility branch above.
            String message = (String) manuscriptState.message.getValue();
            if (message == null) {
                composer.beginGroup(1489720365);
                composer.endGroup(false);
            } else {
                composer.beginGroup(1489720366);
                // Dismissal uses its own ManuscriptAction variant, rebuilt under the same
                // manuscriptState rule as the viewer callbacks.
                boolean dismissInvalid = (dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(manuscriptState);
                Object dismissLambda = composer.remembered();
                if (dismissInvalid || dismissLambda == empty) {
                    dismissLambda = new ManuscriptAction(manuscriptState, 5);
                    composer.remember(dismissLambda);
                }
                // Only the dismiss callback, a ManuscriptUpdater content block and a LabelPayload
                // carrying the message text are supplied; every other option is passed as null or
                // 0.
                MessageDialog.show((SimpleCallback) dismissLambda, LambdaFactory.create(1923201576, new ManuscriptUpdater(manuscriptState, 1, (byte) 0), composer), null, null, null, null,
                        LambdaFactory.create(868653, new LabelPayload(message, 19), composer), null, 0L, 0L, 0L, 0L, null, composer, 1572912, 0, 16316);
                composer.endGroup(false);
            }
        } else {
            composer.skipRest();
        }
        UpdateScope scope = composer.endRestart();
        if (scope != null) {
            scope.updater = new ManuscriptUpdater(manuscriptState, changed);
        }
    }

    /**
     * Draws nothing itself. It launches a series of keyed effects that react to the page host,
     * controller, catalog, document structure and settings. Each effect block is kept in a slot,
     * replaced only when its captured inputs change, and passed to Effects.launched or launched2
     * together with the values it watches.
     */
    public static final void showInfoBar(PageHost pageHost, boolean visible, UiComposer composer, int changed) {
        composer.beginRestart(-1736231842);
        // Both fields are computed here regardless of the caller's bits: pageHost by instance (4
        // or 2) and visible by value (32 or 16).
        int dirty = (composer.changedInstance(pageHost) ? 4 : 2) | changed | (composer.changedBoolean(visible) ? 32 : 16);
        if (composer.shouldRun(dirty & 1, (dirty & 0x13) != 18)) {
            AnnotationController controller = pageHost.controller();
            int catalogSize = CatalogRegistry.entries().size();
            Object hostTracker = composer.remembered();
            Object empty = Composers.EMPTY;
            // This block takes no keys and is created once; its launch is keyed on pageHost.
            if (hostTracker == empty) {
                hostTracker = new SettingsEffect(2, 16, null);
                composer.remember(hostTracker);
            }
            EffectBlock hostEffect = (EffectBlock) hostTracker;
            int hostBits = dirty & 0xe;
            Effects.launched(hostEffect, composer, pageHost);
            int selectionCount = controller.selectionCount();
            PaperDocument paperDocument = controller.document;
            // hasSelection is true for one or more selected items. The effect sees only this flag,
            // so a count going from 2 to 3 does not change its key.
            Boolean hasSelection = selectionCount > 0;
            boolean selectionInvalid = composer.changedInstance(controller);
            Object selectionEffect = composer.remembered();
            if (selectionInvalid || selectionEffect == empty) {
                selectionEffect = new ControllerEffect(controller, null, 9);
                composer.remember(selectionEffect);
            }
            Effects.launched((Function2) selectionEffect, composer, hasSelection);
            MendeleySyncContext vaultInfo = controller.syncContext;
            boolean shared;
            // shared is true only when a sync context exists and names a group; a context without
            // groupId counts as not shared.
            if (vaultInfo != null && vaultInfo.groupId != null) {
                shared = true;
            } else {
                shared = false;
            }
            Integer catalogKey = catalogSize;
            Boolean sharedKey = shared;
            boolean catalogKeysChanged = composer.changedInt(catalogSize) | composer.changedBoolean(shared);
            int visibleBits = dirty & 0x70;
            // visibleBits of 32 means visible changed. visible is captured inside CatalogEffect,
            // so a change rebuilds the block, but the launch keys stay catalogSize and shared.
            boolean catalogInvalid = catalogKeysChanged | visibleBits == 32;
            Object catalogEffect = composer.remembered();
            if (catalogInvalid || catalogEffect == empty) {
                catalogEffect = new CatalogEffect(catalogSize, shared, visible, null);
                composer.remember(catalogEffect);
            }
            Effects.launched2(catalogKey, sharedKey, (EffectBlock) catalogEffect, composer);
            Boolean editing = controller.isEditing();
            boolean editingInvalid = composer.changedInstance(controller);
            Object editingEffect = composer.remembered();
            if (editingInvalid || editingEffect == empty) {
                editingEffect = new ControllerEffect(controller, null, 10);
                composer.remember(editingEffect);
            }
            Effects.launched((Function2) editingEffect, composer, editing);
            // The ready block has no invalidation inputs and is created once; only the catalog
            // readiness flag keys its launch.
            Boolean catalogReady = CatalogRegistry.isReady();
            Object readyEffect = composer.remembered();
            if (readyEffect == empty) {
                readyEffect = new SettingsEffect(2, 6, null);
                composer.remember(readyEffect);
            }
            Effects.launched((EffectBlock) readyEffect, composer, catalogReady);
            Boolean fullscreen = pageHost.hidden;
            // fullscreen is pageHost.hidden. The block is rebuilt for a new host under the usual
            // field rule.
            boolean fullscreenInvalid = hostBits == 4 || (dirty & 8) != 0 && composer.changedInstance(pageHost);
            Object fullscreenEffect = composer.remembered();
            if (fullscreenInvalid || fullscreenEffect == empty) {
                fullscreenEffect = new HostEffect(pageHost, null, 0);
                composer.remember(fullscreenEffect);
            }
            Effects.launched((EffectBlock) fullscreenEffect, composer, fullscreen);
            List sections = paperDocument.getStructure();
            int sectionCount;
            // A document without structure counts as zero sections.
            if (sections != null) {
                sectionCount = sections.size();
            } else {
                sectionCount = 0;
            }
            // manySections turns true at three sections: 2 gives false and 3 gives true. The block
            // itself is rebuilt on any change of the exact count or of visible.
            Boolean manySections = sectionCount >= 3;
            Boolean visibleKey = visible;
            boolean sectionInvalid = visibleBits == 32 | composer.changedInt(sectionCount);
            Object sectionEffect = composer.remembered();
            if (sectionInvalid || sectionEffect == empty) {
                sectionEffect = new SectionEffect(sectionCount, visible, null);
                composer.remember(sectionEffect);
            }
            Effects.launched2(manySections, visibleKey, (EffectBlock) sectionEffect, composer);
            // complete only means the structure exists, so an empty section list still counts as
            // complete.
            Boolean complete = paperDocument.getStructure() != null;
            boolean completeInvalid = composer.changedInstance(controller);
            Object completeEffect = composer.remembered();
            if (completeInvalid || completeEffect == empty) {
                completeEffect = new ControllerEffect(controller, null, 11);
                composer.remember(completeEffect);
            }
            Effects.launched((Function2) completeEffect, composer, complete);
            Boolean hasCitation = (Rect) controller.citationRect.getValue() != null;
            boolean citationInvalid = composer.changedInstance(controller);
            Object citationEffect = composer.remembered();
            if (citationInvalid || citationEffect == empty) {
                citationEffect = new ControllerEffect(controller, null, 12);
                composer.remember(citationEffect);
            }
            Effects.launched((Function2) citationEffect, composer, hasCitation);
            Boolean hasImage = (PdfPageImage) controller.pageImage.getValue() != null;
            boolean imageInvalid = composer.changedInstance(controller);
            Object imageEffect = composer.remembered();
            if (imageInvalid || imageEffect == empty) {
                imageEffect = new ControllerEffect(controller, null, 5);
                composer.remember(imageEffect);
            }
            Effects.launched((Function2) imageEffect, composer, hasImage);
            Boolean hasHighlights = controller.highlightCount() > 0;
            boolean highlightInvalid = composer.changedInstance(controller);
            Object highlightEffect = composer.remembered();
            if (highlightInvalid || highlightEffect == empty) {
                highlightEffect = new ControllerEffect(controller, null, 6);
                composer.remember(highlightEffect);
            }
            Effects.launched((Function2) highlightEffect, composer, hasHighlights);
            // multiSelection needs at least two selected items, while hasSelection above needs
            // one.
            Boolean multiSelection = controller.selectionCount() >= 2;
            boolean multiInvalid = composer.changedInstance(controller);
            Object multiEffect = composer.remembered();
            if (multiInvalid || multiEffect == empty) {
                multiEffect = new ControllerEffect(controller, null, 7);
                composer.remember(multiEffect);
            }
            Effects.launched((Function2) multiEffect, composer, multiSelection);
            // This effect has two keys: reading mode and the controlsOpen value.
            Boolean reviewing = controller.isReadingMode();
            Boolean overlayFlag = controller.controlsOpen.getValue();
            boolean reviewInvalid = composer.changedInstance(controller);
            Object reviewEffect = composer.remembered();
            if (reviewInvalid || reviewEffect == empty) {
                reviewEffect = new ControllerEffect(controller, null, 8);
                composer.remember(reviewEffect);
            }
            Effects.launched2(reviewing, overlayFlag, (Function2) reviewEffect, composer);
            // Keyed on the AppSettings.inkEnabled value. The block has no inputs and is created
            // once.
            Boolean darkMode = (Boolean) AppSettings.inkEnabled.getValue();
            Object darkModeEffect = composer.remembered();
            if (darkModeEffect == empty) {
                darkModeEffect = new SettingsEffect(2, 5, null);
                composer.remember(darkModeEffect);
            }
            Effects.launched((EffectBlock) darkModeEffect, composer, darkMode);
        } else {
            composer.skipRest();
        }
        UpdateScope scope = composer.endRestart();
        if (scope != null) {
            // Like the other updaters, this one passes on the caller's changed bits and the
            // visible value it received.
            scope.updater = new InfoBarUpdater(pageHost, visible, changed, 1);
        }
    }

    /**
     * Lays out the page inside ScreenScaffold with a nested-scroll connection and forwards every
     * argument into PageLayoutContent. Bit 0x40 of defaults marks documentImporter as not
     * supplied, and in that case it becomes null.
     */
    public static final void showPageLayout(PageHost pageHost, LinkHandler pageState, CoroutineOwner modifier, ThemeColumnController themeColumnController, PageActions pageActions, ManuscriptState manuscriptState, ThemeState documentImporter, UiComposer composer, int changed, int defaults) {
        ThemeState importer = documentImporter;
        composer.beginRestart(-425352709);
        int dirty;
        // Each of the seven parameters has a three-bit field in changed. Field i holds its verdict
        // in bits 3i+1 and 3i+2, and bit 3i+3 asks for instance comparison. So pageHost uses 6 and
        // 8, themeColumnController uses 0xc00 and 0x1000, and documentImporter uses 0x180000 and
        // 0x200000.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(pageHost) : composer.changedInstance(pageHost)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // pageState and modifier are compared with changed; the other fields honour their instance
        // bit.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(pageState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(themeColumnController) : composer.changedInstance(themeColumnController)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? composer.changed(pageActions) : composer.changedInstance(pageActions)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= ((0x40000 & changed) == 0 ? composer.changed(manuscriptState) : composer.changedInstance(manuscriptState)) ? 131072 : 65536;
        }
        // importerBits starts at 0x180000, both verdict bits of the last field. When the importer
        // is defaulted that value is ORed in, so its low bit 0x80000 reads as unchanged in the
        // skip test. When the importer is supplied and the caller gave no verdict, it is compared
        // and stored as 0x100000 (changed) or 0x80000 (unchanged).
        int importerDefaulted = defaults & 0x40;
        int importerBits = 1572864;
        if (importerDefaulted == 0) {
            if ((0x180000 & changed) == 0) {
                importerBits = ((0x200000 & changed) == 0 ? composer.changed(documentImporter) : composer.changedInstance(documentImporter)) ? 1048576 : 524288;
                dirty |= importerBits;
            }
        } else {
            dirty |= importerBits;
        }
        // 0x92493 keeps bit 0 and the low verdict bit of all seven fields, and 599186 is 0x92492:
        // every field unchanged and bit 0 clear. Example: if only modifier changed, its field
        // holds 256 instead of 128, the masked value lacks 0x80, and the body runs.
        if (composer.shouldRun(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The null substitution for a defaulted importer happens only on this path. The
            // updater below receives the same defaults, so a re-run treats the importer as
            // defaulted again.
            importer = importerDefaulted != 0 ? null : importer;
            AnnotationController controller = pageHost.controller();
            Object connectionValue = composer.remembered();
            if (connectionValue == Composers.EMPTY) {
                // The scroll connection is created on the first pass and then kept. The same
                // object goes to the nested-scroll modifier, to its callback and to the content.
                connectionValue = new ScrollConnection();
                composer.remember(connectionValue);
            }
            ScrollConnection scrollConnection = (ScrollConnection) connectionValue;
            // The caller's modifier is extended to fill the maximum size before nested scrolling
            // is added.
            CoroutineOwner filledModifier = modifier.then(PaddingHelper.fillMax);
            ScreenScaffold.show(ScrollModifiers.nested(filledModifier, scrollConnection, new ScrollCallback(2, scrollConnection)), null,
                    LambdaFactory.create(-672867995, new PageLayoutContent(pageHost, controller, importer, pageState, scrollConnection, themeColumnController, pageActions, manuscriptState, 0), composer),
                    composer, 3072, 6);
        } else {
            composer.skipRest();
        }
        UpdateScope scope = composer.endRestart();
        if (scope != null) {
            scope.updater = new PageLayoutUpdater(pageHost, pageState, modifier, themeColumnController, pageActions, manuscriptState, importer, changed, defaults);
        }
    }

    /**
     * Main body under the page host. It wires lifetime and keyed effects for the host, search,
     * theme, page actions and settings, and creates the long-lived PageActions,
     * ThemeColumnController and ManuscriptState. It sets up a drag-and-drop target, runs two
     * effect loops over the controllers, and then chooses between the editing layout and the
     * reading surface. The editing path returns early with its own updater.
     */
    public static final void showDocumentBody(PageHost pageHost, LinkHandler pageState, UiComposer composer, int changed) {
        Object empty = Composers.EMPTY;
        composer.beginRestart(2051281908);
        // Verdicts for pageHost (4 or 2, by instance) and pageState (32 or 16) are computed
        // regardless of the caller's bits, then ORed with changed.
        int dirty = (composer.changedInstance(pageHost) ? 4 : 2) | changed | (composer.changed(pageState) ? 32 : 16);
        if (composer.shouldRun(dirty & 1, (dirty & 0x13) != 18)) {
            int hostBits = dirty & 0xe;
            boolean disposeInvalid = hostBits == 4 || (dirty & 8) != 0 && composer.changedInstance(pageHost);
            Object disposeLambda = composer.remembered();
            if (disposeInvalid || disposeLambda == empty) {
                // The host disposer is registered with pageHost as its key. It is rebuilt when the
                // field reads 4, or when bit 3 is set and the instance is new.
                disposeLambda = new HostDisposer(pageHost, 0);
                composer.remember(disposeLambda);
            }
            ValueCallback onDispose = (ValueCallback) disposeLambda;
            // hostChanged passes pageHost's verdict to children with bit 3 set. Example: a changed
            // host gives 8 | 4 = 12, and with pageState unchanged forwardedChanged becomes 12 | 16
            // = 28. In showPageContent, 28 & 6 = 4 is non-zero, so the child keeps that verdict
            // instead of comparing again.
            int hostChanged = 8 | hostBits;
            Effects.disposable(pageHost, onDispose, composer);
            boolean hostInvalid = hostBits == 4 || (dirty & 8) != 0 && composer.changedInstance(pageHost);
            Object hostEffect = composer.remembered();
            if (hostInvalid || hostEffect == empty) {
                hostEffect = new HostEffect(pageHost, null, 1);
                composer.remember(hostEffect);
            }
            Effects.launched((EffectBlock) hostEffect, composer, pageHost);
            Integer selectedPage = pageHost.focusedController().pageCount.getIntValue();
            String searchQuery = (String) pageHost.focusedController().searchPanel.query.getValue();
            boolean searchInvalid = hostBits == 4 || (dirty & 8) != 0 && composer.changedInstance(pageHost);
            Object searchEffect = composer.remembered();
            if (searchInvalid || searchEffect == empty) {
                searchEffect = new HostEffect(pageHost, null, 2);
                composer.remember(searchEffect);
            }
            // The search effect is keyed on the host, the focused controller's pageCount value and
            // the search query together.
            Effects.launched3(pageHost, selectedPage, searchQuery, (EffectBlock) searchEffect, composer);
            boolean dark = SystemTheme.isDark(composer);
            Boolean darkKey = dark;
            // The theme block captures dark, so it is rebuilt on a host change or when the system
            // theme flips.
            boolean themeInvalid = (hostBits == 4 || (dirty & 8) != 0 && composer.changedInstance(pageHost)) | composer.changedBoolean(dark);
            Object themeEffect = composer.remembered();
            if (themeInvalid || themeEffect == empty) {
                themeEffect = new ThemeEffect(pageHost, dark, null);
                composer.remember(themeEffect);
            }
            Effects.launched2(pageHost, darkKey, (EffectBlock) themeEffect, composer);
            AnnotationController controller = pageHost.controller();
            boolean keepScreenOn = KeepScreenOn.isRequested(composer);
            KeepScreenOn.apply(0, composer, keepScreenOn);
            // Status bars are requested only when they are visible and dark PDF pages are enabled.
            boolean showBars = StatusBars.visible(composer) && AppSettings.darkPdfPages();
            AppSettings.pageColor.getValue();
            StatusBars.apply(1, 48, composer, showBars);
            ArrayList controllers = pageHost.controllers();
            ProvidableCompositionLocal contextKey = AndroidLocals.context;
            Context context = (Context) composer.consume(contextKey);
            // One coroutine scope is created on the first pass and kept; it goes to PageActions.
            Object actionsScopeValue = composer.remembered();
            if (actionsScopeValue == empty) {
                actionsScopeValue = Effects.coroutineScope(composer);
                composer.remember(actionsScopeValue);
            }
            TaskScope actionsScope = (TaskScope) actionsScopeValue;
            // PageActions is rebuilt when changed reports a different controller, reusing the same
            // scope and the Context read just above.
            boolean actionsInvalid = composer.changed(controller);
            Object actionsValue = composer.remembered();
            if (actionsInvalid || actionsValue == empty) {
                actionsValue = new PageActions(controller, context, actionsScope);
                composer.remember(actionsValue);
            }
            PageActions pageActions = (PageActions) actionsValue;
            Boolean actionsEnabled = (Boolean) controller.actionsEnabled.getValue();
            boolean actionsEffectInvalid = composer.changedInstance(controller) | composer.changedInstance(pageActions);
            Object actionsEffect = composer.remembered();
            if (actionsEffectInvalid || actionsEffect == empty) {
                actionsEffect = new ActionsEffect(controller, pageActions, null, 10);
                composer.remember(actionsEffect);
            }
            Effects.launched2(controller, actionsEnabled, (EffectBlock) actionsEffect, composer);
            // A second Context read and a second scope feed the column controller and the
            // manuscript state. This Context also serves the notes effects and supplies the
            // importer's application context.
            Context columnsContext = (Context) composer.consume(contextKey);
            Object columnsScopeValue = composer.remembered();
            if (columnsScopeValue == empty) {
                columnsScopeValue = Effects.coroutineScope(composer);
                composer.remember(columnsScopeValue);
            }
            TaskScope columnsScope = (TaskScope) columnsScopeValue;
            // The column controller and the manuscript state share one rule: the host field reads
            // 4, or bit 3 is set and changed reports a new host. So both are rebuilt on the same
            // passes.
            boolean columnsInvalid = hostBits == 4 || (dirty & 8) != 0 && composer.changed(pageHost);
            Object columnsValue = composer.remembered();
            if (columnsInvalid || columnsValue == empty) {
                columnsValue = new ThemeColumnController(pageHost, columnsContext, columnsScope);
                composer.remember(columnsValue);
            }
            ThemeColumnController themeColumnController = (ThemeColumnController) columnsValue;
            boolean manuscriptInvalid = hostBits == 4 || (dirty & 8) != 0 && composer.changed(pageHost);
            Object manuscriptValue = composer.remembered();
            if (manuscriptInvalid || manuscriptValue == empty) {
                // The shared importer is created once, on first use
                if (ManuscriptRegistry.importer == null) {
                    Context applicationContext = columnsContext.getApplicationContext();
                    // The importer is built on the application context rather than the
                    // composition's Context. Its state starts at null, which showManuscript treats
                    // as no document.
                    DocumentStore documentStore = new DocumentStore(Objects.requireNonNull(applicationContext), 3);
                    DocumentImporter documentImporter = new DocumentImporter();
                    documentImporter.payload = documentStore;
                    documentImporter.state = StateFactory.newState(null);
                    ManuscriptRegistry.importer = documentImporter;
                }
                // ManuscriptState receives the column controller created just above, so that
                // controller must exist first.
                manuscriptValue = new ManuscriptState(pageHost, columnsContext, columnsScope, themeColumnController);
                composer.remember(manuscriptValue);
            }
            ManuscriptState manuscriptState = (ManuscriptState) manuscriptValue;
            boolean manuscriptEffectInvalid = composer.changedInstance(manuscriptState);
            Object manuscriptEffect = composer.remembered();
            if (manuscriptEffectInvalid || manuscriptEffect == empty) {
                manuscriptEffect = new ContinuationTask(manuscriptState, null, 22);
                composer.remember(manuscriptEffect);
            }
            Effects.launched((EffectBlock) manuscriptEffect, composer, manuscriptState);
            ResultContract pickerContract = new ResultContract(4);
            boolean resultInvalid = composer.changedInstance(manuscriptState);
            Object resultHandler = composer.remembered();
            if (resultInvalid || resultHandler == empty) {
                resultHandler = new ManuscriptResultHandler(manuscriptState, 1);
                composer.remember(resultHandler);
            }
            // The launcher's result goes to ManuscriptResultHandler variant 1; variant 0 is used
            // further down as acceptDrop.
            Launcher resultLauncher = Launchers.rememberLauncher(pickerContract, (ValueCallback) resultHandler, composer, 6);
            boolean launcherInvalid = composer.changedInstance(resultLauncher);
            Object launcherTrigger = composer.remembered();
            if (launcherInvalid || launcherTrigger == empty) {
                launcherTrigger = new LauncherTrigger(resultLauncher, 5);
                composer.remember(launcherTrigger);
            }
            SimpleCallback launchPicker = (SimpleCallback) launcherTrigger;
            // The trigger is written into manuscriptState on every pass, not only when it is
            // rebuilt, so the state holds the trigger for the current launcher.
            manuscriptState.launchPicker = launchPicker;
            Object dragStateValue = composer.remembered();
            if (dragStateValue == empty) {
                dragStateValue = new DragState();
                composer.remember(dragStateValue);
            }
            DragState dragState = (DragState) dragStateValue;
            boolean dropInvalid = composer.changedInstance(manuscriptState);
            Object dropValue = composer.remembered();
            if (dropInvalid || dropValue == empty) {
                dropValue = new ManuscriptUpdater(manuscriptState, 0, (byte) 0);
                composer.remember(dropValue);
            }
            EffectBlock dropHandler = (EffectBlock) dropValue;
            boolean acceptInvalid = composer.changedInstance(manuscriptState);
            Object acceptValue = composer.remembered();
            if (acceptInvalid || acceptValue == empty) {
                acceptValue = new ManuscriptResultHandler(manuscriptState, 0);
                composer.remember(acceptValue);
            }
            ValueCallback acceptDrop = (ValueCallback) acceptValue;
            Context dragContext = (Context) composer.consume(contextKey);
            // The drag target is rebuilt when the drag state, the drop handler or the accept
            // callback changes. The DragAndDropModifier built from it is new on each pass, while
            // its filter is created once.
            boolean targetInvalid = composer.changed(dragState) | composer.changed(dropHandler) | composer.changed(acceptDrop);
            Object targetValue = composer.remembered();
            if (targetInvalid || targetValue == empty) {
                targetValue = new DragTarget(dragState, dragContext, dropHandler, acceptDrop);
                composer.remember(targetValue);
            }
            DragTarget dragTarget = (DragTarget) targetValue;
            Object filterValue = composer.remembered();
            if (filterValue == empty) {
                filterValue = new AcceptAll(16);
                composer.remember(filterValue);
            }
            ValueCallback dragFilter = (ValueCallback) filterValue;
            DragAndDropModifier dragModifier = new DragAndDropModifier(dragFilter, dragTarget);
            int forwardedChanged = dirty & 0x70 | hostChanged;
            // 0x1200 sets bits 9 and 12, the instance-comparison bits of the third and fourth
            // parameter fields (pageActions and themeColumnController) in the bit layout used by
            // these functions.
            PageOverlays.show(pageHost, pageState, pageActions, themeColumnController, composer, forwardedChanged | 0x1200);
            composer.beginGroup(-107949034);
            // The controller count is read once before the loop. Each controller gets a movable
            // group keyed by the controller object, so its stored effect follows that object
            // rather than its position in the list.
            int syncCount = controllers.size();
            int syncIndex = 0;
            while (syncIndex < syncCount) {
                Object item = controllers.get(syncIndex);
                syncIndex++;
                AnnotationController child = (AnnotationController) item;
                composer.beginMovable(372736404, child);
                Boolean hasPages = child.pageCount.getIntValue() > 0;
                Object palette = ConnectionState.current.getValue();
                boolean syncInvalid = composer.changedInstance(child) | composer.changedInstance(themeColumnController);
                Object syncEffect = composer.remembered();
                if (syncInvalid || syncEffect == empty) {
                    syncEffect = new SuspendTask(child, themeColumnController, null, 6);
                    composer.remember(syncEffect);
                }
                // Keys: the controller, whether it has any pages, and the current ConnectionState
                // value.
                Effects.launched3(child, hasPages, palette, (EffectBlock) syncEffect, composer);
                composer.endGroup(false);
            }
            composer.endGroup(false);
            ThemeLookup fontConfig = (ThemeLookup) ExportRequestFactory.pendingFlag.getValue();
            boolean fontInvalid = composer.changedInstance(themeColumnController);
            Object fontEffect = composer.remembered();
            if (fontInvalid || fontEffect == empty) {
                fontEffect = new ContinuationTask(themeColumnController, null, 23);
                composer.remember(fontEffect);
            }
            // Keyed on the column controller and on the ExportRequestFactory.pendingFlag value.
            Effects.launched2(themeColumnController, fontConfig, (EffectBlock) fontEffect, composer);
            boolean listInvalid = composer.changedInstance(controllers);
            Object listDisposer = composer.remembered();
            if (listInvalid || listDisposer == empty) {
                listDisposer = new ActionDispatcher3(13, controllers);
                composer.remember(listDisposer);
            }
            // Disposal is tied to the controllers list instance, and a new list instance rebuilds
            // the disposer.
            Effects.disposable(controllers, (DrawFunction) listDisposer, composer);
            composer.beginGroup(-107913964);
            int noteCount = controllers.size();
            int noteIndex = 0;
            // A second pass over the same controllers, again in movable groups keyed by each
            // controller, with two effects per controller.
            while (noteIndex < noteCount) {
                Object item = controllers.get(noteIndex);
                noteIndex++;
                AnnotationController child = (AnnotationController) item;
                composer.beginMovable(-1995426960, child);
                // The comment-state effect is keyed on that value. Its block is also rebuilt for a
                // new Context or a new controller.
                Object noteSelection = child.commentState.getValue();
                boolean noteInvalid = composer.changedInstance(noteSelection) | composer.changedInstance(columnsContext) | composer.changedInstance(child);
                Object noteEffect = composer.remembered();
                if (noteInvalid || noteEffect == empty) {
                    noteEffect = new NoteEffect(noteSelection, child, columnsContext, null, 16);
                    composer.remember(noteEffect);
                }
                Effects.launched((EffectBlock) noteEffect, composer, noteSelection);
                // The same pattern applies to the set of bookmarked pages, where a different Set
                // instance rebuilds the block.
                Set mediaItems = (Set) child.bookmarkedPagesFlow.getValue();
                boolean mediaInvalid = composer.changedInstance(mediaItems) | composer.changedInstance(columnsContext) | composer.changedInstance(child);
                Object mediaEffect = composer.remembered();
                if (mediaInvalid || mediaEffect == empty) {
                    mediaEffect = new NoteEffect(mediaItems, child, columnsContext, null, 17);
                    composer.remember(mediaEffect);
                }
                Effects.launched((EffectBlock) mediaEffect, composer, mediaItems);
                composer.endGroup(false);
            }
            composer.endGroup(false);
            boolean barsVisible;
            // Recomputes the status-bar condition from above. It feeds both the bars effect and
            // the ColorSource below.
            if (StatusBars.visible(composer) && AppSettings.darkPdfPages()) {
                barsVisible = true;
            } else {
                barsVisible = false;
            }
            PageColor themeConfig = (PageColor) AppSettings.pageColor.getValue();
            ColorSource themeBinding = new ColorSource(barsVisible, themeConfig);
            Boolean barsKey = barsVisible;
            boolean barsInvalid = composer.changedInstance(controllers) | composer.changedBoolean(barsVisible);
            Object barsEffect = composer.remembered();
            if (barsInvalid || barsEffect == empty) {
                barsEffect = new ThemeListEffect(controllers, barsVisible, null);
                composer.remember(barsEffect);
            }
            // Keyed on the bars flag and on the controllers list.
            Effects.launched2(barsKey, controllers, (EffectBlock) barsEffect, composer);
            boolean bindingInvalid = composer.changedInstance(controllers) | composer.changedInstance(themeBinding);
            Object bindingEffect = composer.remembered();
            if (bindingInvalid || bindingEffect == empty) {
                bindingEffect = new SuspendTask(controllers, themeBinding, null, 5);
                composer.remember(bindingEffect);
            }
            Effects.launched2(themeConfig, controllers, (EffectBlock) bindingEffect, composer);
            // The four settings effects below share one shape: each is keyed on a single
            // AppSettings value and the controllers list, and is rebuilt only for a new list. Each
            // uses its own SettingsListEffect variant from 0 to 3.
            Boolean compact = AppSettings.einkOptimized();
            boolean compactInvalid = composer.changedInstance(controllers);
            Object compactEffect = composer.remembered();
            if (compactInvalid || compactEffect == empty) {
                compactEffect = new SettingsListEffect(controllers, null, 0);
                composer.remember(compactEffect);
            }
            Effects.launched2(compact, controllers, (EffectBlock) compactEffect, composer);
            Boolean theme = AppSettings.stylusOnlyInk();
            boolean themePrefInvalid = composer.changedInstance(controllers);
            Object themePrefEffect = composer.remembered();
            if (themePrefInvalid || themePrefEffect == empty) {
                themePrefEffect = new SettingsListEffect(controllers, null, 1);
                composer.remember(themePrefEffect);
            }
            Effects.launched2(theme, controllers, (EffectBlock) themePrefEffect, composer);
            Boolean darkMode = (Boolean) AppSettings.inkEnabled.getValue();
            boolean darkModeInvalid = composer.changedInstance(controllers);
            Object darkModeEffect = composer.remembered();
            if (darkModeInvalid || darkModeEffect == empty) {
                darkModeEffect = new SettingsListEffect(controllers, null, 2);
                composer.remember(darkModeEffect);
            }
            Effects.launched2(darkMode, controllers, (EffectBlock) darkModeEffect, composer);
            Boolean largeText = (Boolean) AppSettings.readingCleanScreen.getValue();
            boolean largeTextInvalid = composer.changedInstance(controllers);
            Object largeTextEffect = composer.remembered();
            if (largeTextInvalid || largeTextEffect == empty) {
                largeTextEffect = new SettingsListEffect(controllers, null, 3);
                composer.remember(largeTextEffect);
            }
            Effects.launched2(largeText, controllers, (EffectBlock) largeTextEffect, composer);
            // Editing with a page view takes the editing layout and returns early. It draws the
            // scaffold with the drag modifier and the editing toolbar, then page content, action
            // buttons, the manuscript viewer and the audio bar, in that order. Both open groups
            // are closed before endRestart, and the updater is tagged 0.
            if (controller.isEditing()) {
                composer.beginGroup(-107837342);
                MarginStripView presenter = controller.pageView;
                if (presenter != null) {
                    composer.beginGroup(952009696);
                    boolean editingInvalid = composer.changedInstance(controller);
                    Object editingEffect = composer.remembered();
                    if (editingInvalid || editingEffect == empty) {
                        editingEffect = new ControllerEffect(controller, null, 13);
                        composer.remember(editingEffect);
                    }
                    Effects.launched((Function2) editingEffect, composer, controller);
                    ScreenScaffold.show(PaddingHelper.fillMax.then(dragModifier), null,
                            LambdaFactory.create(-596173936, new EditingContent(controller, themeColumnController, manuscriptState, keepScreenOn, dragState, presenter, pageHost, pageState, pageActions, 0), composer),
                            composer, 3072, 6);
                    EditingToolbar.show(controller, composer, 8);
                    // Children taking pageHost and pageState get forwardedChanged, while
                    // showActionButtons and showManuscript get 8, which only sets their
                    // instance-comparison bit.
                    showPageContent(pageHost, pageState, composer, forwardedChanged);
                    showActionButtons(themeColumnController, composer, 8);
                    showManuscript(manuscriptState, composer, 8);
                    showCurrentPage(pageHost, pageState, composer, forwardedChanged);
                    composer.endGroup(false);
                    composer.endGroup(false);
                    UpdateScope scope = composer.endRestart();
                    if (scope != null) {
                        scope.updater = new BodyUpdater(pageHost, pageState, changed, 0);
                    }
                    return;
                }
                // Editing without a page view records an empty group and falls through to the
                // reading surface.
                composer.beginGroup(952009695);
                composer.endGroup(false);
                composer.endGroup(false);
            } else {
                composer.beginGroup(962853806);
                composer.endGroup(false);
            }
            // Reading path: a full-size surface whose content receives the drag modifier and the
            // controllers and state objects made above. The tag-1 updater follows.
            Surfaces.surface(PaddingHelper.fillMax, null, 0L, 0L, 0.0F, 0.0F, null,
                    LambdaFactory.create(1388842127, new ReadingContent(dragModifier, themeColumnController, controller, manuscriptState, keepScreenOn, dragState, pageHost, pageState, pageActions), composer),
                    composer, 12582918, 126);
        } else {
            composer.skipRest();
        }
        UpdateScope scope = composer.endRestart();
        if (scope != null) {
            scope.updater = new BodyUpdater(pageHost, pageState, changed, 1);
        }
    }

    /**
     * Finds the first section whose zero-based index equals number - 1 and whose title matches, so
     * number 3 matches index 2. Returns null when the document has no structure, when title is
     * null, or when nothing matches.
     */
    public static final PageSectionItem findItemByIndexAndName(PaperDocument paperDocument, int number, String title) {
        Iterable sections = paperDocument.getStructure();
        if (sections != null) {
            for (Object item : sections) {
                PageSectionItem section = (PageSectionItem) item;
                // Titles are compared on their first 40 characters only
                if (section.index == number - 1 && title != null && CharSets.take(40, section.title).equals(CharSets.take(40, title))) {
                    return section;
                }
            }
        }
        return null;
    }

    /**
     * Shows the audio player bar for the first controller whose annotation session holds a current
     * SelectionRange. If no controller has one, or the value is null on the second read, the scope
     * ends early with updater tag 2 or 3.
     */
    public static final void showCurrentPage(PageHost pageHost, LinkHandler pageState, UiComposer composer, int changed) {
        composer.beginRestart(772574759);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(pageHost) : composer.changedInstance(pageHost)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(pageState) ? 32 : 16;
        }
        if (composer.shouldRun(dirty & 1, (dirty & 0x13) != 18)) {
            ArrayList controllers = pageHost.controllers();
            int count = controllers.size();
            int index = 0;
            Object found;
            // First controller that has a track loaded
            do {
                // An empty list, or a search that runs past the end, leaves found null.
                if (index >= count) {
                    found = null;
                    break;
                }
                found = controllers.get(index);
                index++;
            } while ((SelectionRange) ((MutableState2) ((AnnotationController) found).annotationSession.current).getValue() == null);
            AnnotationController controller = (AnnotationController) found;
            if (controller == null) {
                UpdateScope scope = composer.endRestart();
                if (scope != null) {
                    scope.updater = new PageContentUpdater(pageHost, pageState, changed, 2);
                }
                return;
            }
            // The value is read again here rather than taken from the loop, and null is checked a
            // second time.
            SelectionRange track = (SelectionRange) ((MutableState2) controller.annotationSession.current).getValue();
            if (track == null) {
                UpdateScope scope = composer.endRestart();
                if (scope != null) {
                    scope.updater = new PageContentUpdater(pageHost, pageState, changed, 3);
                }
                return;
            }
            Context applicationContext = ((Context) composer.consume(AndroidLocals.context)).getApplicationContext();
            Object scopeValue = composer.remembered();
            Object empty = Composers.EMPTY;
            if (scopeValue == empty) {
                scopeValue = Effects.coroutineScope(composer);
                composer.remember(scopeValue);
            }
            TaskScope taskScope = (TaskScope) scopeValue;
            // The player connection is kept per application Context and replaced only if that
            // Context changes.
            boolean contextInvalid = composer.changed(applicationContext);
            Object connectionValue = composer.remembered();
            if (contextInvalid || connectionValue == empty) {
                connectionValue = AudioServices.connect(applicationContext);
                composer.remember(connectionValue);
            }
            PlayerConnection connection = (PlayerConnection) connectionValue;
            boolean trackInvalid = composer.changed(track);
            Object playerValue = composer.remembered();
            // A new player is built and started only on the first pass or when the track changes.
            // start() runs before the player is stored, and a reused player is not started again.
            if (trackInvalid || playerValue == empty) {
                TrackLoader trackLoader = new TrackLoader(applicationContext, null, 9);
                ConnectionCallback onConnected = new ConnectionCallback(connection, 0);
                ConnectionCallback launchCallback = new ConnectionCallback(connection, 1);
                Context launcherContext = applicationContext.getApplicationContext();
                MediaLauncher mediaLauncher = new MediaLauncher(launcherContext, launchCallback);
                AudioPlayerState newPlayer = new AudioPlayerState(track, taskScope, trackLoader, onConnected, mediaLauncher);
                playerValue = newPlayer;
                newPlayer.start();
                composer.remember(playerValue);
            }
            AudioPlayerState player = (AudioPlayerState) playerValue;
            // The bar is interactive only when a pageState is present and the host is not hidden.
            boolean interactive = pageState != null && !pageHost.hidden;
            // The player effect is rebuilt for a new controller, a host change under the usual
            // rule, a pageState change (field 32), or a different player.
            boolean effectInvalid = composer.changedInstance(controller) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(pageHost)) | ((dirty & 0x70) == 32) | composer.changedInstance(player);
            Object playerEffect = composer.remembered();
            if (effectInvalid || playerEffect == empty) {
                playerEffect = new PlayerEffect(controller, pageHost, pageState, player, 12);
                composer.remember(playerEffect);
            }
            EffectBlock playerBlock = (EffectBlock) playerEffect;
            boolean closeInvalid = composer.changedInstance(controller);
            Object closeLambda = composer.remembered();
            if (closeInvalid || closeLambda == empty) {
                closeLambda = new PresenterAction(controller, 16);
                composer.remember(closeLambda);
            }
            SimpleCallback onClose = (SimpleCallback) closeLambda;
            AudioPlayerBar.show(player, connection, interactive, playerBlock, onClose, composer, 72);
        } else {
            composer.skipRest();
        }
        UpdateScope scope = composer.endRestart();
        if (scope != null) {
            scope.updater = new PageContentUpdater(pageHost, pageState, changed, 4);
        }
    }

    /**
     * Shows up to two sheets driven by the column controller's flags: the column sheet while
     * isColumnVisible is true and the picker while isThemeSaved is true. Both can show at once.
     */
    public static final void showActionButtons(ThemeColumnController themeColumnController, UiComposer composer, int changed) {
        composer.beginRestart(1018223131);
        int dirty = (composer.changedInstance(themeColumnController) ? 4 : 2) | changed;
        if (composer.shouldRun(dirty & 1, (dirty & 3) != 2)) {
            boolean showColumns = (Boolean) themeColumnController.isColumnVisible.getValue();
            Object empty = Composers.EMPTY;
            // Each branch opens a group with its own key, and the shared endGroup below closes
            // whichever one was opened.
            if (showColumns) {
                composer.beginGroup(-740111435);
                SearchState sheet = themeColumnController.themeRepository;
                // With bit 3 set, as when showDocumentBody passes 8, dirty & 0xe is 12 or 10,
                // never 4. The decision then falls to changedInstance.
                boolean sheetInvalid = (dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(themeColumnController);
                Object sheetLambda = composer.remembered();
                if (sheetInvalid || sheetLambda == empty) {
                    sheetLambda = new ColumnAction(themeColumnController, 1);
                    composer.remember(sheetLambda);
                }
                ColumnSheets.show(sheet, (SimpleCallback) sheetLambda, composer, 8);
            } else {
                composer.beginGroup(-1468562265);
            }
            composer.endGroup(false);
            if ((Boolean) themeColumnController.isThemeSaved.getValue()) {
                composer.beginGroup(-740107622);
                int columnsBits = dirty & 0xe;
                boolean selectInvalid = columnsBits == 4 || (dirty & 8) != 0 && composer.changedInstance(themeColumnController);
                Object selectLambda = composer.remembered();
                if (selectInvalid || selectLambda == empty) {
                    // The picker's selection and dismissal callbacks are rebuilt under the same
                    // rule as the sheet callback.
                    selectLambda = new ColumnSelectHandler(7, themeColumnController);
                    composer.remember(selectLambda);
                }
                ValueCallback onSelect = (ValueCallback) selectLambda;
                boolean dismissInvalid = columnsBits == 4 || (dirty & 8) != 0 && composer.changedInstance(themeColumnController);
                Object dismissLambda = composer.remembered();
                if (dismissInvalid || dismissLambda == empty) {
                    dismissLambda = new ColumnAction(themeColumnController, 2);
                    composer.remember(dismissLambda);
                }
                ColumnSheets.picker(onSelect, (SimpleCallback) dismissLambda, composer, 0);
            } else {
                composer.beginGroup(-1468408505);
            }
            composer.endGroup(false);
        } else {
            composer.skipRest();
        }
        UpdateScope scope = composer.endRestart();
        if (scope != null) {
            scope.updater = new ColumnsUpdater(themeColumnController, changed);
        }
    }

    /**
     * Returns the descriptor that actually carries the value. Inline descriptors are unwrapped
     * through element 0 repeatedly, so an inline wrapper around an inline wrapper of Int yields
     * Int's descriptor. Contextual descriptors are looked up in the module and unwrapped the same
     * way; one the module doesn't register is returned unchanged.
     */
    public static final SerialDescriptor carrierDescriptor(SerialDescriptor descriptor, SerializersModule module) {
        // A contextual descriptor is only a placeholder, so the real one is fetched from the
        // module. A found descriptor goes through this function again, because it may itself be
        // contextual or inline.
        if (Equality.same(descriptor.getKind(), SpecialKinds.CONTEXTUAL)) {
            SerialDescriptor contextual = ContextAwareKt.getContextualDescriptor(module, descriptor);
            return contextual != null ? carrierDescriptor(contextual, module) : descriptor;
        }
        // Recursion stops at the first descriptor that is neither contextual nor inline.
        return descriptor.isInline() ? carrierDescriptor(descriptor.getElementDescriptor(0), module) : descriptor;
    }

    /**
     * Chooses how a value with this descriptor is written, checking in order: polymorphic kinds as
     * a polymorphic object, lists as arrays, maps as JSON objects when the key allows it, and any
     * other kind as a plain object.
     */
    public static final WriteMode switchMode(Json json, SerialDescriptor descriptor) {
        SerialKind kind = descriptor.getKind();
        if (kind instanceof PolymorphicKind) {
            return EncodingMode.POLY_OBJ;
        }
        boolean isList = Equality.same(kind, CollectionKinds.LIST);
        WriteMode listMode = EncodingMode.LIST;
        if (isList) {
            return listMode;
        }
        // Map keys are judged by their carrier descriptor. An inline wrapper around Int unwraps to
        // Int and keeps the map mode, while an unregistered contextual key keeps its contextual
        // kind and counts as structured.
        if (Equality.same(kind, CollectionKinds.MAP)) {
            SerialDescriptor keyDescriptor = carrierDescriptor(descriptor.getElementDescriptor(0), json.getSerializersModule());
            SerialKind keyKind = keyDescriptor.getKind();
            // Only primitive and enum keys can become JSON object keys. Example: a String key
            // gives MAP. A class key gives LIST when allowStructuredMapKeys is on, writing the map
            // as alternating keys and values; otherwise it throws JsonEncodingException.
            if (!(keyKind instanceof PrimitiveKind) && !Equality.same(keyKind, SpecialKinds.ENUM)) {
                if (!json.getConfiguration().getAllowStructuredMapKeys()) {
                    throw new JsonEncodingException("Value of type '" + keyDescriptor.getSerialName()
                            + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                            + keyDescriptor.getKind()
                            + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
                }
                return listMode;
            }
            return EncodingMode.MAP;
        }
        // Any remaining kind, such as a class kind, is written as a JSON object.
        return EncodingMode.OBJ;
    }
}
