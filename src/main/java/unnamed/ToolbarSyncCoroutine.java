/*
 * Two coroutine bodies share this class, picked by a selector that depends on which constructor
 * runs. The (boolean, PageHost) constructor sets 0 and the (PageHost, boolean) one sets 1; create
 * keeps the choice by calling the matching constructor for the fresh instance. invoke builds that
 * instance, runs invokeSuspend at once and returns ca7.a. Body 0 settles a pending hide when the
 * toolbar turns invisible. Body 1 pushes the visibility to the host and every controller, then
 * uses CollapseTracker to decide whether to collapse or restore the pane.
 */
package unnamed;

import com.bradania.mendeley.billing.BillingManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class ToolbarSyncCoroutine extends xi6 implements dw1 {
    /**
     * 0 or 1, fixed at construction; only the argument order of the constructor tells the two
     * bodies apart.
     */
    public final int selector;
    public final PageHost this$0;
    public final boolean $visible;

    public ToolbarSyncCoroutine(boolean z, PageHost pageHost, Continuation continuation) {
        super(2, continuation);
        this.selector = 0;
        this.$visible = z;
        this.this$0 = pageHost;
    }

    public ToolbarSyncCoroutine(PageHost pageHost, boolean z, Continuation continuation) {
        super(2, continuation);
        this.selector = 1;
        this.this$0 = pageHost;
        this.$visible = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int selector = this.selector;
        boolean z = this.$visible;
        PageHost pageHost = this.this$0;
        switch (selector) {
            case 0:
                return new ToolbarSyncCoroutine(z, pageHost, continuation);
            default:
                return new ToolbarSyncCoroutine(pageHost, z, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.selector;
        ca7 unit = ca7.a;
        yv0 scope = (yv0) obj;
        Continuation continuation = (Continuation) obj2;
        switch (selector) {
            case 0:
                ((ToolbarSyncCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((ToolbarSyncCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int selector = this.selector;
        ca7 unit = ca7.a;
        boolean z = this.$visible;
        PageHost pageHost = this.this$0;
        switch (selector) {
            case 0:
                c2a.d(obj);
                // Only a false visibility acts here. hideState is reset to false only when a hide
                // was pending and the state is currently true, and hidePending is cleared either
                // way.
                if (!z) {
                    qg4 hideState = pageHost.hideState;
                    if (pageHost.hidePending && (Boolean) hideState.getValue()) {
                        hideState.setValue(Boolean.FALSE);
                    }
                    pageHost.hidePending = false;
                }
                return unit;
            default: {
                c2a.d(obj);
                // Every controller from controllers() gets the same visibility, in list order.
                pageHost.toolbarState.setValue(z);
                ArrayList pages = pageHost.controllers();
                int size = pages.size();
                int index = 0;
                while (index < size) {
                    Object page = pages.get(index);
                    index++;
                    ((AnnotationController) page).setToolbarVisible(z);
                }
                CollapseTracker collapseTracker = pageHost.collapseTracker;
                boolean zCanCollapse = pageHost.canCollapse();
                collapseTracker.getClass();
                AnnotationController pageViewModel = null;
                CollapseAction collapseAction;
                // Visible and collapsible gives COLLAPSE and marks the tracker collapsed. Hidden
                // while marked collapsed clears the mark, and gives RESTORE only when collapsing
                // is not possible now. Every other case gives no action; for example, hidden with
                // collapsed true and canCollapse true clears the mark and does nothing more.
                if (z && zCanCollapse) {
                    collapseTracker.collapsed = true;
                    collapseAction = CollapseAction.COLLAPSE;
                } else if (!z && collapseTracker.collapsed) {
                    collapseTracker.collapsed = false;
                    if (!zCanCollapse) {
                        collapseAction = CollapseAction.RESTORE;
                    } else {
                        collapseAction = null;
                    }
                } else {
                    collapseAction = null;
                }
                int actionIndex;
                if (collapseAction == null) {
                    actionIndex = -1;
                } else {
                    actionIndex = CollapseActionSwitch.$SwitchMap$unnamed$CollapseAction[collapseAction.ordinal()];
                }
                // Index -1 means no action, 1 saves the current state and collapses, and 2 runs
                // the restore path below.
                if (actionIndex != -1) {
                    if (actionIndex != 1) {
                        if (actionIndex == 2) {
                            // savedCollapsed is read and cleared in one step, so the state saved
                            // by a collapse drives at most one restore.
                            boolean wasCollapsed = pageHost.savedCollapsed;
                            pageHost.savedCollapsed = false;
                            AnnotationController currentPageController = pageHost.activeController();
                            // A closed controller counts as no current page; the restore then
                            // skips the store check.
                            if (currentPageController != null && !currentPageController.closed) {
                                pageViewModel = currentPageController;
                            }
                            // Restore only when the current document has an annotation store.
                            if (pageViewModel != null) {
                                AnnotationRegistry registry = AnnotationRegistry.INSTANCE;
                                List annotationStores = AnnotationRegistry.annotationStores();
                                // An empty store list ends the restore; so does running out of
                                // stores with no document id matching the page's.
                                if (annotationStores != null && annotationStores.isEmpty()) {
                                    return unit;
                                }
                                Iterator iterator = annotationStores.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        return unit;
                                    }
                                } while (!((ArchiveStore) iterator.next()).getDocumentId().equals(pageViewModel.documentId));
                            }
                            BillingManager billingManager = BillingManager.INSTANCE;
                            // Without an entitlement, PaneSettings.isValid must accept the archive
                            // store. It is taken from the current page, or from the active
                            // controller when the page has none.
                            if (!billingManager.getEntitlement().isEntitled()) {
                                qg4 paneState = PaneSettings.state;
                                ArchiveStore store;
                                if (pageViewModel == null || (store = pageViewModel.archiveStore) == null) {
                                    store = pageHost.activeController().archiveStore;
                                }
                                if (!PaneSettings.isValid(store)) {
                                    return unit;
                                }
                            }
                            // Restore outcome: if not collapsed before, applyCollapsed runs; if
                            // collapsed and the page is not primary, applyExpanded runs; a primary
                            // page then snaps to the left edge. For example, collapsed before on a
                            // primary page calls neither apply method and only snaps.
                            boolean zIsPrimary = currentPageController != null && currentPageController.isPrimary();
                            if (!wasCollapsed) {
                                pageHost.applyCollapsed();
                            } else if (!zIsPrimary) {
                                pageHost.applyExpanded();
                            }
                            if (zIsPrimary) {
                                pageHost.snapTo(Edge.LEFT);
                            }
                        } else {
                            Errors.noWhenBranchMatched();
                            unit = null;
                        }
                    } else {
                        // The pre-collapse state is saved first, so the restore branch can read it
                        // back later.
                        pageHost.savedCollapsed = pageHost.isCollapsedNow();
                        pageHost.applyCollapsed();
                    }
                }
                return unit;
            }
        }
    }
}
