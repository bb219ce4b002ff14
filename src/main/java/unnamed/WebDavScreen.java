/*
 * Composable content for a WebDAV folder browser whose layout depends on mode, OPEN or ADD. It
 * emits a padded column holding a header row with two icon buttons and a title, a server row from
 * WebDavViews.a, an ADD-only hint, an optional failure message read from libraryState, a box whose
 * content follows viewModel.listingState, and in ADD mode a confirm button. Each click handler is
 * a remembered object rebuilt only when the composer flags one of its checked inputs; other
 * captured values stay as first stored. Nodes are started with f0 and ended with p(true), and
 * conditional groups with b0 and p(false), so these pairs must stay balanced when editing.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

import com.bradania.mendeley.R;
import com.bradania.mendeley.webdav.WebDavFetcher;

import java.util.List;

public final class WebDavScreen implements dw1 {
    public final WebDavBrowser viewModel;
    public final yv0 accountState;
    public final StorageRequest mode;
    public final pv1 onDismiss;
    public final yv0 serverState;
    public final WebDavFetcher webDavClient;
    public final Resources resources;
    public final ServerUrl formatter;
    public final nv1 onOpen;
    public final nv1 onAdd;
    /**
     * Its value is read as a Failure2, where null means no failure text; the retry action also
     * casts it, like connectionState, to MutableStateBox.
     */
    public final po3 libraryState;
    public final po3 connectionState;
    public final DocumentOpener2 navigator;
    public final dw1 content;
    public final po3 sessionState;

    public WebDavScreen(WebDavBrowser viewModel, yv0 accountState, StorageRequest mode, pv1 onDismiss, yv0 serverState, WebDavFetcher webDavClient, Resources resources, ServerUrl formatter, nv1 onOpen, nv1 onAdd, po3 libraryState, po3 connectionState, DocumentOpener2 navigator, dw1 content, po3 sessionState) {
        this.viewModel = viewModel;
        this.accountState = accountState;
        this.mode = mode;
        this.onDismiss = onDismiss;
        this.serverState = serverState;
        this.webDavClient = webDavClient;
        this.resources = resources;
        this.formatter = formatter;
        this.onOpen = onOpen;
        this.onAdd = onAdd;
        this.libraryState = libraryState;
        this.connectionState = connectionState;
        this.navigator = navigator;
        this.content = content;
        this.sessionState = sessionState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        cx1 composer = (cx1) composerArg;
        // changed arrives boxed; its bit 0 and the test (changed & 3) != 2 go to R, which decides
        // whether anything is emitted.
        int changed = (Integer) changedArg;
        // When R returns false, nothing is emitted and U is called instead.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            // Outer column
            xk3 columnModifier = uk9.j(Sizes.fillSizeModifier, 20.0F, 0.0F, 2);
            HorizontalAlign horizontalStart = Alignments.columnHorizontal;
            VerticalArrangement verticalTop = Arrangements.columnTop;
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(verticalTop, horizontalStart, composer, 0);
            // The compound key hash is a long; Long.hashCode folds it to the int passed to the
            // hash setter.
            int columnHash = Long.hashCode(composer.getCompoundKeyHash());
            vk4 columnLocals = composer.l();
            xk3 columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            composer.f0();
            boolean inserting = composer.getInserting();
            NodeFactory nodeFactory = NodeFactory.layoutNode;
            // A node is created through nodeFactory only while inserting; otherwise o0 is called
            // before the same setters run.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdater.set(setLocals, composer, columnLocals);
            Integer columnHashBoxed = columnHash;
            NodeSetter setHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(setHash, composer, columnHashBoxed);
            // finishSetup sits between the hash setter and the modifier setter; each nested node
            // below repeats this order, with a c24.z call where this node sets the hash.
            NodeUpdater.finishSetup(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, columnMaterialized);

            // Header row
            VerticalAlign verticalCenter = Alignments.rowVertical;
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            xk3 rowModifier = uk9.l(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = Arrangements.rowStart;
            RowPolicy rowPolicy = RowLayouts.measurePolicy(horizontalArrangement, verticalCenter, composer, 48);
            int rowHash = Long.hashCode(composer.getCompoundKeyHash());
            vk4 rowLocals = composer.l();
            xk3 rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.f0();
            if (composer.getInserting()) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            c24.z(rowHash, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            nv1 onOpen = this.onOpen;
            boolean openChanged = composer.f(onOpen);
            WebDavBrowser viewModel = this.viewModel;
            boolean backInvalid = openChanged | composer.h(viewModel);
            Object backAction = composer.O();
            Object empty = Composers.EMPTY;
            // Rebuilt when composer.f flags onOpen or composer.h flags viewModel, or on the first
            // pass.
            if (backInvalid || backAction == empty) {
                backAction = new ag7(onOpen, viewModel);
                composer.l0(backAction);
            }
            IconButtons.iconButton((nv1) backAction, null, false, null, null, WebDavSingletons.backIcon, composer, 1572864, 62);
            StorageRequest mode = this.mode;
            // Only OPEN selects the open title; ADD and any other mode show the add title.
            String title = Strings.resource(mode == StorageRequest.OPEN ? R.string.webdav_open_title : R.string.webdav_add_title, composer);
            CompositionLocal localTypography = TypeScaleLocals.LOCAL;
            TextStyling titleStyle = ((TypeScale) composer.j(localTypography)).titleStyle;
            Texts.text(title, uk9.l(new WeightModifier(1.0F, true), 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, null, 0L, null, 0L, 2,
                    false, 1, 0, titleStyle, composer, 0, 24960, 110588);
            WebDavViews.c(viewModel, composer, 8);
            boolean secondInvalid = composer.f(onOpen) | composer.h(viewModel);
            nv1 onAdd = this.onAdd;
            boolean secondActionInvalid = secondInvalid | composer.f(onAdd);
            Object secondAction = composer.O();
            if (secondActionInvalid || secondAction == empty) {
                // Same ag7 class as the back button but also capturing onAdd, so onAdd is added to
                // the inputs it is checked against.
                secondAction = new ag7(onAdd, onOpen, viewModel, 1);
                composer.l0(secondAction);
            }
            IconButtons.iconButton((nv1) secondAction, null, false, null, null, WebDavSingletons.addIcon, composer, 1572864, 62);
            // Ends the header row started above.
            composer.p(true);

            yv0 accountState = this.accountState;
            boolean serverInvalid = composer.h(accountState) | composer.h(viewModel);
            Object serverAction = composer.O();
            po3 libraryState = this.libraryState;
            po3 connectionState = this.connectionState;
            if (serverInvalid || serverAction == empty) {
                // bg7 also captures libraryState and connectionState, yet only accountState and
                // viewModel are checked, so new state objects alone keep the stored bg7.
                serverAction = new bg7(accountState, libraryState, connectionState, viewModel);
                composer.l0(serverAction);
            }
            WebDavViews.a(viewModel, (pv1) (sk2) serverAction, composer, 8);
            StorageRequest addMode = StorageRequest.ADD;
            // The hint is shown only in ADD mode; the else branch opens and closes an empty group
            // under another key so both paths emit a group.
            if (mode == addMode) {
                composer.b0(1422115599);
                String hint = Strings.resource(R.string.webdav_add_hint, composer);
                TextStyling hintStyle = ((TypeScale) composer.j(localTypography)).bodySmall;
                // The hint color comes from field s of the ek0 read through LocalStyle.key, while
                // both failure texts use field w.
                long hintColor = ((ek0) composer.j(LocalStyle.key)).s;
                Texts.text(hint, uk9.l(modifierCompanion, 0.0F, 2.0F, 0.0F, 0.0F, 13), hintColor, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, hintStyle, composer, 48, 0, 131064);
                composer.p(false);
            } else {
                composer.b0(1422400489);
                composer.p(false);
            }
            // A non-null Failure2 is turned into text by WebDavViews.g together with resources,
            // formatter and the current folder URL.
            Failure2 failure = (Failure2) libraryState.getValue();
            Resources resources = this.resources;
            ServerUrl formatter = this.formatter;
            if (failure == null) {
                composer.b0(1422436138);
                composer.p(false);
            } else {
                composer.b0(1422436139);
                String message = WebDavViews.g(resources, failure, formatter, (HttpUrl) viewModel.currentFolder.getValue());
                TextStyling errorStyle = ((TypeScale) composer.j(localTypography)).bodyStyle;
                long errorColor = ((ek0) composer.j(LocalStyle.key)).w;
                Texts.text(message, uk9.l(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13), errorColor, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, errorStyle, composer, 48, 0, 131064);
                composer.p(false);
            }

            // Listing box
            xk3 boxModifier = uk9.l(new WeightModifier(1.0F, true), 0.0F, 8.0F, 0.0F, 0.0F, 13);
            BoxPolicy boxPolicy = BoxPolicies.boxPolicy(BoxPolicies.topStart, false);
            int boxHash = Long.hashCode(composer.getCompoundKeyHash());
            vk4 boxLocals = composer.l();
            xk3 boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
            composer.f0();
            if (composer.getInserting()) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            NodeUpdater.set(setPolicy, composer, boxPolicy);
            NodeUpdater.set(setLocals, composer, boxLocals);
            c24.z(boxHash, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, boxMaterialized);
            // Holds one of three listing views chosen from viewModel.listingState: Idle, Failed or
            // Loaded.
            ListingState listing = (ListingState) viewModel.listingState.getValue();
            // Idle shows the loading indicator with the library_loading text, not an empty list.
            if (rh2.b(listing, ListingState.Idle.INSTANCE)) {
                composer.b0(1112910631);
                LoadingIndicator.d(Strings.resource(R.string.library_loading, composer), null, composer, 0, 2);
                composer.p(false);
            } else if (listing instanceof ListingState.Failed) {
                composer.b0(1112914597);
                ColumnPolicy errorColumnPolicy = ColumnLayouts.measurePolicy(verticalTop, horizontalStart, composer, 0);
                int errorColumnHash = Long.hashCode(composer.getCompoundKeyHash());
                vk4 errorColumnLocals = composer.l();
                xk3 errorColumnMaterialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                composer.f0();
                if (composer.getInserting()) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                NodeUpdater.set(setPolicy, composer, errorColumnPolicy);
                NodeUpdater.set(setLocals, composer, errorColumnLocals);
                c24.z(errorColumnHash, composer, setHash, composer);
                NodeUpdater.set(setModifier, composer, errorColumnMaterialized);
                String message = WebDavViews.g(resources, ((ListingState.Failed) listing).getError(), formatter, (HttpUrl) viewModel.currentFolder.getValue());
                TextStyling messageStyle = ((TypeScale) composer.j(localTypography)).bodyStyle;
                Texts.text(message, null, ((ek0) composer.j(LocalStyle.key)).w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        messageStyle, composer, 0, 0, 131066);
                RowPolicy buttonRowPolicy = RowLayouts.measurePolicy(horizontalArrangement, Alignment.Companion.getTop(), composer, 0);
                int buttonRowHash = Long.hashCode(composer.getCompoundKeyHash());
                vk4 buttonRowLocals = composer.l();
                xk3 buttonRowMaterialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                composer.f0();
                if (composer.getInserting()) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                NodeUpdater.set(setPolicy, composer, buttonRowPolicy);
                NodeUpdater.set(setLocals, composer, buttonRowLocals);
                c24.z(buttonRowHash, composer, setHash, composer);
                NodeUpdater.set(setModifier, composer, buttonRowMaterialized);
                boolean retryInvalid = composer.h(accountState) | composer.h(viewModel);
                Object retryAction = composer.O();
                if (retryInvalid || retryAction == empty) {
                    // The casts require libraryState and connectionState to be MutableStateBox
                    // instances; any other po3 throws ClassCastException on this branch.
                    retryAction = new DispatchedAction(viewModel, accountState, (MutableStateBox) libraryState, (MutableStateBox) connectionState, 28);
                    composer.l0(retryAction);
                }
                Buttons.textButton((nv1) retryAction, null, false, null, null, null, WebDavSingletons.retryLabel, composer, 805306368, 510);
                boolean otherInvalid = composer.f(onOpen) | composer.h(viewModel) | composer.f(onAdd);
                Object otherAction = composer.O();
                if (otherInvalid || otherAction == empty) {
                    // This ag7 takes 2 where the header's second button takes 1, with the same
                    // three captures.
                    otherAction = new ag7(onAdd, onOpen, viewModel, 2);
                    composer.l0(otherAction);
                }
                Buttons.textButton((nv1) otherAction, null, false, null, null, null, WebDavSingletons.serverLabel, composer, 805306368, 510);
                // Three closings in order: the button row, the error column, then the Failed
                // group.
                composer.p(true);
                composer.p(true);
                composer.p(false);
            } else {
                if (!(listing instanceof ListingState.Loaded)) {
                    // A listing that is neither Idle, Failed nor Loaded ends here by throwing what
                    // FormatUtils.v returns.
                    throw FormatUtils.v(1112912143, composer, false);
                }
                composer.b0(141375501);
                ListingState.Loaded loaded = (ListingState.Loaded) listing;
                SortOrder sortOrder = (SortOrder) viewModel.sortOrder.getValue();
                boolean loadedChanged = composer.f(loaded);
                // The sorted list is recomputed from getSortedEntries only when composer.d flags
                // the sort order's ordinal or composer.f flags the loaded state; otherwise the
                // stored list is reused.
                boolean entriesInvalid = composer.d(sortOrder.ordinal()) | loadedChanged;
                Object entries = composer.O();
                if (entriesInvalid || entries == empty) {
                    entries = viewModel.getSortedEntries();
                    composer.l0(entries);
                }
                List list = (List) entries;
                UiModifier contentPadding = Sizes.fillSizeModifier;
                // The item content is rebuilt when any of listing, sorted list, mode ordinal,
                // viewModel, accountState, navigator or content is flagged; sessionState,
                // libraryState and connectionState are captured but not checked.
                boolean itemsInvalid = composer.h(listing) | composer.h(list) | composer.d(mode.ordinal()) | composer.h(viewModel) | composer.h(accountState);
                DocumentOpener2 navigator = this.navigator;
                boolean navigatorInvalid = itemsInvalid | composer.h(navigator);
                dw1 content = this.content;
                boolean contentInvalid = navigatorInvalid | composer.f(content);
                Object itemsContent = composer.O();
                if (contentInvalid || itemsContent == empty) {
                    itemsContent = new hz2(loaded, list, mode, viewModel, accountState, navigator, content, this.sessionState, libraryState, connectionState);
                    composer.l0(itemsContent);
                }
                ul9.a(6, 510, null, null, null, null, (pv1) itemsContent, composer, null, contentPadding, null, false);
                composer.p(false);
            }
            // Ends the listing box.
            composer.p(true);

            // Confirm button, only when adding
            if (mode == addMode) {
                composer.b0(1427187726);
                // The confirm button is enabled only when the selection list is non-empty; the
                // same list goes to d17 and to the label content.
                List selection = (List) viewModel.selection.getValue();
                boolean hasSelection = !selection.isEmpty();
                xk3 confirmModifier = uk9.j(Sizes.fillWidth(modifierCompanion, 1.0F), 0.0F, 10.0F, 1);
                boolean viewModelChanged = composer.h(viewModel);
                pv1 onDismiss = this.onDismiss;
                boolean dismissInvalid = viewModelChanged | composer.f(onDismiss);
                yv0 serverState = this.serverState;
                boolean stateInvalid = dismissInvalid | composer.h(serverState) | composer.h(selection);
                WebDavFetcher webDavClient = this.webDavClient;
                // d17 is rebuilt when any of its seven captures is flagged, so a new selection
                // list yields a new confirm action.
                boolean confirmInvalid = stateInvalid | composer.h(webDavClient) | composer.h(resources) | composer.h(formatter);
                Object confirmAction = composer.O();
                if (confirmInvalid || confirmAction == empty) {
                    confirmAction = new d17(viewModel, onDismiss, serverState, selection, webDavClient, resources, formatter);
                    composer.l0(confirmAction);
                }
                Buttons.filledButton((nv1) confirmAction, confirmModifier, hasSelection, null, null, null, null, null, s1a.f(-16372361, new f3(29, selection), composer), composer,
                        805306416, 504);
                composer.p(false);
            } else {
                composer.b0(1427736457);
                composer.p(false);
            }
            // Ends the outer column.
            composer.p(true);
        } else {
            composer.U();
        }
        return ca7.a;
    }
}
