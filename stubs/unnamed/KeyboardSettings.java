// Stand-in for androidx.compose.foundation.text.KeyboardOptions under a made-up name: the keyboard a
// text field asks for. KeyboardOptions is final, so this wraps the real one, which the text field
// stand-ins hand on to Compose. The real one is made by Kotlin's default-argument constructor,
// which is synthetic and so reached by method handle.
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.input.PlatformImeOptions;
import androidx.compose.ui.text.intl.LocaleList;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Options for the software keyboard of a text field. */
public final class KeyboardSettings {

    /**
     * KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType, imeAction,
     * platformImeOptions, showKeyboardOnFocus, hintLocales) with Kotlin's default-argument mask.
     */
    private static final MethodHandle OPTIONS = find();

    /**
     * Default bits of the KeyboardOptions parameters callers do not pass: autoCorrectEnabled (1),
     * platformImeOptions (4), showKeyboardOnFocus (5) and hintLocales (6).
     */
    private static final int UNPASSED_DEFAULTS = 1 << 1 | 1 << 4 | 1 << 5 | 1 << 6;

    /** The real options. */
    final KeyboardOptions options;

    /**
     * Makes the options from a KeyboardCapitalization value, a KeyboardType value and an ImeAction
     * value (3 is Search). Bits of defaults number the KeyboardOptions parameters: 0 capitalization,
     * 2 keyboardType and 3 imeAction mark the ones not given, which take their unspecified values.
     */
    public KeyboardSettings(int capitalization, int keyboardType, int imeAction, int defaults) {
        try {
            this.options = (KeyboardOptions) OPTIONS.invokeExact(capitalization, (Boolean) null, keyboardType,
                    imeAction, (PlatformImeOptions) null, (Boolean) null, (LocaleList) null,
                    defaults | UNPASSED_DEFAULTS, (DefaultConstructorMarker) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static MethodHandle find() {
        try {
            return MethodHandles.publicLookup().findConstructor(KeyboardOptions.class, MethodType.methodType(
                    void.class, int.class, Boolean.class, int.class, int.class, PlatformImeOptions.class,
                    Boolean.class, LocaleList.class, int.class, DefaultConstructorMarker.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
