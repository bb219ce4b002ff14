/*
 * Declares twelve shared um0 constants, two dialog builders and a font resolver. consentDialog
 * keeps a coroutine scope, the entered text, a busy flag and a consent status in slots read from
 * the composer. It builds submit and dismiss actions over them and hands three um0 parts to
 * MessageDialog.show. billingDialog shows a dialog only while BillingManager.purchaseActive holds
 * true. resolveFont turns a FontSpec into a ResolvedFont with a half-point size and an emphasis.
 */
package unnamed;

import com.bradania.mendeley.billing.BillingManager;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class ComposeSupport {
    public static final um0 lambdaKeyA;
    public static final um0 lambdaKeyB;
    public static final um0 lambdaKeyC;
    public static final um0 lambdaKeyD;
    public static final um0 lambdaKeyE;
    public static final um0 lambdaKeyF;
    public static final um0 lambdaKeyG;
    public static final um0 lambdaKeyH;
    public static final um0 lambdaKeyI;
    public static final um0 lambdaKeyJ;
    public static final um0 lambdaKeyK;
    public static final um0 lambdaKeyL;

    static {
        // Each constant is built once when the class loads, pairing a content object with false
        // and a fixed int key.
        lambdaKeyA = new um0(new ScreenContent(6), false, 1823134841);
        lambdaKeyB = new um0(new ScreenContent(9), false, 312763426);
        lambdaKeyC = new um0(new PanelContent(29), false, 1342155952);
        lambdaKeyD = new um0(new SharedContent(0), false, -1575664039);
        lambdaKeyE = new um0(new ScreenContent(10), false, 192376987);
        lambdaKeyF = new um0(new ScreenContent(11), false, -973686702);
        lambdaKeyG = new um0(new ScreenContent(12), false, -351714207);
        lambdaKeyH = new um0(new ScreenContent(13), false, -253334710);
        lambdaKeyI = new um0(new ScreenContent(7), false, -1877097331);
        lambdaKeyJ = new um0(new ScreenContent(8), false, 695867279);
        lambdaKeyK = new um0(new PanelContent(27), false, -1051782252);
        lambdaKeyL = new um0(new PanelContent(28), false, 234700053);
    }

    /**
     * onSubmit and onDismiss must be non-null, since getClass on them throws NullPointerException
     * otherwise. When R returns false, U is called and no dialog parts are built. On either path,
     * if a restart scope exists, it gets a DialogRestarter holding the caller's original
     * arguments.
     */
    public static final void consentDialog(dw1 onSubmit, nv1 onDismiss, cx1 composer, int changed) {
        onSubmit.getClass();
        onDismiss.getClass();
        composer.d0(-437766621);
        // dirty ORs 4 into changed when f reports onSubmit as changed, and 2 otherwise. For
        // example, changed 0 with a changed onSubmit gives dirty 4, which later forces the submit
        // action to be rebuilt.
        int dirty = changed | (composer.f(onSubmit) ? 4 : 2);
        boolean fallback = false;
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            // Each slot follows one pattern: the value from O is used unless it equals no0.a, in
            // which case a new one is made and passed to l0. The casts after each read expect
            // scope, text, busy and status in this order.
            Object scopeSlot = composer.O();
            Object empty = no0.a;
            if (scopeSlot == empty) {
                scopeSlot = Effects.rememberScope(composer);
                composer.l0(scopeSlot);
            }
            yv0 scope = (yv0) scopeSlot;
            Object textSlot = composer.O();
            if (textSlot == empty) {
                textSlot = jw7.d("");
                composer.l0(textSlot);
            }
            po3 text = (po3) textSlot;
            Object busySlot = composer.O();
            if (busySlot == empty) {
                busySlot = jw7.d(Boolean.FALSE);
                composer.l0(busySlot);
            }
            po3 busy = (po3) busySlot;
            Object statusSlot = composer.O();
            if (statusSlot == empty) {
                // status starts as null, so accepted stays false until the status holds ACCEPTED.
                statusSlot = jw7.d(null);
                composer.l0(statusSlot);
            }
            po3 status = (po3) statusSlot;
            boolean accepted;
            if ((ConsentStatus) status.getValue() == ConsentStatus.ACCEPTED) {
                accepted = true;
            } else {
                accepted = false;
            }
            // The submit action is rebuilt when h reports the scope as changed or the onSubmit
            // bits of dirty equal 4. fallback is always false here, so it adds nothing to the
            // test.
            boolean invalid = composer.h(scope) | ((dirty & 0xe) == 4 ? true : fallback);
            Object submitSlot = composer.O();
            if (invalid || submitSlot == empty) {
                SubmitAction action = new SubmitAction(scope, busy, text, onSubmit, status, 1);
                composer.l0(action);
                submitSlot = action;
            }
            nv1 submit = (nv1) submitSlot;
            // The dismiss action is rebuilt only when onDismiss is reported changed or its slot is
            // still empty.
            boolean dismissChanged = composer.f(onDismiss);
            Object dismissSlot = composer.O();
            if (dismissChanged || dismissSlot == empty) {
                dismissSlot = new DismissAction(onDismiss, busy, 2);
                composer.l0(dismissSlot);
            }
            nv1 dismiss = (nv1) dismissSlot;
            // All three parts receive accepted, and the confirm button and the body share the same
            // submit action and the same text and busy holders, so every part works on one set of
            // state.
            um0 confirmButton = s1a.f(-1533763877, new DialogParts(accepted, onDismiss, submit, busy, text, 1), composer);
            um0 dismissButton = s1a.f(-2118535527, new DismissButtonContent(accepted, onDismiss, busy), composer);
            um0 body = s1a.f(1299274294, new DialogParts(accepted, submit, text, busy, status, 2), composer);
            // dismiss goes first, then the confirm button, the dismiss button,
            // DialogSlots.consentSlot and the body, with null and 0L in the remaining positions.
            MessageDialog.show(dismiss, confirmButton, null, dismissButton, null, DialogSlots.consentSlot, body, null, 0L, 0L, 0L, 0L, null, composer, 1772592, 0, 16276);
        } else {
            composer.U();
        }
        if5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new DialogRestarter(onSubmit, onDismiss, changed, 21);
        }
    }

    /**
     * Unboxes the state's value, so a null value throws NullPointerException and a non-Boolean one
     * throws ClassCastException.
     */
    public static final boolean stateFlag(po3 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Unlike consentDialog, the R test here uses changed != 0 directly. The two GroupRestarter
     * objects differ only by variant: 22 on the early return and 23 after the normal path.
     */
    public static final void billingDialog(int changed, cx1 composer) {
        composer.d0(-138203741);
        if5 restartScope;
        GroupRestarter restarter;
        if (composer.R(changed & 1, changed != 0)) {
            // Without an active purchase nothing is shown, and the method returns before reaching
            // the shared restarter code below.
            if (!(Boolean) BillingManager.purchaseActive.getValue()) {
                restartScope = composer.t();
                if (restartScope != null) {
                    restarter = new GroupRestarter(changed, 22);
                    restartScope.d = restarter;
                    return;
                }
                return;
            }
            // The dismiss callback is a NoOpCallbacks(27), made only when the slot equals no0.a.
            // The close button content is given that same callback.
            Object dismissSlot = composer.O();
            if (dismissSlot == no0.a) {
                dismissSlot = new NoOpCallbacks(27);
                composer.l0(dismissSlot);
            }
            nv1 dismiss = (nv1) dismissSlot;
            MessageDialog.show(dismiss, s1a.f(-129773589, new CloseButtonContent(2, dismiss), composer), null, null, null, null, DialogSlots.billingSlot, null, 0L, 0L, 0L, 0L, null,
                    composer, 1572918, 0, 16316);
        } else {
            composer.U();
        }
        restartScope = composer.t();
        if (restartScope == null) {
            return;
        }
        restarter = new GroupRestarter(changed, 23);
        restartScope.d = restarter;
    }

    /**
     * Emphasis is chosen in this order: a bold spec gives BOLD. Otherwise, a family whose
     * lowercased form matches any entry of BoldFontNames.names under af6.w also gives BOLD.
     * Otherwise t8a.slantOf picks ITALIC or REGULAR. The size becomes the nearest multiple of 0.5:
     * 11.3 doubles to 22.6, rounds to 23 and halves to 11.5, while 11.2 gives 11.0. spec and its
     * family must be non-null.
     */
    public static ResolvedFont resolveFont(FontSpec spec) {
        spec.getClass();
        String family = spec.family;
        float size = spec.size;
        boolean bold = spec.bold;
        List boldNames = BoldFontNames.names;
        family.getClass();
        Locale locale = Locale.ROOT;
        String lowerFamily = CaseConverter.lowercase(locale, family, locale);
        FontEmphasis emphasis;
        resolved: {
            if (!bold) {
                List names = BoldFontNames.names;
                scan: {
                    if (names == null || !names.isEmpty()) {
                        Iterator iterator = names.iterator();
                        do {
                            // If the iterator runs out without a match, control leaves scan and
                            // falls through to the slant check.
                            if (!iterator.hasNext()) {
                                break scan;
                            }
                        } while (!af6.w(lowerFamily, (String) iterator.next(), false));
                        emphasis = FontEmphasis.BOLD;
                        break resolved;
                    }
                }
                FontSlant.Companion.getClass();
                // The slant is read from the original family string, not the lowercased one.
                emphasis = t8a.slantOf(family) == FontSlant.ITALIC ? FontEmphasis.ITALIC : FontEmphasis.REGULAR;
            } else {
                emphasis = FontEmphasis.BOLD;
            }
        }
        // Size is rounded to the nearest half point.
        return new ResolvedFont(family, Math.round(size * 2.0F) / 2.0F, emphasis);
    }
}
