/*
 * Passes each element of an iterator to an appender under one key, with mode deciding whether
 * anything happens: mode 0 ignores the call. For any other mode the key's c flag must be set, or
 * fs.q is called with "non repeating key".
 */
package unnamed;

import java.util.Iterator;

public final class KeyedRepeatAppender {
    public final int mode;

    public KeyedRepeatAppender(int i) {
        this.mode = i;
    }

    private final void appendNothing(hx7 key, Iterator it, vx7 appender) {
    }

    public final void appendAll(hx7 key, Iterator it, vx7 appender) {
        switch (this.mode) {
            case 0:
                break;
            default:
                if (key.c) {
                    // With key.d set and the h value of mz7.i's current object above 20, elements
                    // go one by one to appender.a named key.a; otherwise key.a(it, appender) does
                    // the work.
                    if (key.d && ((mz7) mz7.i.get()).h > 20) {
                        while (it.hasNext()) {
                            String name = key.a;
                            appender.a(it.next(), name);
                        }
                        break;
                    }
                    key.a(it, appender);
                    break;
                }
                fs.q("non repeating key");
                break;
        }
    }
}
