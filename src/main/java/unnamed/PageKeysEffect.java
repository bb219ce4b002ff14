/*
 * Hides the reader's chrome when the shown page keys change. invoke passes false to the chrome
 * toggle, but only on compact widths, with at least one page key, and while the keyboard is down.
 */
package unnamed;

import java.util.List;

/** The effect run when other pages come on screen: on compact widths the chrome hides, unless typing. */
public final class PageKeysEffect implements dw1 {
    private final List pageKeys;
    private final dw1 chromeToggle;
    private final boolean compactWidth;
    private final po3 keyboardVisible;

    public PageKeysEffect(List pageKeys, dw1 chromeToggle, ReaderLayoutState layout, boolean compactWidth, po3 keyboardVisible,
            Object continuation) {
        this.pageKeys = pageKeys;
        this.chromeToggle = chromeToggle;
        this.compactWidth = compactWidth;
        this.keyboardVisible = keyboardVisible;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The keyboard state is read on each run, so typing keeps the bars.
        if (compactWidth && !pageKeys.isEmpty() && !(Boolean) keyboardVisible.getValue()) {
            chromeToggle.invoke(Boolean.FALSE, null);
        }
        return ca7.a;
    }
}
