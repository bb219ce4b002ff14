/*
 * Composable helpers that host an Android view and rebuild packed layout constraints.
 * renderSection only forwards to renderActionRow and remaps its change flags into the callee's
 * parameter slots. renderActionRow remembers a state box and a callback over it, gets a view
 * holder from rememberAndroidView, and renders that holder with a section body built from the same
 * arguments. rememberAndroidView keys the holder on the current root view. The static long
 * functions read bounds with Constraints2 and rebuild them through ConstraintsFactory.create.
 */
package unnamed;

import android.view.View;
import androidx.compose.foundation.gestures.Orientation;
import kotlin.jvm.functions.Function0;

public abstract class AndroidViewLayoutKt {
    public static final void renderSection(CoroutineOwner modifier, ViewModelHost state, ComposeScope composer, int i) {
        composer.startRestartGroup(2064964257);
        int dirty = i;
        // Each parameter owns three flag bits. When the caller left them zero, this computes 4 for
        // changed or 2 for unchanged.
        if ((i & 6) == 0) {
            dirty |= composer.changed((Object) modifier) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changedInstance(state) ? 32 : 16;
        }
        // The mask 19 covers bit 0 and the unchanged bits of both slots. The body is skipped only
        // when the result equals 18, meaning both slots are unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // Shifting by 3 moves state's bits from slot 1 to slot 2, and modifier keeps slot 0.
            // The value 48 fills slot 1 so the callee treats that slot as decided. For example,
            // dirty 20 gives 128 | 4 | 48 = 180.
            renderActionRow(modifier, state, composer, dirty << 3 & 896 | (dirty & 14 | 48));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TapHandler(modifier, state, i, 0);
        }
    }

    public static final void renderActionRow(CoroutineOwner modifier, ViewModelHost state, ComposeScope composer, int i) {
        composer.startRestartGroup(771959668);
        int dirty = i;
        if ((i & 6) == 0) {
            dirty |= composer.changed((Object) modifier) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changedInstance(state) ? 256 : 128;
        }
        // The mask 147 is bit 0 plus the unchanged bit of all three slots. With 180 from
        // renderSection it masks to 144, which is not 146, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Object remembered = composer.rememberedValue();
            Object empty = Composers.EMPTY;
            if (remembered == empty) {
                MutationPolicy kind = PolicyHolder.neverEqual;
                MutableState2 created = new MutableState2(null, kind);
                composer.updateRememberedValue(created);
                remembered = created;
            }
            MutableStateBox state2 = (MutableStateBox) remembered;
            Object callback = composer.rememberedValue();
            if (callback == empty) {
                callback = new StateBoxCallback(state2, 3);
                composer.updateRememberedValue(callback);
            }
            AndroidViewHolder view = rememberAndroidView((Function0) callback, composer, 0);
            ViewRenderer.render(AndroidViewFactories.DEFAULT.create(view), s1a.f(-291176396, new RenderSectionBody(modifier, state2, state, 3), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TapHandler(modifier, state, i, 1);
        }
    }

    /**
     * Horizontal keeps the width bounds first. Any other orientation passes the height bounds in
     * the width positions and the width bounds in the height positions, in the argument order
     * copyConstraints uses.
     */
    public static long toOrientedConstraints(long constraints, Orientation orientation) {
        return ConstraintsFactory.create(orientation == Orientation.Horizontal ? Constraints2.minWidth(constraints) : Constraints2.minHeight(constraints), orientation == Orientation.Horizontal ? Constraints2.maxWidth(constraints) : Constraints2.maxHeight(constraints), orientation == Orientation.Horizontal ? Constraints2.minHeight(constraints) : Constraints2.minWidth(constraints), orientation == Orientation.Horizontal ? Constraints2.maxHeight(constraints) : Constraints2.maxWidth(constraints));
    }

    /**
     * Minimum width always becomes 0 and both maxima are kept. Minimum height survives only when
     * bit 4 of mask is set, so mask 4 keeps it and mask 3 drops it to 0.
     */
    public static long constraintsWithoutStart(long constraints, int mask) {
        return ConstraintsFactory.create(0, Constraints2.maxWidth(constraints), (mask & 4) != 0 ? Constraints2.minHeight(constraints) : 0, Constraints2.maxHeight(constraints));
    }

    public static final AndroidViewHolder rememberAndroidView(Function0 factory, ComposeScope composer, int i) {
        View rootView = (View) composer.consume(ViewLocals.LocalView);
        boolean viewChanged = composer.changed((Object) rootView);
        Object remembered = composer.rememberedValue();
        Object empty = Composers.EMPTY;
        // The root view is compared on each composition, so a changed view yields a fresh holder
        // instead of reusing the one built for the old view.
        if (viewChanged || remembered == empty) {
            remembered = new AndroidViewHolder(rootView, null, factory);
            composer.updateRememberedValue(remembered);
        }
        AndroidViewHolder instance = (AndroidViewHolder) remembered;
        boolean instanceChanged = composer.changedInstance(instance);
        Object effect = composer.rememberedValue();
        if (instanceChanged || effect == empty) {
            effect = new HolderCallback(instance, 3);
            composer.updateRememberedValue(effect);
        }
        DisposableEffectHost.DisposableEffect(instance, (DrawFunction) effect, composer);
        return instance;
    }

    public static final long copyConstraints(long constraints) {
        return ConstraintsFactory.create(Constraints2.minWidth(constraints), Constraints2.maxWidth(constraints), Constraints2.minHeight(constraints), Constraints2.maxHeight(constraints));
    }
}
