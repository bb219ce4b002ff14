// Stand-in for androidx.compose.ui.Modifier under a made-up name: the type of the modifier values
// that the Java composables build and pass on. It is itself a real Modifier that wraps the real
// modifier chain built by Compose and hands every fold on to it, so Compose sees the same
// elements; the layout helpers unwrap it before they hand it to Compose. It is also a
// CoroutineOwner, the other name the code gives its modifiers.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A modifier chain as the Java composables hold it. */
public class UiModifier implements Modifier, CoroutineOwner, xk3 {

    /** The modifier that adds nothing, standing for Modifier.Companion. */
    public static final UiModifier NONE = new UiModifier(Modifier.Companion);

    /** The real modifier chain; never a UiModifier itself. */
    final Modifier modifier;

    UiModifier(Modifier modifier) {
        if (modifier == null) {
            throw new NullPointerException("modifier");
        }
        this.modifier = unwrap(modifier);
    }

    /** Wraps a real modifier; a UiModifier is returned as it is, the empty modifier as EmptyModifier. */
    static UiModifier wrap(Modifier modifier) {
        if (modifier instanceof UiModifier) {
            return (UiModifier) modifier;
        }
        if (modifier == Modifier.Companion) {
            return EmptyModifier.INSTANCE;
        }
        return new UiModifier(modifier);
    }

    /** The real modifier a value stands for, for handing to Compose. */
    static Modifier unwrap(Modifier modifier) {
        return modifier instanceof UiModifier ? ((UiModifier) modifier).modifier : modifier;
    }

    /** Chains other after this modifier, as Modifier.then does. */
    @Override
    public UiModifier then(Modifier other) {
        return wrap(modifier.then(unwrap(other)));
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return modifier.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return modifier.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return modifier.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return modifier.all(predicate);
    }

    /** Two wrappers are equal when their real chains are, so remembered modifiers compare alike. */
    @Override
    public boolean equals(Object other) {
        return other instanceof UiModifier && modifier.equals(((UiModifier) other).modifier);
    }

    @Override
    public int hashCode() {
        return modifier.hashCode();
    }

    @Override
    public String toString() {
        return modifier.toString();
    }
}
