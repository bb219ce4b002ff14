package unnamed;

import android.content.res.Resources;

import com.bradania.mendeley.R;
import com.bradania.mendeley.webdav.WebDavFetcher;

import java.util.List;

/**
 * WebDAV browser body, drawn top to bottom: header row, hint (ADD mode only), failure text,
 * listing box, and the confirm button (ADD mode only). Every remembered action or value is rebuilt
 * only when something it is keyed on changes.
 */
public final class WebDavScreen implements dw1 {
    public final WebDavBrowser viewModel;
    public final yv0 accountState;
    public final WebDavMode mode;
    public final pv1 onDismiss;
    public final yv0 serverState;
    public final WebDavFetcher webDavClient;
    public final Resources resources;
    public final ServerUrl formatter;
    public final nv1 onOpen;
    public final nv1 onAdd;
    public final po3 libraryState;
    public final po3 connectionState;
    public final DocumentOpener2 navigator;
    public final dw1 content;
    public final po3 sessionState;

    public WebDavScreen(WebDavBrowser viewModel, yv0 accountState, WebDavMode mode, pv1 onDismiss, yv0 serverState, WebDavFetcher webDavClient, Resources resources, ServerUrl formatter, nv1 onOpen, nv1 onAdd, po3 libraryState, po3 connectionState, DocumentOpener2 navigator, dw1 content, po3 sessionState) {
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
        int changed = (Integer) changedArg;
        // When this check fails, the whole body is skipped through composer.U() in the else branch
        // and no nodes are emitted.
        if (com.bradania.mendeley.R(changed & 1, (changed & 3) != 2)) {
            // Outer column
            xk3 columnModifier = uk9.j(dq9.d(), 20.0F, 0.0F, 2);
            jz horizontalStart = xg8.v;
            hs verticalTop = rm7.c;
            sk0 columnPolicy = qk0.a(verticalTop, horizontalStart, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            vk4 columnLocals = composer.l();
            xk3 columnMaterialized = y1a.d(composer, columnModifier);
            ho0.c.getClass();
            composer.f0();
            boolean inserting = composer.S;
            qj2 nodeFactory = xp2.Z;
            // The node is created on first insertion and reused on recomposition. The same
            // create-or-reuse step, followed by setting policy, locals, hash and modifier, repeats
            // for every layout node below. Each node must later be closed by composer.p(true).
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            vn0 setPolicy = em3.o;
            if9.j(setPolicy, composer, columnPolicy);
            vn0 setLocals = em3.n;
            if9.j(setLocals, composer, columnLocals);
            Integer columnHashBoxed = columnHash;
            vn0 setHash = em3.p;
            if9.j(setHash, composer, columnHashBoxed);
            if9.i(composer);
            vn0 setModifier = em3.m;
            if9.j(setModifier, composer, columnMaterialized);

            // Header row
            kz verticalCenter = xg8.t;
            uk3 modifierCompanion = uk3.a;
            xk3 rowModifier = uk9.l(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            gs horizontalArrangement = rm7.a;
            po5 rowPolicy = oo5.a(horizontalArrangement, verticalCenter, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            vk4 rowLocals = composer.l();
            xk3 rowMaterialized = y1a.d(composer, rowModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            if9.j(setPolicy, composer, rowPolicy);
            if9.j(setLocals, composer, rowLocals);
            c24.z(rowHash, composer, setHash, composer);
            if9.j(setModifier, composer, rowMaterialized);
            nv1 onOpen = this.onOpen;
            boolean openChanged = composer.f(onOpen);
            WebDavBrowser viewModel = this.viewModel;
            boolean backInvalid = openChanged | composer.h(viewModel);
            // The no0.a sentinel means nothing is remembered yet. The back action is rebuilt only
            // when onOpen or viewModel changes.
            Object backAction = composer.O();
            t8a empty = no0.a;
            if (backInvalid || backAction == empty) {
                backAction = new ag7(onOpen, viewModel);
                composer.l0(backAction);
            }
            wd9.b((nv1) backAction, null, false, null, null, gt8.a, composer, 1572864, 62);
            WebDavMode mode = this.mode;
            // OPEN mode uses the open title. Every other mode falls through to the add title.
            String title = o98.b(mode == WebDavMode.OPEN ? R.string.webdav_open_title : R.string.webdav_add_title, composer);
            qb1 localTypography = o87.a;
            fr6 titleStyle = ((m87) composer.j(localTypography)).f;
            kq6.b(title, uk9.l(new rr2(1.0F, true), 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, null, 0L, null, 0L, 2,
                    false, 1, 0, titleStyle, composer, 0, 24960, 110588);
            WebDavViews.c(viewModel, composer, 8);
            boolean secondInvalid = composer.f(onOpen) | composer.h(viewModel);
            nv1 onAdd = this.onAdd;
            boolean secondActionInvalid = secondInvalid | composer.f(onAdd);
            Object secondAction = composer.O();
            if (secondActionInvalid || secondAction == empty) {
                // This uses the same ag7 class and captures as the error-panel action, but with
                // tag 1 instead of 2.
                secondAction = new ag7(onAdd, onOpen, viewModel, 1);
                composer.l0(secondAction);
            }
            wd9.b((nv1) secondAction, null, false, null, null, gt8.b, composer, 1572864, 62);
            // This closes the header row opened above.
            composer.p(true);

            yv0 accountState = this.accountState;
            boolean serverInvalid = composer.h(accountState) | composer.h(viewModel);
            Object serverAction = composer.O();
            po3 libraryState = this.libraryState;
            po3 connectionState = this.connectionState;
            if (serverInvalid || serverAction == empty) {
                serverAction = new bg7(accountState, libraryState, connectionState, viewModel);
                composer.l0(serverAction);
            }
            // The remembered action is cast through sk2 before being passed on as pv1.
            WebDavViews.a(viewModel, (pv1) (sk2) serverAction, composer, 8);
            WebDavMode addMode = WebDavMode.ADD;
            // Each branch opens a group with its own key and closes it with p(false). This keeps
            // the hint's slots apart from the empty branch when mode changes.
            if (mode == addMode) {
                composer.b0(1422115599);
                String hint = o98.b(R.string.webdav_add_hint, composer);
                fr6 hintStyle = ((m87) composer.j(localTypography)).l;
                long hintColor = ((ek0) composer.j(hk0.a)).s;
                kq6.b(hint, uk9.l(modifierCompanion, 0.0F, 2.0F, 0.0F, 0.0F, 13), hintColor, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, hintStyle, composer, 48, 0, 131064);
                composer.p(false);
            } else {
                composer.b0(1422400489);
                composer.p(false);
            }
            // Null means there is no failure, and nothing is drawn. Otherwise the message is built
            // from the failure and the current folder.
            Failure2 failure = (Failure2) libraryState.getValue();
            Resources resources = this.resources;
            ServerUrl formatter = this.formatter;
            if (failure == null) {
                composer.b0(1422436138);
                composer.p(false);
            } else {
                composer.b0(1422436139);
                String message = WebDavViews.g(resources, failure, formatter, (WebDavLocation) viewModel.currentFolder.getValue());
                fr6 errorStyle = ((m87) composer.j(localTypography)).k;
                long errorColor = ((ek0) composer.j(hk0.a)).w;
                kq6.b(message, uk9.l(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13), errorColor, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, errorStyle, composer, 48, 0, 131064);
                composer.p(false);
            }

            // Listing box
            xk3 boxModifier = uk9.l(new rr2(1.0F, true), 0.0F, 8.0F, 0.0F, 0.0F, 13);
            be3 boxPolicy = c20.c(xg8.j, false);
            int boxHash = Long.hashCode(composer.T);
            vk4 boxLocals = composer.l();
            xk3 boxMaterialized = y1a.d(composer, boxModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            if9.j(setPolicy, composer, boxPolicy);
            if9.j(setLocals, composer, boxLocals);
            c24.z(boxHash, composer, setHash, composer);
            if9.j(setModifier, composer, boxMaterialized);
            ListingState listing = (ListingState) viewModel.listingState.getValue();
            // Three listing states are handled: loading, error and loaded. Any other ListingState
            // reaches the throw below, so a new state needs its own branch here.
            if (rh2.b(listing, ListingLoading.a)) {
                composer.b0(1112910631);
                LoadingIndicator.d(o98.b(R.string.library_loading, composer), null, composer, 0, 2);
                composer.p(false);
            } else if (listing instanceof ListingError) {
                composer.b0(1112914597);
                sk0 errorColumnPolicy = qk0.a(verticalTop, horizontalStart, composer, 0);
                int errorColumnHash = Long.hashCode(composer.T);
                vk4 errorColumnLocals = composer.l();
                xk3 errorColumnMaterialized = y1a.d(composer, modifierCompanion);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                if9.j(setPolicy, composer, errorColumnPolicy);
                if9.j(setLocals, composer, errorColumnLocals);
                c24.z(errorColumnHash, composer, setHash, composer);
                if9.j(setModifier, composer, errorColumnMaterialized);
                // The listing error uses the same message builder as the top failure line, with
                // the current folder.
                String message = WebDavViews.g(resources, ((ListingError) listing).error, formatter, (WebDavLocation) viewModel.currentFolder.getValue());
                fr6 messageStyle = ((m87) composer.j(localTypography)).k;
                kq6.b(message, null, ((ek0) composer.j(hk0.a)).w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        messageStyle, composer, 0, 0, 131066);
                po5 buttonRowPolicy = oo5.a(horizontalArrangement, xg8.s, composer, 0);
                int buttonRowHash = Long.hashCode(composer.T);
                vk4 buttonRowLocals = composer.l();
                xk3 buttonRowMaterialized = y1a.d(composer, modifierCompanion);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                if9.j(setPolicy, composer, buttonRowPolicy);
                if9.j(setLocals, composer, buttonRowLocals);
                c24.z(buttonRowHash, composer, setHash, composer);
                if9.j(setModifier, composer, buttonRowMaterialized);
                boolean retryInvalid = composer.h(accountState) | composer.h(viewModel);
                Object retryAction = composer.O();
                if (retryInvalid || retryAction == empty) {
                    retryAction = new a6(viewModel, accountState, libraryState, connectionState, 28);
                    composer.l0(retryAction);
                }
                // Retry is rebuilt only when accountState or viewModel changes.
                hy9.d((nv1) retryAction, null, false, null, null, null, gt8.c, composer, 805306368, 510);
                boolean otherInvalid = composer.f(onOpen) | composer.h(viewModel) | composer.f(onAdd);
                Object otherAction = composer.O();
                if (otherInvalid || otherAction == empty) {
                    otherAction = new ag7(onAdd, onOpen, viewModel, 2);
                    composer.l0(otherAction);
                }
                hy9.d((nv1) otherAction, null, false, null, null, null, gt8.d, composer, 805306368, 510);
                // These close, in order, the button row, the error column and the error group.
                composer.p(true);
                composer.p(true);
                composer.p(false);
            } else {
                if (!(listing instanceof ListingLoaded)) {
                    throw FormatUtils.v(1112912143, composer, false);
                }
                composer.b0(141375501);
                ListingLoaded loaded = (ListingLoaded) listing;
                SortOrder sortOrder = (SortOrder) viewModel.sortOrder.getValue();
                boolean loadedChanged = composer.f(loaded);
                // Sorting is cached. sortedEntries runs again only when the loaded listing or the
                // sort order changes.
                boolean entriesInvalid = composer.d(sortOrder.ordinal()) | loadedChanged;
                Object entries = composer.O();
                if (entriesInvalid || entries == empty) {
                    entries = viewModel.sortedEntries();
                    composer.l0(entries);
                }
                List list = (List) entries;
                yn1 contentPadding = k76.c;
                // The item content is rebuilt when the listing, the sorted list, mode, viewModel,
                // accountState, navigator or content changes.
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
            // This closes the listing box.
            composer.p(true);

            // Confirm button, only when adding
            if (mode == addMode) {
                composer.b0(1427187726);
                List selection = (List) viewModel.selection.getValue();
                // hasSelection is false for an empty selection and is passed to hy9.a. The
                // selection value must be non-null, since isEmpty is called on it.
                boolean hasSelection = !selection.isEmpty();
                xk3 confirmModifier = uk9.j(k76.d(modifierCompanion, 1.0F), 0.0F, 10.0F, 1);
                boolean viewModelChanged = composer.h(viewModel);
                pv1 onDismiss = this.onDismiss;
                boolean dismissInvalid = viewModelChanged | composer.f(onDismiss);
                yv0 serverState = this.serverState;
                boolean stateInvalid = dismissInvalid | composer.h(serverState) | composer.h(selection);
                WebDavFetcher webDavClient = this.webDavClient;
                boolean confirmInvalid = stateInvalid | composer.h(webDavClient) | composer.h(resources) | composer.h(formatter);
                Object confirmAction = composer.O();
                if (confirmInvalid || confirmAction == empty) {
                    // The confirm action captures this exact selection list. Because selection is
                    // also one of its keys, a new list rebuilds the action.
                    confirmAction = new d17(viewModel, onDismiss, serverState, selection, webDavClient, resources, formatter);
                    composer.l0(confirmAction);
                }
                hy9.a((nv1) confirmAction, confirmModifier, hasSelection, null, null, null, null, null, s1a.f(-16372361, new f3(29, selection), composer), composer,
                        805306416, 504);
                composer.p(false);
            } else {
                composer.b0(1427736457);
                composer.p(false);
            }
            // This closes the outer column opened at the top.
            composer.p(true);
        } else {
            composer.U();
        }
        return ca7.a;
    }
}
