/*
 * Three-argument composable callback that runs its um0 content only when the composer's R check
 * passes, and calls U() otherwise. Variants 0 and 1 null-check the scope object and call
 * content.invoke with flags 0 and 6. The default variant forwards its first argument to content.b.
 */
package unnamed;

public final class ScopedLambda implements ew1 {
    public final int variant;
    public final um0 content;

    public ScopedLambda(um0 content, int i) {
        this.variant = i;
        this.content = content;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        ca7 unit = ca7.a;
        um0 content = this.content;
        switch (i) {
            case 0: {
                qo5 scope = (qo5) obj;
                cx1 composeScope = (cx1) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                scope.getClass();
                if (composeScope.R(iIntValue & 1, (iIntValue & 17) != 16)) {
                    content.invoke(composeScope, 0);
                } else {
                    composeScope.U();
                }
                return unit;
            }
            case 1: {
                f20 scope = (f20) obj;
                cx1 composeScope = (cx1) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                scope.getClass();
                if (composeScope.R(iIntValue & 1, (iIntValue & 17) != 16)) {
                    content.invoke(composeScope, 6);
                } else {
                    composeScope.U();
                }
                return unit;
            }
            default: {
                xk3 value = (xk3) obj;
                cx1 composeScope = (cx1) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                value.getClass();
                // With no bits under mask 6 supplied, value's change state is added: 4 if f(value)
                // reports a change, else 2. E.g. flags 0 and a changed value give 4, R's second
                // argument is true since 4 & 19 is not 18, and content.b receives 4 | 48 = 52.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composeScope.f(value) ? 4 : 2;
                }
                if (composeScope.R(iIntValue & 1, (iIntValue & 19) != 18)) {
                    content.b(value, composeScope, (iIntValue & 14) | 48);
                } else {
                    composeScope.U();
                }
                return unit;
            }
        }
    }
}
