package unnamed;

import android.content.Context;

import com.bradania.mendeley.R;

public final class DownloadResumeContent implements ew1 {
    public final int mode;
    public final Object context;
    public final boolean active;
    public final Object downloadState;

    public DownloadResumeContent(int mode, Object context, Object downloadState, boolean active) {
        this.mode = mode;
        this.context = context;
        this.active = active;
        this.downloadState = downloadState;
    }

    public DownloadResumeContent(boolean active, Context context, TranslationPackage downloadState) {
        this.mode = 2;
        this.active = active;
        this.context = context;
        this.downloadState = downloadState;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        Object empty = no0.a;
        ca7 unit = ca7.a;
        boolean scrollAllowed = true;
        switch (this.mode) {
            case 0: {
                yv0 scope = (yv0) this.context;
                po3 state = (po3) this.downloadState;
                cx1 composer = (cx1) obj2;
                int changed = (Integer) obj3;
                if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                    boolean scopeChanged = composer.h(scope);
                    Object firstAction = composer.O();
                    if (scopeChanged || firstAction == empty) {
                        firstAction = new StartupAction(scope, 0);
                        composer.l0(firstAction);
                    }
                    // both buttons are disabled while the operation is active
                    boolean enabled = !this.active;
                    Buttons.textButton((nv1) firstAction, null, enabled, null, null, null, DownloadComposables.firstLabel, composer, 805306368, 506);
                    Object secondAction = composer.O();
                    if (secondAction == empty) {
                        secondAction = new StateAction(state, 13);
                        composer.l0(secondAction);
                    }
                    b74 defaults = e40.a;
                    Buttons.textButton((nv1) secondAction, null, enabled, null, e40.d(((ek0) composer.j(LocalStyle.key)).w, composer), null, DownloadComposables.secondLabel, composer, 805306374, 490);
                    if (this.active) {
                        composer.b0(510026216);
                        oy7.e(0, composer);
                    } else {
                        composer.b0(-1369046876);
                    }
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 1: {
                fp6 pagerState = (fp6) this.context;
                qg4 orientation = pagerState.f;
                pn3 target = (pn3) this.downloadState;
                cx1 composer = (cx1) obj2;
                composer.b0(-2137546592);
                int rtl = composer.j(hp0.n) == oo2.Rtl ? 1 : 0;
                boolean reverse = (k24) orientation.getValue() == k24.Vertical || rtl == 0;
                boolean stateChanged = composer.f(pagerState);
                Object stateReader = composer.O();
                if (stateChanged || stateReader == empty) {
                    stateReader = new h66(13, pagerState);
                    composer.l0(stateReader);
                }
                po3 updatedState = jw7.e((pv1) stateReader, composer);
                Object derived = composer.O();
                if (derived == empty) {
                    k25 calculation = new k25(updatedState, 8);
                    uz0 derivedState = new uz0(calculation);
                    composer.l0(derivedState);
                    derived = derivedState;
                }
                iu5 derivedValue = (iu5) derived;
                boolean inputsChanged = composer.f(derivedValue) | composer.f(pagerState);
                Object behavior = composer.O();
                if (inputsChanged || behavior == empty) {
                    behavior = new ep6(derivedValue, pagerState);
                    composer.l0(behavior);
                }
                xk3 modifier = cu5.a((ep6) behavior, (k24) orientation.getValue(), !this.active || pagerState.b.g() == 0.0F ? false : scrollAllowed, reverse, target);
                composer.p(false);
                return modifier;
            }
            default: {
                Context context = (Context) this.context;
                TranslationPackage download = (TranslationPackage) this.downloadState;
                cx1 composer = (cx1) obj2;
                int changed = (Integer) obj3;
                if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                    String label;
                    if (this.active) {
                        label = FormatUtils.stringInGroup(composer, 1636951382, R.string.settings_translation_download_resume, composer, false);
                    } else {
                        composer.b0(1636954218);
                        label = Strings.formatted(R.string.settings_translation_download, new Object[]{SizeFormat.format(context, download.details.size)}, composer);
                        composer.p(false);
                    }
                    Texts.text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
