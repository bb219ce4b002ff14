package unnamed

import com.bradania.mendeley.R
import com.bradania.mendeley.billing.BillingManager
import java.util.Locale
import kotlin.math.ceil

/** What opened the purchase screen; the headline and subline follow it. */
enum class PurchaseSource { SETTINGS, TRIAL_EXPIRED, FIRST_PAPER_READ, LOCAL_IMPORT, SECOND_PAPER, LIBRARY_SYNC, DOWNLOAD }

/** The paper count at which the paywall was opened. */
enum class PaperMilestone { FOURTH }

/** The wording of a paywall opened before any trial: from settings, the second paper or the fourth. */
enum class PaperTab { SETTINGS, SECOND_PAPER, PAPER_FOURTH }

/** Where the account prompt goes when nobody is signed in. */
enum class ButtonPlacement { UNDER_TRIAL, UNDER_PURCHASE_SIGN_IN, BESIDE_RESTORE }

/** What the buy button sells: an upgrade at a discount, or Pro. */
enum class PurchaseKind { UPGRADE, PRO }

/** One section of the purchase screen before a trial: the trial or the buy section. */
enum class TrialChoice { TRIAL, BUY }

/** The order of the trial and buy sections. */
enum class TrialOrder { TRIAL_FIRST, BUY_FIRST }

/** The order used unless the paywall was opened at a paper. */
object OrderConfig {
    @JvmField val defaultOrder = TrialOrder.TRIAL_FIRST
}

/** The subtitle of an upgrade: student, family price, family half price or family 20% off. */
enum class SubtitleKind { STUDENT, FAMILY_PRICE, FAMILY_HALF, FAMILY_TWENTY_PERCENT }

/** Where the app was bought from. */
enum class StoreKind { PLAY, WEB }

/** The section an account prompt belongs to. */
enum class ModalKind { TRIAL, PURCHASE }

/** Whether AI features can run here: ready, once a model is installed, or not at all. */
enum class AiState { READY, NEEDS_MODEL, UNAVAILABLE }

/** The AI row of the feature list: all AI features, or related passages only. */
enum class AiScope { ALL, PASSAGES }

/** The section a sign-in was started from. */
enum class LoginPhase { TRIAL, PAYWALL }

/** A sign-in's answer for the purchase screen: the section it came from and its error, or none. */
class SignInResult(@JvmField val phase: LoginPhase, @JvmField val error: ErrorKind?)

/** The entitlement states the purchase screen names, and the days left of a trial. */
object SimpleStatus {
    @JvmField val notStarted: EntitlementStatus = EntitlementStatus.Free
    @JvmField val purchased: EntitlementStatus = EntitlementStatus.Owned
    @JvmField val expired: EntitlementStatus = EntitlementStatus.Expired

    /** Whole days, rounded up, until the trial of [status] ends. */
    @JvmStatic
    fun daysRemaining(status: EntitlementStatus): Int {
        val left = (status as EntitlementStatus.Trial).endsAt - System.currentTimeMillis()
        return ceil(left / 86_400_000.0).toInt().coerceAtLeast(0)
    }
}

/** The entitlement as the purchase screen reads it. */
object EntitlementStore {
    /** Where the entitlement stands; read in composition, a change recomposes. */
    fun status(): EntitlementStatus = BillingManager.entitlement.status

    /** The key the screen's entitlement refresh restarts on: the account. */
    fun refreshKey(): Any? = BillingManager.accountId()
}

/** The buy option shown: its kind, the tier of an upgrade, and whether a purchase already exists. */
class PurchaseOption(
    @JvmField val kind: PurchaseKind,
    @JvmField val tier: PlanTier?,
    @JvmField val hasExistingPurchase: Boolean,
    @Suppress("UNUSED_PARAMETER") mask: Int,
)

/** The language tag of the lab pages. */
object LabLinks {
    @JvmStatic
    fun tagFor(locale: Locale): String = locale.toLanguageTag()
}

/** The account prompt of the purchase screen. */
object AccountPrompt {
    /** Whether an account is signed in. */
    @JvmStatic
    fun isSignedIn(composer: ComposeScope): Boolean = AccountSession.currentId() != null

    /** Tells that the trial or the web buy needs a signed-in account. */
    @JvmStatic
    fun accountPrompt(
        kind: ModalKind,
        enabled: Boolean,
        modifier: UiModifier?,
        onDismiss: Any?,
        composer: ComposeScope,
        changed: Int,
        defaults: Int,
    ) {
        val text = StringResolver.get(
            if (kind == ModalKind.TRIAL) R.string.purchase_error_trial_needs_sign_in else R.string.purchase_web_buy_needs_sign_in,
            composer
        )
        PurchaseScreenKt.showFooter(text, false, composer, 0, 2)
    }
}
