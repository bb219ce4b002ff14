package com.bradania.mendeley;

import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function2;
import unnamed.Action;
import unnamed.AccountPrefs;
import unnamed.AccountStore;
import unnamed.AnnotationStore;
import unnamed.BiCallback;
import unnamed.AppForeground;
import unnamed.Callback;
import unnamed.ComposeScope;
import unnamed.ImportSession;
import unnamed.LibraryComposablesKt;
import unnamed.LibraryTextSearchKt;
import unnamed.LibraryViewModel;
import unnamed.MutableState2;
import unnamed.OpenSource;
import unnamed.PaperOpenRequest;
import unnamed.PaperOpener;
import unnamed.Paywall;
import unnamed.PurchaseScreenKt;
import unnamed.ReaderPagePaneKt;
import unnamed.RouteArgs;
import unnamed.SignInOrigin;
import unnamed.StateFactory;
import unnamed.StoreLauncher;
import unnamed.UpdatePromptKt;
import unnamed.WebDavSetupScreenKt;
import unnamed.WhatsNewCheckKt;
import unnamed.ClickCallback;
import unnamed.ca7;
import unnamed.po3;
import unnamed.um0;

/**
 * The main window: it shows the library screen, LibraryRoute, as its Compose content, and the
 * reader while a paper is open.
 */
public class MainActivity extends ComponentActivity {

    /** Set once the window has its content; flows that need the window wait for it. */
    public static boolean initialized;

    /** Whether the window is in the foreground. */
    public static boolean resumed;

    /**
     * LibraryRoute's defaults mask: every parameter after api and onClick takes its default, but
     * onCrossSearch, routeArgs, onArgsConsumed, onStorageResult and onSignIn.
     */
    private static final int ROUTE_DEFAULTS = 0x35f34;

    /** The reader's page host while a paper is open, else null. */
    private final MutableState2 readerHost = StateFactory.newState(null);
    /** The route's requests (RouteArgs) of the window last created: the library menu's sign-in puts one here. */
    public static MutableState2 routeRequests;

    /** A library paper, once DocumentSync has its file, goes to the reader. */
    public static final ClickCallback onPaper = (document, opened) -> {
        PaperOpener.instance.openFile((kotlin.Triple) opened);
        return ca7.a;
    };

    /** The PDFs that WebDAV's add fetched are queued as uploads of the library, as the device's picked ones are. */
    public static final BiCallback onStorageResult = (request, files) -> {
        LibraryViewModel model = LibraryViewModel.getCurrent();
        java.util.List<android.net.Uri> uris = new java.util.ArrayList<>();
        for (Object file : (java.util.List<?>) files) {
            uris.add(android.net.Uri.fromFile((java.io.File) file));
        }
        new ImportSession(model.getAppContext(), model.getScope(), null, null, null).queueUploads(model, uris);
        return ca7.a;
    };

