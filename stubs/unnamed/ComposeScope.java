// Stand-in for androidx.compose.runtime.Composer under a made-up name: the composer wrapper as
// most Java composables call it. It is the last of the chain cx1 <- UiComposer <- ComposeScope,
// so the one object that of() makes passes the casts to all three names; every call is handed on
// to the real Composer.
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

/** The composer wrapper under the names most Java composables use. */
public final class ComposeScope extends UiComposer {

    private ComposeScope(Composer composer) {
        super(composer);
    }

    /**
     * Wraps the real composer that the runtime hands to a composable lambda or a restart lambda,
     * before the Java body runs.
     */
    public static ComposeScope of(Composer composer) {
        return new ComposeScope(composer);
    }

    /** The applier that inserts the nodes this composition emits. */
    public Applier<?> getApplier() {
        return composer.getApplier();
    }

    /** Whether the composer may skip groups whose inputs did not change. */
    public boolean getSkipping() {
        return composer.getSkipping();
    }

    /** Opens a restart group, the group a composable function recomposes by itself. */
    public void startRestartGroup(int key) {
        composer.startRestartGroup(key);
    }

    /**
     * Closes the restart group. The returned holder takes the restart lambda in its field block,
     * or in its field updater where the caller holds it as a RestartScope; it is null when the
     * group needs no restart.
     */
    public ScopeUpdate endRestartGroup() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return null;
        }
        ScopeUpdate update = new ScopeUpdate();
        scope.updateScope(restarter(() -> update.block != null ? update.block : update.updater));
        return update;
    }

    /**
     * Whether the body runs: when a parameter changed, or when the composer is not skipping.
     * Bit 0 of flags marks a call made by the restart lambda.
     */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return executes(flags, parametersChanged);
    }

    /** Same check as shouldExecute. */
    public boolean shouldCompose(int flags, boolean parametersChanged) {
        return executes(flags, parametersChanged);
    }

    /** Skips the rest of the current group, keeping what the last composition emitted. */
    public void skipToGroupEnd() {
        composer.skipToGroupEnd();
    }

    /** Same as skipToGroupEnd. */
    public void skipGroup() {
        composer.skipToGroupEnd();
    }

    /** Same as skipToGroupEnd. */
    public void skip() {
        composer.skipToGroupEnd();
    }

    /** Opens the group of the parameter defaults. */
    public void startDefaults() {
        composer.startDefaults();
    }

    /** Whether the defaults must be computed again although the restart lambda made the call. */
    public boolean getDefaultsInvalid() {
        return composer.getDefaultsInvalid();
    }

    /** Closes the group of the parameter defaults. */
    public void endDefaults() {
        composer.endDefaults();
    }

    /** The value remembered in the next slot, or the runtime's empty marker. */
    public Object rememberedValue() {
        return composer.rememberedValue();
    }

    /** Stores a value in the slot that rememberedValue() just read. */
    public void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
    }

    /** Same as rememberedValue. */
    public Object nextSlot() {
        return composer.rememberedValue();
    }

    /** Same as updateRememberedValue. */
    public void updateSlot(Object value) {
        composer.updateRememberedValue(value);
    }

    /** Whether the boolean differs from the one stored by the last composition. */
    public boolean changed(boolean value) {
        return composer.changed(value);
    }

    /** Whether the int differs from the one stored by the last composition. */
    public boolean changed(int value) {
        return composer.changed(value);
    }

    /** Whether the float differs from the one stored by the last composition. */
    public boolean changed(float value) {
        return composer.changed(value);
    }

    /** Same as changed(Object). */
    public boolean isChanged(Object value) {
        return composer.changed(value);
    }

    /** Same as changedInstance. */
    public boolean isInstanceChanged(Object value) {
        return composer.changedInstance(value);
    }

    /** Opens a group whose content may be replaced as a whole. */
    public void startReplaceGroup(int key) {
        composer.startReplaceGroup(key);
    }

    /** Opens a group whose content may be replaced as a whole, in the older form of the call. */
    public void startReplaceableGroup(int key) {
        composer.startReplaceableGroup(key);
    }

    /** Same as startReplaceGroup. */
    public void startGroup(int key) {
        composer.startReplaceGroup(key);
    }

    /** Opens a group that keeps its slots when it moves among its siblings with the same data key. */
    public void startGroup(int key, Object dataKey) {
        composer.startMovableGroup(key, dataKey);
    }

    /** Opens a movable group with no data key, told apart from its siblings by its key alone. */
    public void startMovableGroup(int key) {
        composer.startMovableGroup(key, null);
    }

    /** Closes the current node when isNode is true, else the current group. */
    public void end(boolean isNode) {
        close(isNode);
    }

    /** Same as end. */
    public void endReplaceGroup(boolean isNode) {
        close(isNode);
    }

    /** Same as consume. */
    public Object readLocal(CompositionLocal<?> local) {
        return composer.consume(local);
    }

    /** The composition locals where the composer stands, to hand to a new layout node. */
    public CompositionLocalMap currentCompositionLocalMap() {
        return composer.getCurrentCompositionLocalMap();
    }

    /** The composition locals where the composer stands, to hand to a new layout node. */
    public LocalMap getCurrentCompositionLocalMap() {
        return new LocalMap(composer.getCurrentCompositionLocalMap());
    }

    /** The composition locals where the composer stands, to hand to a new layout node. */
    public LocalMap currentLocalMap() {
        return new LocalMap(composer.getCurrentCompositionLocalMap());
    }

    /** The composition locals where the composer stands, to hand to a new layout node. */
    public LocalValues currentLocals() {
        return new LocalValues(composer.getCurrentCompositionLocalMap());
    }

    /** Opens a node group; createNode or useNode must follow. */
    public void startNode() {
        composer.startNode();
    }

    /** Opens a node group whose node may be reused for other content. */
    public void startReusableNode() {
        composer.startReusableNode();
    }

    /** Creates the node of the node group just opened. */
    public void createNode(Function0<?> factory) {
        composer.createNode(factory);
    }

    /** Reuses the node the last composition created in this node group. */
    public void useNode() {
        composer.useNode();
    }

    /** Same as useNode. */
    public void reuseNode() {
        composer.useNode();
    }
}
