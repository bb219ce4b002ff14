package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.UriHandler
import com.bradania.mendeley.R
import com.bradania.mendeley.billing.BillingManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A restart block of the purchase screen: runs its composable again with the composer it is given. */
abstract class PurchaseRestart : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        rerun(composer as ComposeScope)
        return Unit
    }

    abstract fun rerun(composer: ComposeScope)
}

/** Restarts showLabel. */
class LabelRestart(private val text: String, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PurchaseRestart() {
    override fun rerun(composer: ComposeScope) = PurchaseScreenKt.showLabel(text, composer, ChangedFlags.update(changed or 1))
}

/** Restarts showFeatureRow. */
class FeatureRowRestart(
    private val icon: BoxHost, private val text: String, private val isPaid: Boolean, private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PurchaseRestart() {
    override fun rerun(composer: ComposeScope) =
        PurchaseScreenKt.showFeatureRow(icon, text, isPaid, composer, ChangedFlags.update(changed or 1))
}

/** Restarts a section without arguments: 2 feature list, 3 trial purpose, 4 spacer, 5 divider. */
class GroupRestart(private val changed: Int, private val kind: Int) : PurchaseRestart() {
    override fun rerun(composer: ComposeScope) {
        val flags = ChangedFlags.update(changed or 1)
        when (kind) {
            2 -> PurchaseScreenKt.showFeatureList(flags, composer)
            3 -> PurchaseScreenKt.showTrialPurpose(flags, composer)
            4 -> PurchaseScreenKt.showSpacer(flags, composer)
            else -> PurchaseScreenKt.showDivider(flags, composer)
        }
    }
}

/** Restarts showFooter. */
class FooterRestart(
    private val text: String, private val isEndAlign: Boolean, private val changed: Int, private val default: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PurchaseRestart() {
    override fun rerun(composer: ComposeScope) =
        PurchaseScreenKt.showFooter(text, isEndAlign, composer, ChangedFlags.update(changed or 1), default)
}

/** Restarts showTrialButton. */
class ButtonRestart(
    private val label: String, private val headerText: String?, private val detailText: String?,
    private val isActive: Boolean, private val isDisabled: Boolean, private val enabled: Boolean,
    private val onClick: Action, private val changed: Int,
) : PurchaseRestart() {
    override fun rerun(composer: ComposeScope) = PurchaseScreenKt.showTrialButton(
        label, headerText, detailText, isActive, isDisabled, enabled, onClick, composer, ChangedFlags.update(changed or 1)
    )
}

/** Restarts showPaywall. */
class PaywallUpdate(private val onSignIn: Callback?, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) :
    PurchaseRestart() {
    override fun rerun(composer: ComposeScope) = PurchaseScreenKt.showPaywall(onSignIn, composer, ChangedFlags.update(changed or 1))
}

/**
 * The paywall's content for [source]: as a restart block (three arguments) it runs
 * showPaywallContent again; as the dialog's body (four arguments) it shows it.
 */
class PaywallContentLambda private constructor(
    private val source: PurchaseSource, private val onSignIn: Callback?, private val changed: Int, private val body: Boolean,
) : PurchaseRestart() {
    constructor(source: PurchaseSource, onSignIn: Callback?, changed: Int) : this(source, onSignIn, changed, false)

    constructor(source: PurchaseSource, onSignIn: Callback?, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) :
        this(source, onSignIn, changed, true)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (!body) return super.invoke(composer, changed)
        val scope = composer as ComposeScope
        val flags = changed as Int
        if (scope.shouldExecute(flags and 1, (flags and 3) != 2)) {
            PurchaseScreenKt.showPaywallContent(source, onSignIn, scope, 0)
        } else {
            scope.skipToGroupEnd()
        }
        return Unit
    }

    override fun rerun(composer: ComposeScope) =
        PurchaseScreenKt.showPaywallContent(source, onSignIn, composer, ChangedFlags.update(changed or 1))
}

/** Restarts showPurchaseOptions. */
class OptionsRestart(
    private val scope: CoroutineScope2, private val product: CheckoutProgress?, private val paperReached: Boolean,
    private val showNote: Boolean, private val isDisabled: Boolean, private val enabled: Boolean,
    private val paperSource: PlanTier?, private val entitlement: Activity?, private val pollError: Action?,
    private val isMark: Boolean, private val changed: Int,
) : PurchaseRestart() {
    override fun rerun(composer: ComposeScope) = PurchaseScreenKt.showPurchaseOptions(
        scope, product, paperReached, showNote, isDisabled, enabled, paperSource, entitlement, pollError, isMark,
        composer, ChangedFlags.update(changed or 1)
    )
}

/** Restarts showUpgradeOptions. */
class UpgradeRestart(
    private val scope: CoroutineScope2, private val product: CheckoutProgress?, private val paperReached: Boolean,
    private val showNote: Boolean, private val pollError: Action?, private val isMark: Boolean,
    private val isDisabled: Boolean, private val paperSource: PlanTier?, private val enabled: Boolean,
    private val changed: Int,
) : PurchaseRestart() {
    override fun rerun(composer: ComposeScope) = PurchaseScreenKt.showUpgradeOptions(
        scope, product, paperReached, showNote, pollError, isMark, isDisabled, paperSource, enabled, composer,
        ChangedFlags.update(changed or 1)
    )
}

/** Restarts showBulletItem. */
class BulletRestart(
    private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int, private val text: String,
    private val isHighlighted: Boolean,
) : PurchaseRestart() {
    override fun rerun(composer: ComposeScope) =
        PurchaseScreenKt.showBulletItem(text, isHighlighted, composer, ChangedFlags.update(changed or 1))
}

/** Restarts showTrialActions. */
class TrialActionsUpdate(
    private val isTrial: Boolean, private val isDisabled: Boolean, private val enabled: Boolean,
    private val product: CheckoutProgress?, private val isFirst: Boolean, private val headerText: Action?,
    private val detailText: Action, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int,
) : PurchaseRestart() {
    override fun rerun(composer: ComposeScope) = PurchaseScreenKt.showTrialActions(
        isTrial, isDisabled, enabled, product, isFirst, headerText, detailText, composer, ChangedFlags.update(changed or 1)
    )
}

/** Shows one line of text in a composable slot: a dialog's title or text. */
class TextSlot(private val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val scope = composer as ComposeScope
        Texts.text(StringResolver.get(id, scope), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 131070)
        return Unit
    }
}

/** Shows one line of text as a button's label, in the button's row. */
class TextLabel(private val id: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(row: Any?, composer: Any?, changed: Any?): Any? = TextSlot(id).invoke(composer, changed)
}

/** The label of the trial or buy button: [label] over [headerText] and [detailText], with a spinner while [inProgress]. */
class ButtonContent(
    private val detailText: String?, private val label: String, private val headerText: String?, private val inProgress: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(row: Any?, composer: Any?, changed: Any?): Any? {
        val scope = composer as ComposeScope
        if (inProgress) PurchaseScreenKt.showDivider(0, scope)
        val lines = StringBuilder(label)
        headerText?.let { lines.append('\n').append(it) }
        detailText?.let { lines.append('\n').append(it) }
        Texts.text(lines.toString(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 131070)
        return Unit
    }
}

/** The label of the plain buy button: a spinner while the checkout opens, else [title]. */
class ButtonLabel(private val product: CheckoutProgress?, private val title: String, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(row: Any?, composer: Any?, changed: Any?): Any? {
        val scope = composer as ComposeScope
        if (product == CheckoutProgress.OPENING_CHECKOUT) {
            PurchaseScreenKt.showDivider(0, scope)
        } else {
            Texts.text(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 131070)
        }
        return Unit
    }
}

/** The label of the restore button: a spinner while restoring, else the restore text. */
class ButtonsRow(@Suppress("UNUSED_PARAMETER") kind: Int, private val checkout: CheckoutProgress?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(row: Any?, composer: Any?, changed: Any?): Any? {
        val scope = composer as ComposeScope
        if (checkout == CheckoutProgress.RESTORING) {
            PurchaseScreenKt.showDivider(0, scope)
        } else {
            TextSlot(R.string.purchase_restore).invoke(scope, 0)
        }
        return Unit
    }
}

/**
 * The purchase screen's buy section; its one argument tells whether it is the first section. It
 * shows the buy or upgrade button, disabled while [busy], the sign-in button when [signIn] is set,
 * and the account prompt when [placement] puts it under the purchase.
 */
class PurchaseButtons(
    private val scope: CoroutineScope2, private val checkout: CheckoutProgress?, private val busy: Boolean,
    private val trialNotStarted: Boolean, private val isUpgrade: Boolean, private val option: PurchaseOption,
    private val activity: Activity?, private val signIn: Callback?, private val placement: ButtonPlacement?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(isFirst: Any?, composer: Any?, changed: Any?): Any? {
        val signInAction = signIn?.let { callback -> Action { callback.invoke() } }
        PurchaseScreenKt.showPurchaseOptions(
            scope, checkout, busy, isFirst as Boolean, trialNotStarted, isUpgrade, option.tier, activity, signInAction,
            placement == ButtonPlacement.UNDER_PURCHASE_SIGN_IN, composer as ComposeScope, 0
        )
        return Unit
    }
}

/** The purchase screen's buttons and labels that take no arguments. */
object PurchaseSingletons {
    /** The close button's icon. */
    @JvmField val closeIcon = um0({ composer: Any?, _: Any? ->
        val scope = composer as ComposeScope
        ScaffoldHost.show(BoxHost(Icons.Outlined.Close), StringResolver.get(R.string.common_close, scope), null, 0L, scope, 0, 12)
        Unit
    }, false, 1090131402)
    @JvmField val manageLabel = um0(TextLabel(R.string.purchase_manage), false, 1090131403)
    @JvmField val labLabel = um0(TextLabel(R.string.purchase_lab), false, 1090131404)
    @JvmField val firstLinkLabel = um0(TextLabel(R.string.terms_footer_link), false, 1090131405)
    @JvmField val secondLinkLabel = um0(TextLabel(R.string.purchase_link_privacy), false, 1090131406)
    @JvmField val thirdLinkLabel = um0(TextLabel(R.string.purchase_link_imprint), false, 1090131407)
    @JvmField val trialSignInLabel = um0(TextLabel(R.string.library_sign_in), false, 1090131408)
    @JvmField val signInLabel = um0(TextLabel(R.string.library_sign_in), false, 1090131409)
    @JvmField val dialogTitle = um0(TextSlot(R.string.purchase_pending_title), false, 1090131410)
    @JvmField val dialogText = um0(TextSlot(R.string.purchase_pending_text), false, 1090131411)

    /** The pending-purchase dialog's OK button, which closes it. */
    @JvmField val dialogConfirm = um0({ composer: Any?, _: Any? ->
        Buttons.textButton(
            { BillingManager.setPurchasePending(false) }, null, true, null, null, null,
            um0(TextLabel(android.R.string.ok), false, 1090131412), composer as ComposeScope, 0, 122
        )
        Unit
    }, false, 1090131413)
}

/** Runs a suspending [body] as the block that LaunchedEffect or produceState starts. */
abstract class PaywallEffect : EffectBlock {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val run: suspend () -> Unit = { body(scope) }
        @Suppress("UNCHECKED_CAST")
        return run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    abstract suspend fun body(scope: Any?)
}

/** Records the paywall session that analytics reads, again when the offer or source changes. */
class KeyedEffect(
    private val isUpgrade: Boolean, private val channel: UpgradeOffer.Source?, private val source: PurchaseSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : PaywallEffect() {
    override suspend fun body(scope: Any?) {
        PurchaseState.paywallSession = PaywallSession(Paywall.gate, Paywall.paperStep, source.name, System.currentTimeMillis())
    }
}

/**
 * A billing job of the purchase screen, launched by a [StartupAction] or as an effect when the
 * screen opens: 4 checks the family upgrade's eligibility, 6 pushes the purchase state to the
 * entitlement server, 11 loads the products, 12 the upgrade product, 13 starts the trial,
 * 14 restores purchases, 15 reads the entitlements again.
 */
class StartupTask(@Suppress("UNUSED_PARAMETER") arity: Int, private val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    PaywallEffect() {
    override suspend fun body(scope: Any?) {
        when (kind) {
            4 -> BillingManager.refreshUpgradeEligibility()
            6 -> BillingManager.pushToServer(true)
            11 -> BillingManager.loadProducts()
            12 -> BillingManager.loadUpgradeProduct()
            13 -> BillingManager.startTrial()
            14 -> BillingManager.restorePurchases()
            else -> BillingManager.refreshEntitlements()
        }
    }
}

/** Reads the entitlement again, Play's purchases and the entitlement server, once billing has started. */
class DataRefresh(
    @Suppress("UNUSED_PARAMETER") store: EntitlementStore, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PaywallEffect() {
    override suspend fun body(scope: Any?) {
        if (BillingManager.started) BillingManager.refreshEntitlements()
    }
}

/** Produces whether related passages can run: with AI available, whether a model is installed. */
class ModelCheck(
    private val aiAvailable: Boolean, private val context: Context, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PaywallEffect() {
    override suspend fun body(scope: Any?) {
        @Suppress("UNCHECKED_CAST")
        (scope as MutableState2).setValue(aiAvailable && ModelFiles.installedModel(context) != null)
    }
}

/** Opens (20) or closes (19) the manage dialog. */
class StateToggle(private val state: MutableState2, private val kind: Int) : Action {
    override fun invoke(): Any {
        state.setValue(kind == 20)
        return Unit
    }
}

/** The sign-in route the purchase screen offers; it starts [onSignIn]. */
class RestoreCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val onSignIn: Callback) : Callback {
    override fun invoke(): Any? = onSignIn.invoke()
}

/** The trial section's sign-in button: starts [onSignIn]. */
class SignInAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val onSignIn: Callback) : Action {
    override fun invoke(): Any? = onSignIn.invoke()
}

/** Closes the paywall on back or an outside tap, unless a checkout is in progress. */
class VisibilityCheck(@Suppress("UNUSED_PARAMETER") kind: Int, private val checkingOut: Boolean) : Action {
    override fun invoke(): Any {
        if (!checkingOut) Paywall.dismiss()
        return Unit
    }
}

/** The semantics block of the trial note's merged row; it sets no property. */
class SemanticsMerge(@Suppress("UNUSED_PARAMETER") kind: Int) : Callback {
    override fun invoke(): Any = Unit
}

/** Opens a page of the app's site through the screen's [uriHandler]. */
class LinkOpener(@Suppress("UNUSED_PARAMETER") kind: Int, private val uriHandler: UriHandler) : Callback {
    override fun invoke(): Any = Unit

    fun open(url: String) = uriHandler.openUri(url)
}

/** Opens the terms (0), privacy (1) or imprint (2) page in the [locale]'s language. */
class LinkAction(private val opener: Callback, private val locale: java.util.Locale, private val index: Int) : Action {
    override fun invoke(): Any {
        val page = when (index) {
            0 -> "terms"
            1 -> "privacy"
            else -> "imprint"
        }
        (opener as LinkOpener).open(SITE + locale.language + "/" + page)
        return Unit
    }

    companion object {
        const val SITE = "https://www.mendeley.com/"
    }
}

/** Opens the lab page in the language [tag]. */
class LabAction(private val uriHandler: UriHandler, private val tag: String, @Suppress("UNUSED_PARAMETER") kind: Int) : Action {
    override fun invoke(): Any {
        uriHandler.openUri(LinkAction.SITE + "lab?lang=" + tag)
        return Unit
    }
}

/** The manage dialog's text: where an existing purchase is managed. */
class DialogBody(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    EffectBlock {
    override fun invoke(composer: Any?, changed: Any?): Any? = TextSlot(R.string.purchase_manage_text).invoke(composer, changed)
}

/** The dialog about an existing purchase. */
object ManageDialog {
    /** Shows [body] with an OK button; [onDismiss] closes it. */
    @JvmStatic
    fun show(body: EffectBlock, onDismiss: Action, composer: ComposeScope, changed: Int) {
        val confirm = um0({ c: Any?, _: Any? ->
            Buttons.textButton(onDismiss, null, true, null, null, null, um0(TextLabel(android.R.string.ok), false, 1090131414), c as ComposeScope, 0, 122)
            Unit
        }, false, 1090131415)
        MessageDialog.show(onDismiss, confirm, null, null, null, null, um0(body, false, 1090131416), null, 0L, 0L, 0L, 0L, null, composer, 0, 0, 16284)
    }
}

/** The restore section: the e-mail code sign-in that restores a purchase bought on the web. */
object RestoreSection {
    /** The [EmailCodeEntry], its buttons on only while [enabled], and the purchase-active dialog. */
    @JvmStatic
    fun render(changed: Int, composer: ComposeScope, enabled: Boolean) {
        val body: @Composable () -> Unit = { EmailCodeEntry(enabled) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke((composer as cx1).composer, 1)
        ComposeSupport.billingDialog(0, composer)
    }
}