    /** The key of the group that holds the route of one account. */
    private static final int ROUTE_KEY = 0x4c494252;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountStore api = new AccountStore(this, null);
        MutableState2 routeArgs = StateFactory.newState(null);
        routeRequests = routeArgs;
        // The family catalog is fetched again once its last fetch is a day old.
        StoreLauncher.lazyPrefs.refreshInBackground();
        um0 library = new um0(new Root(api, routeArgs), true, ROUTE_KEY);
        // The paywall's sign-in closes it and asks the library route for a web sign-in.
        Callback paywallSignIn = () -> {
            Paywall.dismiss();
            routeArgs.setValue(new RouteArgs(SignInOrigin.LIBRARY, false, false));
            return ca7.a;
        };
        ComponentActivityKt.setContent(this, null, (Function2) new um0((Function2<Object, Object, Object>)
                (composer, changed) -> {
                    ReaderPagePaneKt.MainContent((androidx.compose.runtime.MutableState) readerHost, (Function2) library, ((ComposeScope) composer).getComposer(), 0);
                    UpdatePromptKt.UpdatePrompt(((ComposeScope) composer).getComposer(), 0);
                    WhatsNewCheckKt.WhatsNewCheck(this, ((ComposeScope) composer).getComposer(), 0);
                    PurchaseScreenKt.showPaywall(paywallSignIn, (ComposeScope) composer, 0);
                    return ca7.a;
                }, true, 0x4d41494e));
        initialized = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        AppForeground.state.setValue(true);
    }

    @Override
    protected void onPause() {
        resumed = false;
        AppForeground.state.setValue(false);
        super.onPause();
    }

    /** Shows or hides the main menu held in state. */
    public static void setMenuVisible(MutableState2 state, boolean visible) {
        state.setValue(Boolean.valueOf(visible));
    }

    /** Shows or hides the bottom sheet held in state. */
    public static void setSheetVisible(MutableState2 state, boolean visible) {
        state.setValue(Boolean.valueOf(visible));
    }

    /**
     * Opens a paper in the activity's reader with the annotations of store, at page (-1 for the
     * page it was last read at). The main menu and the bottom sheet close first, so the paper
     * shows with neither of them open.
     */
    public static void openPaper(PaperOpener opener, MainActivity activity, po3 menuState, po3 sheetState,
            AnnotationStore store, int page, OpenSource source) {
        menuState.setValue(Boolean.FALSE);
        sheetState.setValue(Boolean.FALSE);
        opener.open(new PaperOpenRequest(store, page, source));
    }

    /**
     * The window's root composable: the library route for the current account, or the WebDAV
     * server's setup form while it is open (WebDavSetupScreen.open). The route's banner's sign-in
     * asks the route for a web sign-in through routeArgs, which the route clears once taken; a
     * tapped paper is handed to the reader once its file is here.
     */
    private static final class Root implements Function2<Object, Object, Object> {
        private final AccountStore api;
        private final MutableState2 routeArgs;
        private final Action onSignIn;
        private final Action onArgsConsumed;
        /** Whether the search across papers, which the header's cross-search button opens, shows. */
        private final MutableState2 crossSearch = StateFactory.newState(Boolean.FALSE);
        private final Action onCrossSearch = () -> {
            crossSearch.setValue(Boolean.TRUE);
            return ca7.a;
        };
        Root(AccountStore api, MutableState2 routeArgs) {
            this.api = api;
            this.routeArgs = routeArgs;
            this.onSignIn = () -> {
                routeArgs.setValue(new RouteArgs(SignInOrigin.BANNER, false, false));
                return ca7.a;
            };
            this.onArgsConsumed = () -> {
                routeArgs.setValue(null);
                return ca7.a;
            };
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            ComposeScope scope = (ComposeScope) composer;
            if ((((Integer) changed).intValue() & 3) == 2 && scope.getSkipping()) {
                scope.skipToGroupEnd();
                return ca7.a;
            }
            // The route is keyed on the active account, so that signing in or switching accounts
            // starts it afresh with a library of that account.
            scope.startGroup(ROUTE_KEY, AccountPrefs.activeAccountIdState.getValue());
            if (!WebDavSetupScreenKt.WebDavSetupShown(scope.getComposer(), 0)) {
                LibraryComposablesKt.LibraryRoute(api, onPaper, null, onCrossSearch, null, null, (RouteArgs) routeArgs.getValue(),
                        onArgsConsumed, null, null, null, null, null, onStorageResult, null, onSignIn, null, 0, scope, 0, 0,
                        ROUTE_DEFAULTS);
            }
            if ((Boolean) crossSearch.getValue()) {
                LibraryTextSearchKt.LibraryTextSearchDialog(() -> {
                    crossSearch.setValue(Boolean.FALSE);
                    return kotlin.Unit.INSTANCE;
                }, scope.getComposer(), 0);
            }
            scope.endGroup(false);
            return ca7.a;
        }
    }
}
