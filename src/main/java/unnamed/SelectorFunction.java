package unnamed;

import android.graphics.RectF;

import com.bradania.mendeley.billing.BillingManager;
import com.bradania.mendeley.billing.EntitlementManager;

import java.util.Arrays;

public final class SelectorFunction implements pv1 {
    public final int caseId;
    public SelectorFunction(int caseId) {
        this.caseId = caseId;
    }
    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        int zero = 0;
        ca7 unit = ca7.a;
        switch (i) {
            case 0:
                return String.format("", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 1:
                CallbackRegistry registry = (CallbackRegistry) obj;
                registry.getClass();
                registry.sink.actions.submit(ActionKind.DEFAULT, new ReceiveInterceptor(3, null));
                return unit;
            case 2:
                return unit;
            case 3:
                return Boolean.TRUE;
            case 4:
                String str = (String) obj;
                str.getClass();
                BillingManager billingManager = BillingManager.INSTANCE;
                if (billingManager.getStarted()) {
                    EntitlementManager entitlementManager = BillingManager.entitlements;
                    if (entitlementManager == null) {
                        rh2.n("entitlements");
                        throw null;
                    }
                    EntitlementServerCache cache = entitlementManager.cache;
                    cache.retain(vj0.U(vj0.t0((Iterable) cache.records().keySet()), str));
                    entitlementManager.lastChecked.remove(str);
                    billingManager.refresh();
                }
                return unit;
            case 5:
                oy5 receiver = (oy5) obj;
                receiver.getClass();
                hs0.a.getClass();
                my5.f(receiver, ds0.c);
                return unit;
            case 6:
                oy5 targetReceiver = (oy5) obj;
                targetReceiver.getClass();
                hs0.a.getClass();
                my5.f(targetReceiver, ds0.e);
                return unit;
            case 7:
                return unit;
            case 8:
                ((CitationRecord) obj).getClass();
                return ((CitationRecord) obj).contributor;
            case 9:
                ((CitationRecord) obj).getClass();
                return ((CitationRecord) obj).date;
            case 10:
                ((CitationRecord) obj).getClass();
                return ((CitationRecord) obj).page;
            case 11:
                ((CitationRecord) obj).getClass();
                return ((CitationRecord) obj).contributor;
            case 12:
                ((CitationRecord) obj).getClass();
                return ((CitationRecord) obj).date;
            case 13:
                ((CitationRecord) obj).getClass();
                return ((CitationRecord) obj).page;
            case 14:
                ((CitationRecord) obj).getClass();
                return ((CitationRecord) obj).contributor;
            case 15:
                ((CitationRecord) obj).getClass();
                return ((CitationRecord) obj).date;
            case 16:
                ((GroupItem) obj).getClass();
                return ((GroupItem) obj).value;
            case 17:
                ((StoredHighlight) obj).getClass();
                return ((StoredHighlight) obj).pageIndex;
            case 18:
                ((StoredHighlight) obj).getClass();
                RectF rectF = (RectF) vj0.E(((StoredHighlight) obj).pageRects);
                return Integer.valueOf(-(rectF != null ? (int) rectF.top : zero));
            case 19:
                ((ToggleState) obj).getClass();
                ToggleState state = (ToggleState) obj;
                state.checked = true;
                state.indeterminate = false;
                return unit;
            case 20:
                return String.format("", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 21:
                ((TextBlock) obj).getClass();
                return ((TextBlock) obj).order;
            case 22:
                ((TextBlock) obj).getClass();
                return -((TextBlock) obj).bounds.top;
            case 23:
                ((TextBlock) obj).getClass();
                return ((TextBlock) obj).bounds.left;
            case 24:
                ((TextBlock) obj).getClass();
                return Boolean.valueOf(((TextBlock) obj).link == null);
            case 25:
                ((TextBlock) obj).getClass();
                return Boolean.valueOf(!TextFilters.IGNORED.matches(((TextBlock) obj).text));
            case 26:
                return String.valueOf(((Integer) obj).intValue() + 1);
            case 27:
                return unit;
            case 28:
                return unit;
            default:
                return unit;
        }
    }
}
