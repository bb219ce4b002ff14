/*
 * Runs one parameterless action chosen by the kind fixed at construction, casting the bound
 * receiver to the type that kind expects and calling into it. Kinds 0 to 28 each have a case;
 * every other value falls to the default branch, which moves the read-aloud player to the next
 * paragraph. Most branches act only through side effects and return the shared ca7.a value, while
 * kinds 2, 4, 5, 7, 12 and 16 return a computed result. Each case casts the receiver without
 * checking, so the kind and receiver given to the constructor must match or invoke throws a
 * ClassCastException.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.bradania.mendeley.billing.BillingFlags;
import com.bradania.mendeley.billing.BillingManager;

public final class ActionDispatcher2 extends BoundReference implements nv1 {
    /**
     * Selects the branch of invoke. It comes from the last constructor argument and never changes
     * afterwards.
     */
    public final int kind;

    /**
     * Forwards the first six arguments to BoundReference in a different order (i, i2, cls, obj,
     * str, str2) and keeps only i3 here, as the kind.
     */
    public ActionDispatcher2(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.kind = i3;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Key button = Key.BUTTON;
        // i and i1 are the result index and the running counter of the second paragraph search in
        // case 25. i starts at -1 and keeps that value when nothing matches.
        int i = -1;
        int i1 = 0;
        // Holds the candidate sentence while the default branch scans forward.
        Object obj = null;
        // Returned by every branch that finishes only for its side effects.
        ca7 unit = ca7.a;
        switch (kind) {
            case 0:
                // Applies the consent decision waiting in consentState and then clears it. A null
                // state matches neither branch and is only cleared.
                PageLoader pageLoader = (PageLoader) this.receiver;
                TriFunction triFunction = pageLoader.consentLogger;
                DocumentSessionHandler documentSessionHandler = pageLoader.session;
                MutableState2 mutableState2 = pageLoader.consentState;
                ConsentState consentState = (ConsentState) mutableState2.getValue();
                // On granted consent, a mainland user first gets the terms acceptance stored. An
                // empty current key is then filled from the first pending key, and the engine is
                // switched to the own-key source before AGREED is logged.
                if (EqualityUtils.areEqual(consentState, ConsentGranted.INSTANCE)) {
                    if (documentSessionHandler.isMainlandUser()) {
                        SyncCallback syncCallback = (SyncCallback) documentSessionHandler.owner;
                        NetworkInfo accountInfo = (NetworkInfo) ((ContextFactory) documentSessionHandler.store).invoke();
                        String str;
                        if (accountInfo != null) {
                            str = accountInfo.email;
                        } else {
                            str = null;
                        }
                        // A missing account or a missing email is stored as an empty string, so
                        // put always receives a non-null value.
                        if (str == null) {
                            str = "";
                        }
                        syncCallback.put("bradania.ai.ownKey.mainlandTermsAccepted", str);
                        documentSessionHandler.bumpVersion();
                    }
                    // A key that is already set is never replaced by a pending one.
                    if (pageLoader.currentKey().length() == 0) {
                        StoredKey storedKey = (StoredKey) CollectionHelper.firstOrNull(pageLoader.pendingKeys());
                        String str2;
                        if (storedKey != null) {
                            str2 = storedKey.value;
                        } else {
                            str2 = null;
                        }
                        // With no pending keys the current key stays empty, but the engine is
                        // still switched and the event still logged.
                        if (str2 != null) {
                            pageLoader.saveKey(str2);
                        }
                    }
                    documentSessionHandler.setEngine(KeySource.OWN_KEY);
                    triFunction.apply(ConsentEvent.AGREED, pageLoader.currentDocument(), null);
                } else if (consentState instanceof ConsentInUse) {
                    documentSessionHandler.recordConsent(((ConsentInUse) consentState).consent);
                    triFunction.apply(ConsentEvent.IN_USE, pageLoader.currentDocument(), null);
                } else if (consentState != null) {
                    ProviderOptionsSupport.throwNoWhenBranchMatched();
                    return null;
                }
                // Clearing last makes the decision single-use: a repeat invoke finds null and only
                // clears again.
                mutableState2.setValue(null);
                return unit;
            // Dismisses the pending consent decision without applying or logging it.
            case 1:
                ((PageLoader) this.receiver).consentState.setValue(null);
                return unit;
            case 2:
                // Returns a compat wrapper of the view's content capture session on API 29 and
                // above. It returns null below API 29 or when the view has no session. On API 30
                // and above, ViewSupport.prepare runs before the session is read.
                View view = (View) this.receiver;
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewSupport.prepare(view);
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureSession sessionOf = ContentCaptureHelper.sessionOf(view);
                    if (sessionOf != null) {
                        return androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat.toContentCaptureSessionCompat(sessionOf, view);
                    }
                    return null;
                }
                return null;
            case 3:
                ((Runnable) this.receiver).run();
                return unit;
            case 4:
                return Boolean.valueOf(((MainlandChecker) this.receiver).isMainland());
            case 5:
                BillingManager billingManager = (BillingManager) this.receiver;
                // getClass() throws on a null receiver. The receiver is the BillingManager object,
                // whose accountId() gives the active or signed-in account.
                billingManager.getClass();
                return billingManager.accountId();
            case 6:
                ((Delayer) this.receiver).waitFor(2000L);
                return unit;
            case 7:
                return ((Resumable) this.receiver).resume();
            case 8:
                SignInState signInState = (SignInState) this.receiver;
                MutableState2 mutableState22 = signInState.state;
                MutableState2 mutableState23 = signInState.state;
                Receipt receipt = (Receipt) mutableState22.getValue();
                IdleReceipt idleReceipt = IdleReceipt.INSTANCE;
                // A sign-in starts only when the receipt is neither idle nor a SentReceipt. The
                // receipt is set to idle before the launch, so a repeat invoke during the request
                // sees idle and does nothing.
                if (!EqualityUtils.areEqual(receipt, idleReceipt) && !((Receipt) mutableState23.getValue() instanceof SentReceipt)) {
                    mutableState23.setValue(idleReceipt);
                    // Email and code are read now and captured in the request, so later edits to
                    // those states do not change it.
                    SignInRequest signInRequest = new SignInRequest((String) signInState.emailState.getValue(), (String) signInState.codeState.getValue());
                    CoroutineBuilders.launch(signInState.scope, null, null, new SignInCoroutine(signInState, signInRequest, null, 20), 3);
                }
                return unit;
            case 9:
                BillingFlags billingFlags = (BillingFlags) this.receiver;
                // getClass only null-checks the receiver. clear is static, so the instance itself
                // is not otherwise used.
                billingFlags.getClass();
                BillingFlags.clear();
                return unit;
            case 10:
                BillingFlags billingFlags2 = (BillingFlags) this.receiver;
                billingFlags2.getClass();
                MutableState2 mutableState24 = BillingFlags.stage;
                // Stepping back works only from the CODE stage: it returns to EMAIL and resets the
                // code to null. Any other stage is left unchanged.
                if (((AuthStage) mutableState24.getValue()) == AuthStage.CODE) {
                    mutableState24.setValue(AuthStage.EMAIL);
                    BillingFlags.resetCode(null);
                }
                return unit;
            case 11:
                // Recomputes node states from the owner's current LayeredContent. It then empties
                // both tracked sets and clears the dirty flag.
                NodeTracker nodeTracker = (NodeTracker) this.receiver;
                androidx.collection.MutableScatterSet errorCallback = nodeTracker.activeSet;
                androidx.collection.MutableScatterSet errorCallback2 = nodeTracker.attachedSet;
                or1 owner = nodeTracker.owner;
                LayeredContent layeredContent = owner.f();
                NodeState nodeState = NodeState.Inactive;
                // With no content, every node in attachedSet is marked Inactive.
                if (layeredContent == null) {
                    Object[] keys = errorCallback2.elements;
                    long[] jArr = errorCallback2.metadata;
                    int length = jArr.length - 2;
                    // Visits every occupied slot by scanning the control bytes eight at a time.
                    if (length >= 0) {
                        int i2 = 0;
                        while (true) {
                            long j = jArr[i2];
                            if ((~j << 7 & j & -9187201950435737472L) != -9187201950435737472L) {
                                int i3 = 8 - (~(i2 - length) >>> 31);
                                for (int i4 = 0; i4 < i3; i4++) {
                                    if ((j & 255) < 128) {
                                        ((StateNode) keys[(i2 << 3) + i4]).setState(nodeState);
                                    }
                                    j >>= 8;
                                }
                                if (i3 != 8) {
                                    break;
                                }
                            }
                            if (i2 == length) {
                                break;
                            }
                            i2++;
                        }
                    }
                } else if (layeredContent.attached) {
                    // The content is detached first if it is in activeSet. Its state is read only
                    // afterwards, to be handed to ancestors.
                    if (errorCallback.contains(layeredContent)) {
                        layeredContent.onDetach();
                    }
                    NodeState state = layeredContent.getState();
                    // The ancestor walk below starts from the holder and needs it attached, so
                    // Assert.fail stops an unattached one here.
                    if (!layeredContent.holder.attached) {
                        Assert.fail("visitAncestors called on an unattached node");
                    }
                    ChainNode baseHolder = layeredContent.holder;
                    xp2 layoutNode = NodeUtils.parentOf(layeredContent);
                    int i5 = 0;
                    // Climbs from the content's parent toward the root. A layout node's chain is
                    // searched only when its head's aggregate mask has a 5120 bit, and the search
                    // then follows next links.
                    while (layoutNode != null) {
                        if ((((ChainNode) layoutNode.M.head).aggregateMask & 5120) != 0) {
                            for (; baseHolder != null; baseHolder = baseHolder.next) {
                                int ownMask = baseHolder.ownMask;
                                if ((ownMask & 5120) != 0) {
                                    // i5 counts chain nodes with the 1024 bit met so far. While it
                                    // is 0 or 1, a tracked StateNode takes the content's state;
                                    // past that it becomes ActiveParent. For example, if the first
                                    // 1024 node met is itself tracked, i5 is 1 and it gets the
                                    // state.
                                    if ((ownMask & 1024) != 0) {
                                        i5++;
                                    }
                                    if ((baseHolder instanceof StateNode) && errorCallback2.contains(baseHolder)) {
                                        if (i5 <= 1) {
                                            ((StateNode) baseHolder).setState(state);
                                        } else {
                                            ((StateNode) baseHolder).setState(NodeState.ActiveParent);
                                        }
                                        // Removing a reached node from attachedSet keeps it out of
                                        // the Inactive sweep that follows.
                                        errorCallback2.remove(baseHolder);
                                    }
                                }
                            }
                        }
                        // Each step moves to the parent and restarts from the tail of that
                        // parent's chain. A null parent or chain sets baseHolder to null and the
                        // loop ends when no parent is left.
                        layoutNode = layoutNode.w();
                        if (layoutNode != null) {
                            HasDrawCommands hasDrawCommands = layoutNode.M;
                            if (hasDrawCommands != null) {
                                baseHolder = (TailHolder) hasDrawCommands.tail;
                                continue;
                            }
                        }
                        baseHolder = null;
                    }
                    // Tracked nodes the walk did not reach are marked Inactive, using the same
                    // slot scan as the no-content branch.
                    Object[] keys2 = errorCallback2.elements;
                    long[] jArr2 = errorCallback2.metadata;
                    int length2 = jArr2.length - 2;
                    if (length2 >= 0) {
                        int i6 = 0;
                        while (true) {
                            long j2 = jArr2[i6];
                            if ((~j2 << 7 & j2 & -9187201950435737472L) != -9187201950435737472L) {
                                int i7 = 8 - (~(i6 - length2) >>> 31);
                                for (int i8 = 0; i8 < i7; i8++) {
                                    if ((j2 & 255) < 128) {
                                        ((StateNode) keys2[(i6 << 3) + i8]).setState(nodeState);
                                    }
                                    j2 >>= 8;
                                }
                                if (i7 != 8) {
                                    break;
                                }
                            }
                            if (i6 == length2) {
                                break;
                            }
                            i6++;
                        }
                    }
                }
                // owner.c() runs when there is no content, or when the owner's c node ended up
                // Inactive.
                if (owner.f() == null || owner.c.getState() == nodeState) {
                    owner.c();
                }
                // Both sets are cleared whichever branch ran, including when the content exists
                // but is not attached.
                errorCallback.clear();
                errorCallback2.clear();
                nodeTracker.dirty = false;
                return unit;
            case 12:
                return LayeredContent.wrap(((NodeSource) this.receiver).source);
            case 13:
                AnnotationController annotationController = (AnnotationController) this.receiver;
                // When no tools are enabled the filter is left as it is. Otherwise the enabled
                // tools are applied with Key.BUTTON.
                if (!((Collection) annotationController.getEnabledTools()).isEmpty()) {
                    annotationController.setAnnotationFilter(annotationController.getEnabledTools(), button);
                }
                return unit;
            case 14:
                AnnotationController annotationController2 = (AnnotationController) this.receiver;
                // Behaves exactly like case 13.
                if (!((Collection) annotationController2.getEnabledTools()).isEmpty()) {
                    annotationController2.setAnnotationFilter(annotationController2.getEnabledTools(), button);
                }
                return unit;
            case 15:
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.receiver;
                // A launch-triggered sync starts only when the model has started, has documents
                // and is signed in, and when no sync job exists or the last one is inactive. This
                // keeps repeated calls from running two syncs at once.
                if (libraryViewModel.getStarted() && !libraryViewModel.getDocuments().isEmpty() && libraryViewModel.getAccountStore().isSignedIn()) {
                    kotlinx.coroutines.Job jobHandle = libraryViewModel.getSyncJob();
                    if (jobHandle == null || !jobHandle.isActive()) {
                        libraryViewModel.startSync(false, SyncTrigger.LAUNCH);
                    }
                }
                return unit;
            case 16:
                return ((SearchDataSource) this.receiver).fetch();
            case 17:
                ((Refresher) this.receiver).refresh();
                return unit;
            case 18:
                ((PageLoader) this.receiver).reload();
                return unit;
            case 19:
                ((PageLoader) this.receiver).stop();
                return unit;
            case 20:
                ((PageLoader) this.receiver).reload();
                return unit;
            case 21:
                PageLoader pageLoader2 = (PageLoader) this.receiver;
                // The refresh coroutine launches only when both the isLoading flag and the current
                // state say nothing is loading.
                if (!((Boolean) pageLoader2.isLoading.getValue()).booleanValue()) {
                    if (!(pageLoader2.currentState() instanceof Loading)) {
                        CoroutineBuilders.launch(pageLoader2.scope, null, null, new RefreshContinuation(pageLoader2, null, 0), 3);
                    }
                }
                return unit;
            case 22:
                ((PageLoader) this.receiver).reload();
                return unit;
            case 23:
                PageLoader pageLoader3 = (PageLoader) this.receiver;
                // Returns early while loading. Otherwise reload always runs, and the Loading state
                // and the refresh follow only when the session builds an inference config.
                if (pageLoader3.currentState() instanceof Loading) {
                    return unit;
                }
                pageLoader3.reload();
                if (pageLoader3.session.buildInferenceConfig() != null) {
                    // Loading is set before the launch, so a second call made before the coroutine
                    // runs returns at the check above.
                    pageLoader3.setState(Loading.INSTANCE);
                    CoroutineBuilders.launch(pageLoader3.scope, null, null, new RefreshContinuation(pageLoader3, null, 1), 3);
                }
                return unit;
            case 24:
                ((Stoppable) this.receiver).close();
                return unit;
            case 25:
                // Moves to the start of the current paragraph, or, if already there, to the start
                // of the previous one. With paragraphs [0,0,1,1,1] at index 3, the first
                // paragraph-1 entry is 2, which is less than 3, so 2 is selected. At index 2 that
                // test fails; entry 1 belongs to paragraph 0, whose first entry 0 is selected.
                ReadAloudPlayer undoManager = (ReadAloudPlayer) this.receiver;
                ReadAloudSentence readAloudSentence = undoManager.currentEntry();
                if (readAloudSentence == null) {
                    return unit;
                }
                int i9 = readAloudSentence.paragraph;
                List list = undoManager.entries;
                Iterator it = list.iterator();
                int i10 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i10 = -1;
                        break;
                    } else if (((ReadAloudSentence) it.next()).paragraph == i9) {
                        break;
                    } else {
                        i10++;
                    }
                }
                Integer num2 = Integer.valueOf(i10);
                if (num2.intValue() < 0) {
                    num2 = null;
                }
                // When no entry shares the paragraph, the sentence's own index is used, and
                // control falls through to the previous-paragraph path.
                int intValue = num2 != null ? num2.intValue() : readAloudSentence.index;
                if (intValue < readAloudSentence.index) {
                    undoManager.select(intValue);
                    return unit;
                }
                // At the first entry intValue - 1 is -1, getOrNull returns null and nothing is
                // selected.
                ReadAloudSentence readAloudSentence2 = (ReadAloudSentence) CollectionHelper.getOrNull(intValue - 1, list);
                if (readAloudSentence2 == null) {
                    return unit;
                }
                for (ReadAloudSentence sentence : (List<ReadAloudSentence>) list) {
                    if (sentence.paragraph == readAloudSentence2.paragraph) {
                        i = i1;
                        break;
                    }
                    i1++;
                }
                // readAloudSentence2 is taken from this same list, so the search always finds a
                // match and i is a valid position.
                undoManager.select(i);
                return unit;
            case 26:
                ReadAloudPlayer undoManager2 = (ReadAloudPlayer) this.receiver;
                ReadAloudSentence readAloudSentence3 = undoManager2.currentEntry();
                if (readAloudSentence3 == null) {
                    return unit;
                }
                // Steps back one sentence. At index 0 the target -1 fails the range check and
                // nothing happens.
                int i13 = readAloudSentence3.index - 1;
                if (i13 >= 0 && i13 < undoManager2.entries.size()) {
                    undoManager2.select(i13);
                }
                return unit;
            case 27:
                ReadAloudPlayer undoManager3 = (ReadAloudPlayer) this.receiver;
                // Mode ordinal 0 does nothing, 1 stops playback and marks it paused, and 2
                // re-selects the current sentence. Higher ordinals have no branch.
                int ordinal = undoManager3.mode().ordinal();
                if (ordinal == 0) {
                    return unit;
                }
                if (ordinal == 1) {
                    undoManager3.pendingEntry = null;
                    PlaybackController playbackController = undoManager3.playback;
                    // Track, position and pending ticker callbacks are cleared before stopping, so
                    // no tick fires after the pause. mediaPlayer.stop is called only while
                    // playing.
                    playbackController.track = null;
                    playbackController.position = null;
                    playbackController.handler.removeCallbacks(playbackController.ticker);
                    if (playbackController.playing) {
                        playbackController.mediaPlayer.stop();
                    }
                    PlaybackState playbackState = PlaybackState.PAUSED;
                    undoManager3.modeState.setValue(playbackState);
                    return unit;
                } else if (ordinal == 2) {
                    ReadAloudSentence readAloudSentence4 = undoManager3.currentEntry();
                    if (readAloudSentence4 == null) {
                        return unit;
                    }
                    undoManager3.select(readAloudSentence4.index);
                    return unit;
                } else {
                    ProviderOptionsSupport.throwNoWhenBranchMatched();
                    return null;
                }
            case 28:
                ReadAloudPlayer undoManager4 = (ReadAloudPlayer) this.receiver;
                ReadAloudSentence readAloudSentence5 = undoManager4.currentEntry();
                if (readAloudSentence5 == null) {
                    return unit;
                }
                // Steps forward one sentence. Past the last entry the range check fails and
                // nothing happens.
                int i14 = readAloudSentence5.index + 1;
                if (i14 >= 0 && i14 < undoManager4.entries.size()) {
                    undoManager4.select(i14);
                }
                return unit;
            default:
                // Selects the first later sentence whose paragraph number is greater than the
                // current one. In the last paragraph none exists and nothing is selected.
                ReadAloudPlayer undoManager5 = (ReadAloudPlayer) this.receiver;
                ReadAloudSentence readAloudSentence6 = undoManager5.currentEntry();
                if (readAloudSentence6 == null) {
                    return unit;
                }
                // drop(index + 1) starts the search just after the current sentence. For example,
                // index 4 begins at list position 5.
                Iterator it3 = CollectionHelper.drop(undoManager5.entries, readAloudSentence6.index + 1).iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it3.next();
                    if (((ReadAloudSentence) obj).paragraph > readAloudSentence6.paragraph) {
                        break;
                    }
                }
                ReadAloudSentence readAloudSentence7 = (ReadAloudSentence) obj;
                if (readAloudSentence7 != null) {
                    undoManager5.select(readAloudSentence7.index);
                    return unit;
                }
                return unit;
        }
    }
}
