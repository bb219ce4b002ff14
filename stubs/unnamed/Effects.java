// Stand-in for the effect functions of androidx.compose.runtime.EffectsKt (LaunchedEffect,
// DisposableEffect, and the remembered part of rememberCoroutineScope) under a made-up name, as the
// Java composables call them. Every call hands on to the real runtime with the real Composer
// behind the app's wrapper; a NoValue key is handed on as kotlin.Unit.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Side effects of a composition: launched coroutines, disposable effects, coroutine scopes. */
public final class Effects {

    private Effects() {
    }

    /**
     * LaunchedEffect(key): launches block, a suspend (CoroutineScope, Continuation) function, when
     * the call enters the composition, cancels and relaunches it when key changes, and cancels it
     * when the call leaves the composition.
     */
    public static void launched(Function2<?, ?, ?> block, cx1 composer, Object key) {
        EffectsKt.LaunchedEffect(key(key), (Function2) block, composer.getComposer(), 0);
    }

    /** LaunchedEffect(key1, key2): as launched, relaunched when either key changes. */
    public static void launchedWithKeys(Object key1, Object key2, Function2<?, ?, ?> block, cx1 composer) {
        launch2(key1, key2, block, composer);
    }

    /** Same as launchedWithKeys. */
    public static void launchedEffectKeys(Object key1, Object key2, Function2<?, ?, ?> block, cx1 composer) {
        launch2(key1, key2, block, composer);
    }

    /** Same as launchedWithKeys. */
    public static void launched2(Object key1, Object key2, Function2<?, ?, ?> block, cx1 composer) {
        launch2(key1, key2, block, composer);
    }

    /** Same as launchedWithKeys. */
    public static void launchItems(Object key1, Object key2, Function2<?, ?, ?> block, cx1 composer) {
        launch2(key1, key2, block, composer);
    }

    /** LaunchedEffect(key1, key2, key3): as launched, relaunched when any key changes. */
    public static void launched3(Object key1, Object key2, Object key3, Function2<?, ?, ?> block, cx1 composer) {
        launch3(key1, key2, key3, block, composer);
    }

    /** Same as launched3. */
    public static void launchEffects(Object key1, Object key2, Object key3, Function2<?, ?, ?> block,
            cx1 composer) {
        launch3(key1, key2, key3, block, composer);
    }

    /**
     * DisposableEffect(key): runs effect, a function from DisposableEffectScope to the result of
     * its onDispose, when the call enters the composition and again when key changes; the
     * disposal of the last run goes first, and runs also when the call leaves the composition.
     */
    public static void disposable(Object key, Function1<?, ?> effect, cx1 composer) {
        dispose(key, effect, composer);
    }

    /**
     * Same as disposable: the block the card list passes takes one argument and no continuation,
     * so it is a DisposableEffect body keyed on key.
     */
    public static void launchedEffect(Object key, Function1<?, ?> effect, cx1 composer) {
        dispose(key, effect, composer);
    }

    /**
     * The value that rememberCoroutineScope remembers: a scope bound to the composition, with
     * the composer's apply context, cancelled when the remembered value leaves the composition.
     * The caller stores it with updateRememberedValue.
     */
    public static Scope rememberScope(cx1 composer) {
        return newScope(composer);
    }

    /** Same as rememberScope. */
    public static Scope coroutineScope(cx1 composer) {
        return newScope(composer);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void launch2(Object key1, Object key2, Function2<?, ?, ?> block, cx1 composer) {
        EffectsKt.LaunchedEffect(key(key1), key(key2), (Function2) block, composer.getComposer(), 0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void launch3(Object key1, Object key2, Object key3, Function2<?, ?, ?> block,
            cx1 composer) {
        EffectsKt.LaunchedEffect(key(key1), key(key2), key(key3), (Function2) block, composer.getComposer(), 0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void dispose(Object key, Function1<?, ?> effect, cx1 composer) {
        EffectsKt.DisposableEffect(key(key), (Function1) effect, composer.getComposer(), 0);
    }

    private static Scope newScope(cx1 composer) {
        Composer real = composer.getComposer();
        return new Scope(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, real));
    }

    /** The key as the runtime gets it: NoValue stands for kotlin.Unit. */
    private static Object key(Object key) {
        return key == NoValue.INSTANCE ? Unit.INSTANCE : key;
    }
}
