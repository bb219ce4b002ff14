/*
 * Holds a kind number and four captured values, and on invoke casts those values to the types that
 * kind expects and runs one branch of a switch. Most branches are composable bodies: they receive
 * a composer scope and a changed mask, skip the group when shouldCompose says nothing changed, and
 * otherwise emit buttons or layout nodes or call a named composable. Callback objects are cached
 * in the composer's slots and rebuilt only when a tracked input changes or the slot still holds
 * the EMPTY marker. Kind 6 reports a cancelled sign-in, kind 12 opens a related document in the
 * page host, kind 13 may mark the host hidden, and kind 16 turns a pointer position into a
 * selection range. Every branch that completes returns ca7.a.
 */
package unnamed;

import android.content.Context;

import com.bradania.mendeley.R;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Composable lambda bodies; {@link #kind} selects which body {@link #invoke} runs
 * and how the four captured values are read.
 */
public final class ComposeLambda implements dw1 {
    /**
     * Selects the branch in invoke. Any value other than 0 to 23, negative ones included, runs the
     * default card-actions branch.
     */
    public final int kind;
    /**
     * The four captured values have no fixed type. Each branch casts them itself, so a value
     * stored by the wrong constructor or under the wrong kind only fails, with ClassCastException,
     * when invoke runs that branch.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * Stores the state box in fourth rather than in argument order. This suits branches such as 0
     * and 1, which read this.fourth as a MutableStateBox.
     */
    public ComposeLambda(int kind, MutableStateBox state, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.fourth = state;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the values in field order, with the kind passed last.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * flags is not stored, so the result matches the five-argument constructor above.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind to 20 and drops flags. The page state goes into second and the two strings into
     * first and third, which is where branch 20 reads them.
     */
    public ComposeLambda(PageState pageState, String first, String third, CoroutineOwner coroutineOwner, int flags) {
        this.kind = 20;
        this.second = pageState;
        this.first = first;
        this.third = third;
        this.fourth = coroutineOwner;
    }

    /**
     * The meaning of receiver and argument depends on kind. Composable kinds receive a composer
     * scope and a boxed changed mask. Kind 6 receives an id and details, kind 12 a related entry
     * and a beside flag, kind 13 an animatable and a controller, and kind 16 an input sample and
     * an offset.
     */
    @Override
    public final Object invoke(Object receiver, Object argument) {
        int kind = this.kind;
        // Starts false. Several branches use it as a plain false, and kind 12 overwrites it with
        // the decision to open on the right.
        boolean flag = false;
        switch (kind) {
            case 0:
                {
                    String text = (String) this.first;
                    ReactionSync reactionSync = (ReactionSync) this.second;
                    Integer count = (Integer) this.third;
                    MutableStateBox state = (MutableStateBox) this.fourth;
                    ComposeScope $this$YSwipeToDismissBox = (ComposeScope) receiver;
                    int changed = (Integer) argument;
                    Object empty = Composers.EMPTY;
                    // The two low bits of changed drive the skip test. For example, changed 2
                    // passes 0 and false, so the else path can call skipGroup, while changed 3
                    // passes 1 and true and forces the body to run.
                    if ($this$YSwipeToDismissBox.shouldCompose(changed & 1, (changed & 3) != 2)) {
                        VerticalAlign alignment = Alignments.rowVertical;
                        UiModifier modifier = UiModifier.NONE;
                        // Builds a row layout node by hand. After startNode, the measure policy,
                        // locals, key hash and modifier are set on the node in that order, and
                        // endGroup(true) below closes the node.
                        RowPolicy policy = RowLayouts.measurePolicy(Arrangements.rowArrangement, alignment,
                                $this$YSwipeToDismissBox, 48);
                        int keyHash = $this$YSwipeToDismissBox.getCompoundKeyHash();
                        LocalValues locals = $this$YSwipeToDismissBox.currentLocals();
                        CoroutineOwner materialized = ModifierMaterializer.materialize($this$YSwipeToDismissBox, modifier);
                        UiNodes.companion.getClass();
                        NodeFactory constructor = NodeFactory.layoutNode;
                        $this$YSwipeToDismissBox.startNode();
                        // A node is created only while the composer is inserting. On recomposition
                        // the existing node is reused and the setters below just update it.
                        if ($this$YSwipeToDismissBox.getInserting()) {
                            $this$YSwipeToDismissBox.createNode(constructor);
                        } else {
                            $this$YSwipeToDismissBox.reuseNode();
                        }
                        NodeUpdater.set(NodeSetters.measurePolicy, $this$YSwipeToDismissBox, policy);
                        NodeUpdater.set(NodeSetters.localMap, $this$YSwipeToDismissBox, locals);
                        Integer boxedHash = keyHash;
                        NodeUpdater.set(NodeSetters.keyHash, $this$YSwipeToDismissBox, boxedHash);
                        NodeUpdater.syncKeyHash($this$YSwipeToDismissBox);
                        NodeUpdater.set(NodeSetters.modifier, $this$YSwipeToDismissBox, materialized);
                        // The non-short-circuit | makes both checks run whatever the first
                        // returns. The first action is rebuilt when text or the reaction sync
                        // instance changed, or on first use when the slot holds EMPTY; otherwise
                        // the cached callback is reused.
                        boolean firstChanged = $this$YSwipeToDismissBox.isChanged(text)
                                | $this$YSwipeToDismissBox.isInstanceChanged(reactionSync);
                        Object firstAction = $this$YSwipeToDismissBox.nextSlot();
                        if (firstChanged || firstAction == empty) {
                            // The trailing 0 here and the 1 on the second action pick different
                            // ReactionAction variants over the same text, state and sync.
                            firstAction = new ReactionAction(text, state, reactionSync, 0);
                            $this$YSwipeToDismissBox.updateSlot(firstAction);
                        }
                        Buttons.plainButton((nv1) firstAction, null, false, null, null, null,
                                ReactionButtonContents.primaryContent, $this$YSwipeToDismissBox, 805306368, 510);
                        // The second button passes this in the argument where the first button
                        // passes a literal false, so that argument is true only when count is
                        // non-null.
                        boolean hasCount = count != null;
                        // Repeats the same input checks because the second button keeps its own
                        // remembered slot, read after the first one.
                        boolean secondChanged = $this$YSwipeToDismissBox.isChanged(text)
                                | $this$YSwipeToDismissBox.isInstanceChanged(reactionSync);
                        Object secondAction = $this$YSwipeToDismissBox.nextSlot();
                        if (secondChanged || secondAction == empty) {
                            secondAction = new ReactionAction(text, state, reactionSync, 1);
                            $this$YSwipeToDismissBox.updateSlot(secondAction);
                        }
                        Buttons.plainButton((nv1) secondAction, null, hasCount, null, null, null,
                                ReactionButtonContents.secondaryContent, $this$YSwipeToDismissBox, 805306368, 506);
                        $this$YSwipeToDismissBox.endGroup(true);
                    } else {
                        $this$YSwipeToDismissBox.skipGroup();
                    }
                    return ca7.a;
                }
            case 1:
                {
                    TriFunction tri = (TriFunction) this.first;
                    MutableStateBox styleState = (MutableStateBox) this.fourth;
                    MutableStateBox secondState = (MutableStateBox) this.second;
                    MutableStateBox thirdState = (MutableStateBox) this.third;
                    ComposeScope composer = (ComposeScope) receiver;
                    int changed = (Integer) argument;
                    if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                        // The action is rebuilt only when tri changes. The three state boxes are
                        // handed to the new action but are not tracked here.
                        boolean triChanged = composer.isChanged(tri);
                        Object action = composer.nextSlot();
                        if (triChanged || action == Composers.EMPTY) {
                            action = new Action0((Object) tri, (Object) styleState, (Object) secondState,
                                    (Object) thirdState, 0);
                            composer.updateSlot(action);
                        }
                        nv1 onClick = (nv1) action;
                        List items = FormatUtils.items;
                        // The style value must be non-null, because getClass throws
                        // NullPointerException on null. The button's third argument is true only
                        // when the normalized style has length above 0.
                        String style = (String) styleState.getValue();
                        style.getClass();
                        Buttons.filledButton(onClick, null, FormatUtils.normalize(style).length() > 0, null, null, null,
                                null, null, ConfirmButtonContents.content, composer, 805306368, 506);
                    } else {
                        composer.skipGroup();
                    }
                    return ca7.a;
                }
            case 2:
                {
                    PendingAdd pendingAdd = (PendingAdd) this.first;
                    TriFunction tri = (TriFunction) this.second;
                    nv1 primaryAction = (nv1) this.third;
                    nv1 secondaryAction = (nv1) this.fourth;
                    ComposeScope $this$ComposeXwhiteboard = (ComposeScope) receiver;
                    ((Integer) argument).intValue();
                    // Forwards the four captured values, plus a flags value from
                    // ChangedFlags.update(1) rather than the incoming mask. The delegating
                    // branches below follow the same pattern, each with its own constant.
                    XwhiteboardKt.Xwhiteboard(pendingAdd, tri, primaryAction, secondaryAction, $this$ComposeXwhiteboard.getComposer(),
                            ChangedFlags.update(1));
                    return ca7.a;
                }
            case 3:
                {
                    CoroutineOwner coroutineOwner = (CoroutineOwner) this.first;
                    MutableValue state = (MutableValue) this.fourth;
                    LambdaContent content = (LambdaContent) this.second;
                    um0 actionSlot = (um0) this.third;
                    ComposeScope $this$ComposeHighlights$lambda$22 = (ComposeScope) receiver;
                    int changed = (Integer) argument;
                    if ($this$ComposeHighlights$lambda$22.shouldCompose(changed & 1, (changed & 3) != 2)) {
                        // Nothing is tracked for this slot, so the StateUpdater made on first
                        // composition is kept for the life of the group.
                        Object listener = $this$ComposeHighlights$lambda$22.nextSlot();
                        Object empty = Composers.EMPTY;
                        if (listener == empty) {
                            listener = new StateUpdater(state, 4);
                            $this$ComposeHighlights$lambda$22.updateSlot(listener);
                        }
                        // The listener is attached to the captured modifier before it is
                        // materialized, so the box node carries it.
                        CoroutineOwner withListener = ModifierExtensions.withCallback(coroutineOwner, (DrawFunction) listener);
                        BoxPolicy policy = BoxPolicies.boxPolicy(BoxPolicies.topStart, true);
                        int keyHash = $this$ComposeHighlights$lambda$22.getCompoundKeyHash();
                        LocalValues locals = $this$ComposeHighlights$lambda$22.currentLocals();
                        CoroutineOwner materialized = ModifierMaterializer.materialize($this$ComposeHighlights$lambda$22,
                                withListener);
                        UiNodes.companion.getClass();
                        NodeFactory constructor = NodeFactory.layoutNode;
                        $this$ComposeHighlights$lambda$22.startNode();
                        if ($this$ComposeHighlights$lambda$22.getInserting()) {
                            $this$ComposeHighlights$lambda$22.createNode(constructor);
                        } else {
                            $this$ComposeHighlights$lambda$22.reuseNode();
                        }
                        NodeUpdater.set(NodeSetters.measurePolicy, $this$ComposeHighlights$lambda$22, policy);
                        NodeUpdater.set(NodeSetters.localMap, $this$ComposeHighlights$lambda$22, locals);
                        Integer boxedHash = keyHash;
                        NodeUpdater.set(NodeSetters.keyHash, $this$ComposeHighlights$lambda$22, boxedHash);
                        NodeUpdater.syncKeyHash($this$ComposeHighlights$lambda$22);
                        NodeUpdater.set(NodeSetters.modifier, $this$ComposeHighlights$lambda$22, materialized);
                        // The caller's content is emitted inside the box node with mask 0, before
                        // the dismiss action is wired.
                        content.invoke($this$ComposeHighlights$lambda$22, 0);
                        // Like the listener, the dismiss StateAction is created once, when the
                        // slot is EMPTY, and never rebuilt afterwards.
                        Object dismiss = $this$ComposeHighlights$lambda$22.nextSlot();
                        if (dismiss == empty) {
                            dismiss = new StateAction(state, 7);
                            $this$ComposeHighlights$lambda$22.updateSlot(dismiss);
                        }
                        // Passes the dismiss action, the composer and 6 as its mask to the slot's
                        // b method, inside the same box node.
                        actionSlot.b((nv1) dismiss, $this$ComposeHighlights$lambda$22, 6);
                        $this$ComposeHighlights$lambda$22.endGroup(true);
                    } else {
                        $this$ComposeHighlights$lambda$22.skipGroup();
                    }
                    return ca7.a;
                }
            case 4:
                {
                    nv1 action = (nv1) this.first;
                    CoroutineOwner coroutineOwner = (CoroutineOwner) this.second;
                    OverlayState overlayState = (OverlayState) this.third;
                    OverlayStyle overlayStyle = (OverlayStyle) this.fourth;
                    ComposeScope $this$ComposeSidebarOverlay = (ComposeScope) receiver;
                    ((Integer) argument).intValue();
                    // Passes the captured values through in stored order to the overlay
                    // composable.
                    SidebarOverlayKt.SidebarOverlay(action, coroutineOwner, overlayState, overlayStyle,
                            $this$ComposeSidebarOverlay.getComposer(), ChangedFlags.update(1));
                    return ca7.a;
                }
            case 5:
                {
                    Document catalogItem = (Document) this.first;
                    LibraryViewModel libraryViewModel = (LibraryViewModel) this.second;
                    nv1 primaryAction = (nv1) this.third;
                    nv1 secondaryAction = (nv1) this.fourth;
                    ComposeScope $this$ComposeBookListItem = (ComposeScope) receiver;
                    ((Integer) argument).intValue();
                    // Passes the document and view model ahead of the two actions, with its own
                    // fixed flags.
                    BookListItemKt.BookListItem(catalogItem, libraryViewModel, primaryAction, secondaryAction,
                            $this$ComposeBookListItem.getComposer(), ChangedFlags.update(65));
                    return ca7.a;
                }
            case 6:
                {
                    SignInOrigin request = (SignInOrigin) this.first;
                    MutableStateBox pendingState = (MutableStateBox) this.fourth;
                    TriCallback triFunction = (TriCallback) this.second;
                    MutableValue resultState = (MutableValue) this.third;
                    // The receiver is a boxed id. Unboxing a null id throws NullPointerException
                    // before the pending state is touched.
                    Long id = (Long) receiver;
                    id.longValue();
                    UrlKind details = (UrlKind) argument;
                    // Clears the pending state before reporting. The result is reported with
                    // ErrorKind.CANCELLED whatever details holds.
                    pendingState.setValue(null);
                    LibraryComposablesKt.onSignInFinished(triFunction, resultState, request, ErrorKind.CANCELLED, id, details);
                    return ca7.a;
                }
            case 7:
                {
                    PreviewTarget target = (PreviewTarget) this.first;
                    PreviewData data = (PreviewData) this.second;
                    ThemeConfig themeConfig = (ThemeConfig) this.third;
                    LambdaContent content = (LambdaContent) this.fourth;
                    ComposeScope $this$SubmitPreviewCard = (ComposeScope) receiver;
                    ((Integer) argument).intValue();
                    // Delegates to SubmitPreviewCard with the composer taken from the scope.
                    SubmitPreviewCardKt.SubmitPreviewCard(target, data, themeConfig, content, $this$SubmitPreviewCard.getComposer(),
                            ChangedFlags.update(3073));
                    return ca7.a;
                }
            case 8:
                {
                    String title = (String) this.first;
                    nv1 firstAction = (nv1) this.second;
                    nv1 secondAction = (nv1) this.third;
                    nv1 thirdAction = (nv1) this.fourth;
                    ComposeScope $this$ComposeImportOptionCard = (ComposeScope) receiver;
                    ((Integer) argument).intValue();
                    // Delegates to ImportOptionCard with the title and its three actions.
                    ImportOptionCardKt.ImportOptionCard(title, firstAction, secondAction, thirdAction,
                            $this$ComposeImportOptionCard.getComposer(), ChangedFlags.update(1));
                    return ca7.a;
                }
            case 9:
                {
                    ActiveSession activeSession = (ActiveSession) this.first;
                    SessionController controller = (SessionController) this.second;
                    PendingSession pendingSession = (PendingSession) this.third;
                    nv1 idleAction = (nv1) this.fourth;
                    ComposeScope $this$ComposeMainContent = (ComposeScope) receiver;
                    int changed = (Integer) argument;
                    Object empty = Composers.EMPTY;
                    if ($this$ComposeMainContent.shouldCompose(changed & 1, (changed & 3) != 2)) {
                        // Exactly one of three buttons is shown. An active session takes priority,
                        // then a pending session, then the idle action, and each path opens its
                        // own group key.
                        if (activeSession != null) {
                            $this$ComposeMainContent.startGroup(292784140);
                            // The active-path action depends only on the controller instance.
                            boolean controllerChanged = $this$ComposeMainContent.isInstanceChanged(controller);
                            Object action = $this$ComposeMainContent.nextSlot();
                            if (controllerChanged || action == empty) {
                                action = new ControllerAction(6, controller);
                                $this$ComposeMainContent.updateSlot(action);
                            }
                            Buttons.plainButton((nv1) action, null, false, null, null, null,
                                    MainContentButtons.activeContent, $this$ComposeMainContent, 805306368, 510);
                            $this$ComposeMainContent.endGroup(false);
                        } else if (pendingSession != null) {
                            $this$ComposeMainContent.startGroup(292788215);
                            // The pending-path action is rebuilt when the controller instance or
                            // idleAction changes.
                            boolean inputsChanged = $this$ComposeMainContent.isInstanceChanged(controller)
                                    | $this$ComposeMainContent.isChanged(idleAction);
                            Object action = $this$ComposeMainContent.nextSlot();
                            if (inputsChanged || action == empty) {
                                action = new ControllerCallbackAction(controller, idleAction, 8);
                                $this$ComposeMainContent.updateSlot(action);
                            }
                            Buttons.plainButton((nv1) action, null, false, null, null, null,
                                    MainContentButtons.pendingContent, $this$ComposeMainContent, 805306368, 510);
                            $this$ComposeMainContent.endGroup(false);
                        } else {
                            $this$ComposeMainContent.startGroup(292792259);
                            // The idle path passes idleAction straight through, so no slot is
                            // remembered.
                            Buttons.plainButton(idleAction, null, false, null, null, null,
                                    MainContentButtons.idleContent, $this$ComposeMainContent, 805306368, 510);
                            $this$ComposeMainContent.endGroup(false);
                        }
                    } else {
                        $this$ComposeMainContent.skipGroup();
                    }
                    return ca7.a;
                }
            case 10:
                {
                    List services = (List) this.first;
                    ServiceInfo serviceInfo = (ServiceInfo) this.second;
                    TriFunction triFunction = (TriFunction) this.third;
                    DrawFunction drawFunction = (DrawFunction) this.fourth;
                    ComposeScope $this$ComposeServiceCard = (ComposeScope) receiver;
                    ((Integer) argument).intValue();
                    // Delegates to ServiceCard with the services list, info and both callbacks.
                    ServiceCardKt.ServiceCard(services, serviceInfo, triFunction, drawFunction, $this$ComposeServiceCard.getComposer(),
                            ChangedFlags.update(3137));
                    return ca7.a;
                }
            case 11:
                {
                    TransferLauncher transferLauncher = (TransferLauncher) this.first;
                    TermsLinks links = (TermsLinks) this.second;
                    Context context = (Context) this.third;
                    MutableStateBox state = (MutableStateBox) this.fourth;
                    ComposeScope $this$ComposeTermsFooter = (ComposeScope) receiver;
                    int changed = (Integer) argument;
                    // The ternary yields true when (changed & 3) != 2 and otherwise flag, which is
                    // still false here, so it equals the plain comparison used by the other
                    // branches.
                    if ($this$ComposeTermsFooter.shouldCompose(changed & 1, (changed & 3) != 2 ? true : flag)) {
                        // The action is rebuilt when the launcher, links or context instance
                        // changes. The state box is captured but not tracked.
                        boolean inputsChanged = $this$ComposeTermsFooter.isInstanceChanged(transferLauncher)
                                | $this$ComposeTermsFooter.isInstanceChanged(links)
                                | $this$ComposeTermsFooter.isInstanceChanged(context);
                        Object action = $this$ComposeTermsFooter.nextSlot();
                        if (inputsChanged || action == Composers.EMPTY) {
                            action = new Action0(16, state, transferLauncher, links, context);
                            $this$ComposeTermsFooter.updateSlot(action);
                        }
                        Buttons.plainButton((nv1) action, null, false, null, null, null, TermsFooterContents.content,
                                $this$ComposeTermsFooter, 805306368, 510);
                    } else {
                        $this$ComposeTermsFooter.skipGroup();
                    }
                    return ca7.a;
                }
            case 12:
                {
                    // Opens a related document, reusing an open pane that already shows it.
                    PaneSide right = PaneSide.RIGHT;
                    OpenReason reason = OpenReason.RELATED;
                    // receiver is the related entry and argument is the beside flag.
                    // entry.getClass() throws NullPointerException on a null entry before any work
                    // is done.
                    AnnotationController current = (AnnotationController) this.first;
                    PageHost pageHost = (PageHost) this.second;
                    OpenCallbacks callbacks = (OpenCallbacks) this.third;
                    PrefetchHost prefetchHost = (PrefetchHost) this.fourth;
                    RelatedEntry entry = (RelatedEntry) receiver;
                    boolean beside = (Boolean) argument;
                    entry.getClass();
                    // The selection in the calling pane is cleared first, even when nothing ends
                    // up opening.
                    current.clearSelection();
                    Analytics analytics = Analytics.instance;
                    // Records the event with a single beside entry before any open path is chosen.
                    Map map = Collections.singletonMap("beside", Analytics.boolToFlag(beside));
                    map.getClass();
                    Analytics.recordEvent(analytics, "Related.opened", map, 4);
                    DocumentRef document = entry.document;
                    prefetchHost.getClass();
                    String absolutePath = entry.document.file.getAbsolutePath();
                    absolutePath.getClass();
                    int page = entry.page;
                    String label = entry.label;
                    String fragment = entry.fragment;
                    RenderConfig config = prefetchHost.current.settings;
                    // Captures the target path, page, label, fragment and current render settings.
                    // The jump is applied directly to a matching pane, or parked in
                    // PendingJump.pending while a pane opens.
                    PendingJump jump = new PendingJump(absolutePath, page, label, fragment, config);
                    // Local files go through the pane lookup below. Other documents can only open
                    // through a remote path.
                    if (document.file.isFile()) {
                        // In split mode every controller is a candidate; otherwise only the left
                        // controller is.
                        Iterator iterator = (pageHost.isSplit() ? pageHost.controllers()
                                : CollectionUtils.listOfNotNull(pageHost.leftController())).iterator();
                        Object found;
                        AnnotationController candidate;
                        // Skips closed controllers, the current one, and any whose documentKey
                        // differs from the document key; found is null if the iterator runs out.
                        // For example, candidates [current, other pane on the same key] yield the
                        // other pane.
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            candidate = (AnnotationController) found;
                        } while (candidate.closed || candidate == current
                                || !rh2.b(candidate.documentKey, document.key()));
                        AnnotationController match = (AnnotationController) found;
                        if (match != null) {
                            // Brings the matching pane's side forward, LEFT if it is the left
                            // controller and RIGHT otherwise, then jumps there instead of opening
                            // a new copy.
                            pageHost.showSide(match == pageHost.leftController() ? PaneSide.LEFT : right);
                            match.jumpTo(jump);
                        } else {
                            boolean isRight;
                            if (current == pageHost.rightController()) {
                                isRight = true;
                            } else {
                                isRight = false;
                            }
                            // Decides whether to open on the right. With beside, that happens when
                            // current is not the right pane; without beside, only when current is
                            // the right pane. For example, current on the left with beside true
                            // opens on the right, and current on the right with beside false also
                            // opens on the right.
                            if (beside) {
                                if (!isRight) {
                                    flag = true;
                                }
                            } else {
                                flag = isRight;
                            }
                            // Parked before opening. Each path below either keeps it or resets it
                            // to null when the document did not open where expected.
                            PendingJump.pending = jump;
                            RecentDocuments recent = RecentDocuments.instance;
                            RecentDocuments.add(document);
                            if (flag) {
                                pageHost.openOnRight(document);
                                // After openOnRight, checks that an open right controller now
                                // holds this document key. If it does not, the parked jump is
                                // dropped; if it does, the right side is shown.
                                AnnotationController rightController = pageHost.rightController();
                                String opened;
                                if (rightController != null) {
                                    if (rightController.closed) {
                                        rightController = null;
                                    }
                                    if (rightController != null) {
                                        opened = rightController.documentKey;
                                    } else {
                                        opened = null;
                                    }
                                } else {
                                    opened = null;
                                }
                                if (!rh2.b(opened, document.key())) {
                                    PendingJump.pending = null;
                                } else {
                                    pageHost.showSide(right);
                                }
                            } else if (callbacks != null) {
                                // Opening in the current pane goes through onOpenFile with reason
                                // RELATED. With no callbacks, the parked jump is dropped and
                                // nothing opens.
                                LastOpen.reason = reason;
                                callbacks.onOpenFile.invoke(document);
                            } else {
                                PendingJump.pending = null;
                            }
                        }
                    } else {
                        // Without a remote path, or without callbacks, this path does nothing
                        // beyond the analytics event and the cleared selection.
                        String remotePath = document.remotePath;
                        if (remotePath != null) {
                            LastOpen.reason = reason;
                            if (callbacks != null) {
                                // The second argument is true only when beside was requested and
                                // the host can split; otherwise it is flag, which stays false on
                                // this path.
                                callbacks.onOpenRemote.invoke(remotePath, beside && pageHost.canSplit() ? true : flag);
                            }
                        }
                    }
                    return ca7.a;
                }
            case 13:
                {
                    PageHost pageHost = (PageHost) this.first;
                    MutableStateBox firstState = (MutableStateBox) this.fourth;
                    MutableStateBox secondState = (MutableStateBox) this.second;
                    MutableStateBox thirdState = (MutableStateBox) this.third;
                    androidx.compose.animation.core.Animatable $this$animateToHideOrShow = (androidx.compose.animation.core.Animatable) receiver;
                    AnnotationController it = (AnnotationController) argument;
                    // Both arguments are null-checked via getClass before any state is read.
                    $this$animateToHideOrShow.getClass();
                    it.getClass();
                    boolean editing = it.isEditing();
                    boolean selecting = it.textSelection.isActive();
                    // busy is true while the controller is editing or has an active text
                    // selection.
                    boolean busy = editing || selecting ? true : flag;
                    boolean firstValue = (Boolean) firstState.getValue();
                    boolean secondValue = (Boolean) secondState.getValue();
                    boolean thirdValue = (Boolean) thirdState.getValue();
                    // Hides the host only when the first state is true, the other two are false
                    // and the controller is not busy. Both the observable hiddenState and the
                    // plain hidden field are set, and this branch never sets them back to false.
                    if (firstValue && !secondValue && !busy && !thirdValue) {
                        pageHost.hiddenState.setValue(Boolean.TRUE);
                        pageHost.hidden = true;
                    }
                    return ca7.a;
                }
            case 14:
                {
                    List renames = (List) this.first;
                    RenameModel renameModel = (RenameModel) this.second;
                    CoroutineOwner coroutineOwner = (CoroutineOwner) this.third;
                    LambdaContent content = (LambdaContent) this.fourth;
                    ComposeScope $this$ComposeRenames = (ComposeScope) receiver;
                    ((Integer) argument).intValue();
                    // Delegates to Renames with the list, model, owner and content.
                    RenamesKt.Renames(renames, renameModel, coroutineOwner, content, $this$ComposeRenames.getComposer(),
                            ChangedFlags.update(3137));
                    return ca7.a;
                }
            case 15:
                {
                    CoroutineOwner coroutineOwner = (CoroutineOwner) this.first;
                    PageHost pageHost = (PageHost) this.second;
                    OpenCallbacks callbacks = (OpenCallbacks) this.third;
                    HighlightStyle highlightStyle = (HighlightStyle) this.fourth;
                    ComposeScope $this$composeHighlightDrawFunction = (ComposeScope) receiver;
                    ((Integer) argument).intValue();
                    // Delegates to HighlightLayer with the owner, host, callbacks and style.
                    HighlightLayerKt.HighlightLayer(coroutineOwner, pageHost, callbacks, highlightStyle,
                            $this$composeHighlightDrawFunction.getComposer(), ChangedFlags.update(4161));
                    return ca7.a;
                }
            case 16:
                {
                    DrawFunction drawFunction = (DrawFunction) this.first;
                    CMapCollector cMapCollector = (CMapCollector) this.second;
                    PageBlockContent pageBlockContent = (PageBlockContent) this.third;
                    MutableStateBox layoutState = (MutableStateBox) this.fourth;
                    InputSample $this$composeSelectionDrawFunction = (InputSample) receiver;
                    PackedOffset offsetArgument = (PackedOffset) argument;
                    ca7 unit = ca7.a;
                    $this$composeSelectionDrawFunction.getClass();
                    int defaultFlags = 0;
                    // Does nothing until a text layout has been stored in layoutState.
                    nq6 layout = (nq6) layoutState.getValue();
                    if (layout != null) {
                        long position = $this$composeSelectionDrawFunction.position;
                        // Maps the pointer position to a character offset, then to a packed long
                        // from k. The code reads the high 32 bits as a start and the low 32 bits
                        // as an end.
                        int offset = layout.b.g(position);
                        long boundary = layout.k(offset);
                        int startOffset = cMapCollector.startOffset;
                        SelectionRange selectionRange;
                        // The selection spans from the anchor startOffset to the pointer. For
                        // example, anchor 10 and pointer offset 25 give 10 to low(k(25)), while
                        // pointer 4 gives high(k(4)) to low(k(10)).
                        if (offset >= startOffset) {
                            int emptyRange = TextRanges.emptyRange;
                            selectionRange = new SelectionRange(pageBlockContent, startOffset, (int) (boundary & 0xffffffffL));
                        } else {
                            int emptyRange = TextRanges.emptyRange;
                            int end = (int) (layout.k(startOffset) & 0xffffffffL);
                            selectionRange = new SelectionRange(pageBlockContent, (int) (boundary >> 32), end);
                        }
                        // Hands the computed range to the callback. A missing layout skips this
                        // call.
                        drawFunction.invoke(selectionRange);
                    }
                    return unit;
                }
            case 17:
                {
                    List books = (List) this.first;
                    DrawFunction firstCallback = (DrawFunction) this.second;
                    DrawFunction secondCallback = (DrawFunction) this.third;
                    nv1 action = (nv1) this.fourth;
                    ComposeScope $this$ComposeBookListContent = (ComposeScope) receiver;
                    ((Integer) argument).intValue();
                    // Delegates to BookListContent with the books and the three callbacks.
                    ListComposablesKt.BookListContent(books, firstCallback, secondCallback, action,
                            $this$ComposeBookListContent.getComposer(), ChangedFlags.update(3073));
                    return ca7.a;
                }
            case 18:
                {
                    DrawFunction onEdit = (DrawFunction) this.first;
                    EditAction editAction = (EditAction) this.second;
                    List items = (List) this.third;
                    nv1 onDone = (nv1) this.fourth;
                    ComposeScope $this$ComposeEditAction = (ComposeScope) receiver;
                    int changed = (Integer) argument;
                    if ($this$ComposeEditAction.shouldCompose(changed & 1, (changed & 3) != 2)) {
                        // Without onEdit, an empty group with its own key is opened and closed, so
                        // no item is emitted.
                        if (onEdit != null) {
                            $this$ComposeEditAction.startGroup(468356685);
                            EditIcon icon = editAction.icon;
                            // The action is rebuilt when onEdit, the items instance or onDone
                            // changes.
                            boolean inputsChanged = $this$ComposeEditAction.isChanged(onEdit)
                                    | $this$ComposeEditAction.isInstanceChanged(items)
                                    | $this$ComposeEditAction.isChanged(onDone);
                            Object action = $this$ComposeEditAction.nextSlot();
                            if (inputsChanged || action == Composers.EMPTY) {
                                action = new EditListAction(onEdit, items, onDone, 14);
                                $this$ComposeEditAction.updateSlot(action);
                            }
                            EditActionKt.EditActionItem(icon, (nv1) action, $this$ComposeEditAction.getComposer(), 0);
                            $this$ComposeEditAction.endGroup(false);
                        } else {
                            $this$ComposeEditAction.startGroup(468485459);
                            $this$ComposeEditAction.endGroup(false);
                        }
                    } else {
                        $this$ComposeEditAction.skipGroup();
                    }
                    return ca7.a;
                }
            case 19:
                {
                    AnnotationController controller = (AnnotationController) this.first;
                    StoredHighlight storedHighlight = (StoredHighlight) this.second;
                    nv1 primaryAction = (nv1) this.third;
                    nv1 secondaryAction = (nv1) this.fourth;
                    ComposeScope $this$ComposeReferenceToolbar = (ComposeScope) receiver;
                    ((Integer) argument).intValue();
                    // Delegates to ReferenceToolbar with the controller, highlight and both
                    // actions.
                    ListComposablesKt.ReferenceToolbar(controller, storedHighlight, primaryAction, secondaryAction,
                            $this$ComposeReferenceToolbar.getComposer(), ChangedFlags.update(3145));
                    return ca7.a;
                }
            case 20:
                {
                    PageState pageState = (PageState) this.second;
                    String firstText = (String) this.first;
                    String secondText = (String) this.third;
                    CoroutineOwner coroutineOwner = (CoroutineOwner) this.fourth;
                    ComposeScope $this$showInlineDownloadButton = (ComposeScope) receiver;
                    ((Integer) argument).intValue();
                    // Reads the page state from second and the texts from first and third, the
                    // layout the kind-20 constructor stores.
                    InlineDownloadKt.InlineDownloadButton(pageState, firstText, secondText, coroutineOwner,
                            $this$showInlineDownloadButton.getComposer(), ChangedFlags.update(1));
                    return ca7.a;
                }
            case 21:
                {
                    CitationLookup citationLookup = (CitationLookup) this.first;
                    nv1 primaryAction = (nv1) this.second;
                    DrawFunction drawFunction = (DrawFunction) this.third;
                    nv1 secondaryAction = (nv1) this.fourth;
                    ComposeScope $this$ComposeStatsCard = (ComposeScope) receiver;
                    ((Integer) argument).intValue();
                    // Delegates to StatsCard with the lookup, two actions and the callback.
                    CitationCardKt.StatsCard(citationLookup, primaryAction, drawFunction, secondaryAction,
                            $this$ComposeStatsCard.getComposer(), ChangedFlags.update(9));
                    return ca7.a;
                }
            case 22:
                {
                    TextActionTarget target = (TextActionTarget) this.first;
                    TextActionState actionState = (TextActionState) this.second;
                    nv1 primaryAction = (nv1) this.third;
                    nv1 secondaryAction = (nv1) this.fourth;
                    ComposeScope $this$ComposeTextActionButtons = (ComposeScope) receiver;
                    ((Integer) argument).intValue();
                    // Delegates to TextActionButtons with target, state and both actions.
                    TextActionButtonsKt.TextActionButtons(target, actionState, primaryAction, secondaryAction,
                            $this$ComposeTextActionButtons.getComposer(), ChangedFlags.update(65));
                    return ca7.a;
                }
            case 23:
                {
                    ButtonMode mode = (ButtonMode) this.first;
                    nv1 submitAction = (nv1) this.second;
                    ButtonsState buttonsState = (ButtonsState) this.third;
                    nv1 dismissAction = (nv1) this.fourth;
                    ComposeScope $this$ComposeButtons = (ComposeScope) receiver;
                    int changed = (Integer) argument;
                    if ($this$ComposeButtons.shouldCompose(changed & 1, (changed & 3) != 2)) {
                        // SubmitMode is matched by equality and the other modes by type. Any other
                        // mode throws the value built by FormatUtils.v.
                        if (rh2.b(mode, SubmitMode.instance)) {
                            $this$ComposeButtons.startGroup(-227109227);
                            // The submit button's third argument comes from canSubmit().
                            Buttons.plainButton(submitAction, null, buttonsState.canSubmit(), null, null, null,
                                    ButtonContents.submitContent, $this$ComposeButtons, 805306368, 506);
                            $this$ComposeButtons.endGroup(false);
                        } else if (mode instanceof ToggleMode) {
                            $this$ComposeButtons.startGroup(-227103014);
                            boolean stateChanged = $this$ComposeButtons.isInstanceChanged(buttonsState);
                            Object action = $this$ComposeButtons.nextSlot();
                            if (stateChanged || action == Composers.EMPTY) {
                                action = new ButtonsAction(buttonsState, 1);
                                $this$ComposeButtons.updateSlot(action);
                            }
                            // The toggle button's third argument is the negated pending value.
                            // That value must be a non-null Boolean, or unboxing throws.
                            Buttons.plainButton((nv1) action, null, !(Boolean) buttonsState.pendingState.getValue(), null,
                                    null, null, ButtonContents.toggleContent, $this$ComposeButtons, 805306368, 506);
                            $this$ComposeButtons.endGroup(false);
                        } else {
                            if (!(mode instanceof DismissMode)) {
                                throw FormatUtils.v(-227110418, $this$ComposeButtons, false);
                            }
                            $this$ComposeButtons.startGroup(-227096699);
                            Buttons.plainButton(dismissAction, null, false, null, null, null,
                                    ButtonContents.dismissContent, $this$ComposeButtons, 805306368, 510);
                            $this$ComposeButtons.endGroup(false);
                        }
                    } else {
                        $this$ComposeButtons.skipGroup();
                    }
                    return ca7.a;
                }
            default:
                {
                    // Handles every kind not listed above.
                    CardVisibility cardVisibility = (CardVisibility) this.first;
                    nv1 inkAction = (nv1) this.second;
                    nv1 searchAction = (nv1) this.third;
                    nv1 exportAction = (nv1) this.fourth;
                    ComposeScope $this$ComposeCardActions = (ComposeScope) receiver;
                    int changed = (Integer) argument;
                    if ($this$ComposeCardActions.shouldCompose(changed & 1, (changed & 3) != 2)) {
                        // Each card appears only when its visibility flag is set. The else path
                        // opens a differently keyed empty group, and the shared endGroup after
                        // each if closes whichever group was opened.
                        if (cardVisibility.showsInk) {
                            $this$ComposeCardActions.startGroup(406950053);
                            CardActionsKt.CardAction(MathUtils.inkIcon(),
                                    Strings.resource(R.string.library_try_card_ink, $this$ComposeCardActions),
                                    inkAction, $this$ComposeCardActions.getComposer(), 0);
                        } else {
                            $this$ComposeCardActions.startGroup(-269369519);
                        }
                        $this$ComposeCardActions.endGroup(false);
                        // Same pattern for the citation search card, with its own pair of group
                        // keys.
                        if (cardVisibility.showsSearch) {
                            $this$ComposeCardActions.startGroup(406957516);
                            CardActionsKt.CardAction(SearchIcons.citationSearch(),
                                    Strings.resource(R.string.reader_citation_search, $this$ComposeCardActions),
                                    searchAction, $this$ComposeCardActions.getComposer(), 0);
                        } else {
                            $this$ComposeCardActions.startGroup(-269131439);
                        }
                        $this$ComposeCardActions.endGroup(false);
                        // Same pattern for the export card, the last of the three.
                        if (cardVisibility.showsExport) {
                            $this$ComposeCardActions.startGroup(406961676);
                            CardActionsKt.CardAction(CryptoHelper.exportIcon(),
                                    Strings.resource(R.string.library_try_card_export, $this$ComposeCardActions),
                                    exportAction, $this$ComposeCardActions.getComposer(), 0);
                        } else {
                            $this$ComposeCardActions.startGroup(-269002479);
                        }
                        $this$ComposeCardActions.endGroup(false);
                    } else {
                        $this$ComposeCardActions.skipGroup();
                    }
                    return ca7.a;
                }
        }
    }
}
