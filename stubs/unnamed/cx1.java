// Stand-in for androidx.compose.runtime.Composer under its minified name: the composer that Java
// composables receive. It wraps the real Composer of the running composition and hands every call
// on to it. UiComposer and ComposeScope extend it, so the one wrapper object made by
// ComposeScope.of passes the casts to all three names.
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.function.Supplier;

/** The composer wrapper under its minified names. */
public abstract class cx1 implements ComposerScope {

    /** The real composer every call is handed on to. */
    final Composer composer;

    cx1(Composer composer) {
        if (composer == null) {
            throw new NullPointerException("composer");
        }
        this.composer = composer;
    }

    /**
     * The composer's own movable-content bookkeeping as the decompiled runtime code swaps it: the
     * change writer (M), the slot reader (G), the node count overrides (o) and the provider
     * updates (v). The real composer keeps its own privately; these belong to the wrapper.
     */
    public oo0 M = new oo0();
    public j96 G;
    public int[] o;
    public nn3 v;

    /** The real composer, for calls into the Compose runtime and real composables. */
    public final Composer getComposer() {
        return composer;
    }

    /** Whether the composer is inserting new groups and nodes rather than reading old ones. */
    public final boolean getInserting() {
        return composer.getInserting();
    }

    /** The hash of the keys of every group from the root to the current one. */
    public final int getCompoundKeyHash() {
        return composer.getCompoundKeyHash();
    }

    /** Opens a restart group, the group a composable function recomposes by itself. */
    public final void d0(int key) {
        composer.startRestartGroup(key);
    }

    /**
     * Closes the restart group. The returned holder takes the restart lambda in its field d; it
     * is null when the group needs no restart.
     */
    public final if5 t() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return null;
        }
        if5 update = new if5();
        scope.updateScope(restarter(() -> update.d));
        return update;
    }

    /**
     * Whether the body runs: when a parameter changed, or when the composer is not skipping.
     * Bit 0 of flags marks a call made by the restart lambda.
     */
    public final boolean R(int flags, boolean parametersChanged) {
        return executes(flags, parametersChanged);
    }

    /** Skips the rest of the current group, keeping what the last composition emitted. */
    public final void U() {
        composer.skipToGroupEnd();
    }

    /** The value remembered in the next slot, or the runtime's empty marker. */
    public final Object O() {
        return composer.rememberedValue();
    }

    /** Stores a value in the slot that O() just read. */
    public final void l0(Object value) {
        composer.updateRememberedValue(value);
    }

    /** Whether the value differs from the one stored by the last composition. */
    public final boolean f(Object value) {
        return composer.changed(value);
    }

    /** Whether the instance is another object than the one stored by the last composition. */
    public final boolean h(Object value) {
        return composer.changedInstance(value);
    }

    /** Whether the boolean differs from the one stored by the last composition. */
    public final boolean g(boolean value) {
        return composer.changed(value);
    }

    /** Whether the int differs from the one stored by the last composition. */
    public final boolean d(int value) {
        return composer.changed(value);
    }

    /** Whether the long differs from the one stored by the last composition. */
    public final boolean e(long value) {
        return composer.changed(value);
    }

    /** Whether the float differs from the one stored by the last composition. */
    public final boolean c(float value) {
        return composer.changed(value);
    }

    /** Opens a group whose content may be replaced as a whole. */
    public final void b0(int key) {
        composer.startReplaceGroup(key);
    }

    /** Opens a group that keeps its slots when it moves among its siblings with the same data key. */
    public final void Y(int key, Object dataKey) {
        composer.startMovableGroup(key, dataKey);
    }

    /** Closes the current group. */
    public final void s() {
        composer.endReplaceGroup();
    }

    /** Closes the current node when isNode is true, else the current group. */
    public final void p(boolean isNode) {
        close(isNode);
    }

    /** Opens the group of the parameter defaults. */
    public final void W() {
        composer.startDefaults();
    }

    /** Whether the defaults must be computed again although the restart lambda made the call. */
    public final boolean A() {
        return composer.getDefaultsInvalid();
    }

    /** Closes the group of the parameter defaults. */
    public final void q() {
        composer.endDefaults();
    }

    /** The value of a composition local where the composer stands. */
    public final Object j(CompositionLocal<?> local) {
        return composer.consume(local);
    }

    /** The density where the composer stands (the LocalDensity stand-in). */
    public final Object j(qb1 local) {
        return local.current(this);
    }

    /** The composition locals where the composer stands, to hand to a new layout node. */
    public final vk4 l() {
        return new vk4(composer.getCurrentCompositionLocalMap());
    }

    /** The composition locals where the composer stands, to hand to a new layout node. */
    public final vk4 y() {
        return new vk4(composer.getCurrentCompositionLocalMap());
    }

    /** Opens a node group; createNode or useNode must follow. */
    public final void f0() {
        composer.startNode();
    }

    /** Whether the composer is inserting, so a node must be created rather than reused. */
    public final boolean C() {
        return composer.getInserting();
    }

    /** Creates the node of the node group opened by f0(). */
    public final void k(Function0<?> factory) {
        composer.createNode(factory);
    }

    /** Reuses the node the last composition created in this node group. */
    public final void o0() {
        composer.useNode();
    }

    /** Closes the current node group. */
    public final void r() {
        composer.endNode();
    }

    /**
     * Recomposes the movable content moved from one composition to another. The real runtime moves
     * movable content inside the real composer; the wrapper holds none of its own, so there is
     * nothing left for it to recompose.
     */
    public final void F(Object from, Object to) {
    }

    /**
     * Whether the body runs. The 1.7 runtime has no pausable composition, so bit 0 of flags (a
     * call by the restart lambda) does not change the answer.
     */
    final boolean executes(int flags, boolean parametersChanged) {
        return parametersChanged || !composer.getSkipping();
    }

    /** Closes the current node when isNode is true, else the current group. */
    final void close(boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /**
     * The restart lambda to register on a real scope: on recomposition it wraps the real composer
     * and runs the block the caller stored in the holder after endRestartGroup returned.
     */
    static Function2<Composer, Integer, Unit> restarter(Supplier<? extends Function2> block) {
        return (realComposer, changed) -> {
            Function2 restart = block.get();
            if (restart == null) {
                throw new IllegalStateException("Invalid restart scope");
            }
            restart.invoke(ComposeScope.of(realComposer), changed);
            return Unit.INSTANCE;
        };
    }
}
