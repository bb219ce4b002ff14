/*
 * Dispatches on an integer chosen at construction to either build a value or run a side effect and
 * return ca7.a. Value cases return a timestamp in seconds, an HTTP client with timeouts, a path
 * measure, a map of hex-coded integer pairs, a Pdfium core, a pull-to-refresh state or an encoded
 * key. Effect cases clear billing flags, show or dismiss the paywall, toggle the shelf, open
 * sheets or hide reader columns on shared singletons. Each call to invoke() repeats its work, so
 * case 7 rebuilds its map every time.
 */
package unnamed;

import android.graphics.PathMeasure;

import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.ui.graphics.AndroidPathMeasure;

import com.bradania.mendeley.billing.BillingManager;
import com.bradania.mendeley.pdf.PdfiumProbe;

import io.legere.pdfiumandroid.suspend.PdfiumCoreKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InitTask implements nv1, Action {
    /**
     * Fixed at construction, so every call to invoke() on one instance takes the same branch.
     */
    public final int type;

    /**
     * The second argument is not stored; only i affects behaviour.
     */
    public InitTask(int i, Object obj) {
        this.type = i;
    }

    public InitTask(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 28 have explicit cases; any other value, including a negative one, reaches
        // the default branch.
        switch (this.type) {
            case 0:
                // Integer division drops the milliseconds, so 12999 ms yields 12.
                return Long.valueOf(System.currentTimeMillis() / 1000);
            case 1:
                HttpClientBuilder builder = new HttpClientBuilder();
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(15L, unit);
                // The call timeout is 20 seconds, longer than the 15 seconds passed to
                // connectTimeout() above.
                builder.callTimeout = TimeoutUtils.checkDuration(20L, unit);
                return new HttpClient(builder);
            case 2:
                return new AndroidPathMeasure(new PathMeasure());
            case 3:
                BillingManager.INSTANCE.setPurchasePending(false);
                return ca7.a;
            case 4:
                Paywall.dismiss();
                return ca7.a;
            case 5:
                BillingManager.INSTANCE.setCheckoutError(null);
                return ca7.a;
            case 6:
                BillingManager.INSTANCE.setCheckoutError(null);
                return ca7.a;
            case 7: {
                // Parses the whitespace-separated "hex:hex" code point pairs into a map.
                CharSequence sequence = af6.n0("2E81:5382 2E82:4E5B 2E83:4E5A 2E84:4E59 2E85:4EBB 2E86:5182 2E87:20628 2E88:5200 2E89:5202 2E8A:535C 2E8B:353E 2E8C:5C0F 2E8D:5C0F 2E8E:5140 2E8F:5C23 2E90:5C22 2E91:21BC2 2E92:5DF3 2E93:5E7A 2E94:5F51 2E95:2B739 2E96:5FC4 2E97:5FC3 2E98:624C 2E99:6535 2E9B:65E1 2E9C:65E5 2E9D:6708 2E9E:6B7A 2E9F:6BCD 2EA0:6C11 2EA1:6C35 2EA2:6C3A 2EA3:706C 2EA4:722B 2EA5:722B 2EA6:4E2C 2EA7:725B 2EA8:72AD 2EA9:738B 2EAA:24D14 2EAB:76EE 2EAC:793A 2EAD:793B 2EAE:25AD7 2EAF:7CF9 2EB0:7E9F 2EB1:7F53 2EB2:7F52 2EB3:34C1 2EB4:5197 2EB5:2626B 2EB6:7F8A 2EB7:2634C 2EB8:2634B 2EB9:8002 2EBA:8080 2EBB:807F 2EBC:8089 2EBD:26951 2EBE:8279 2EBF:8279 2EC0:8279 2EC1:864E 2EC2:8864 2EC3:8980 2EC4:897F 2EC5:89C1 2EC6:89D2 2EC7:278B2 2EC8:8BA0 2EC9:8D1D 2ECA:27FB7 2ECB:8F66 2ECC:8FB6 2ECD:8FB6 2ECE:8FB6 2ECF:9091 2ED0:9485 2ED1:9577 2ED2:9578 2ED3:957F 2ED4:95E8 2ED5:28E0F 2ED6:961D 2ED7:96E8 2ED8:9752 2ED9:97E6 2EDA:9875 2EDB:98CE 2EDC:98DE 2EDD:98DF 2EDE:2967F 2EDF:98E0 2EE0:9963 2EE1:29810 2EE2:9A6C 2EE3:9AA8 2EE4:9B3C 2EE5:9C7C 2EE6:9E1F 2EE7:5364 2EE8:9EA6 2EE9:9EC4 2EEA:9EFE 2EEB:6589 2EEC:9F50 2EED:6B6F 2EEE:9F7F 2EEF:7ADC 2EF0:9F99 2EF1:9F9C 2EF2:4E80 2EF3:9F9F 31C6:200CC 31CF:4E40 31D0:4E00 31D1:4E28 31D2:4E3F 31D3:4E3F 31D4:4E36 31D5:200CD 31D6:4E5B 31D7:200CA 31D8:200CE 31D9:2010C 31DA:4E85 31DB:21FE8 31DC:200CB 31DD:4E40 31DE:200D1 31DF:4E5A 31E0:4E59 31E1:2010E")
                        .toString();
                // A run of any number of whitespace characters counts as one separator.
                Pattern pattern = Pattern.compile("\\s+");
                af6.Z(0);
                Matcher matcher = pattern.matcher(sequence);
                Iterable parts;
                // When no separator occurs, the whole string becomes the only part.
                if (!matcher.find()) {
                    parts = wj0.j(sequence.toString());
                } else {
                    ArrayList list = new ArrayList<>(10);
                    int start = 0;
                    // Each match ends the current part at matcher.start(), and the next part
                    // begins at matcher.end().
                    do {
                        list.add(sequence.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    // The text after the last separator is added here, so "1F:20 2A:3B" splits
                    // into "1F:20" and "2A:3B".
                    list.add(sequence.subSequence(start, sequence.length()).toString());
                    parts = list;
                }
                int capacity = vb3.d(wj0.d(parts, 10));
                // The capacity never drops below 16. Insertion order is kept, and a repeated key
                // overwrites the earlier value while keeping its first position.
                Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (String part : (Iterable<String>) parts) {
                    String keyText = af6.i0(part, ':');
                    nz9.d(16);
                    // The text before ':' is read in base 16, so "1F:20" gives the key 31.
                    Integer key = Integer.parseInt(keyText, 16);
                    String valueText = af6.f0(part, ':', part);
                    nz9.d(16);
                    // The value text is also read in base 16, so "1F:20" stores 32 under key 31. A
                    // part that is not valid hex throws NumberFormatException and ends the build.
                    map.put(key, Integer.parseInt(valueText, 16));
                }
                return map;
            }
            case 8:
                return new PdfiumCoreKt(PdfLoader.dispatcher, null, null, 6, null);
            case 9:
                return PdfiumProbe.probe();
            case 10:
                return null;
            case 11:
                return DefaultDispatcher.INSTANCE;
            case 12:
                return null;
            case 13:
                return new PullToRefreshStateImpl();
            case 14:
                Paywall.show(PaywallTrigger.SETTINGS, Gate.SETTINGS, PurchaseSource.SETTINGS);
                return ca7.a;
            case 15:
                return ca7.a;
            case 16:
                // The shelf flips between open and closed on each call.
                ShelfState.setOpen(!ShelfState.isOpen());
                // The state is read after the flip, so the event is tracked only when this call
                // opened the shelf.
                if (ShelfState.isOpen()) {
                    Analytics.INSTANCE.trackFeatureUsed(FeatureKind.SHELF, Key.TOOLBAR, ReadingMode.PDF);
                }
                return ca7.a;
            case 17:
                ShownSheet.show(SheetType.ACCESSIBILITY);
                return ca7.a;
            case 18:
                ShownSheet.show(SheetType.MENU);
                return ca7.a;
            case 19:
                AppSettings.setReaderThemeColumnVisible(false);
                return ca7.a;
            case 20:
                AppSettings.setReaderManuscriptColumnVisible(false);
                return ca7.a;
            case 21:
                AppSettings.setReaderThemeColumnVisible(false);
                return ca7.a;
            case 22:
                AppSettings.setReaderManuscriptColumnVisible(false);
                return ca7.a;
            case 23:
                // Returns the setting's current value at the time of the call.
                return (Boolean) AppSettings.readerManuscriptColumnVisible.getValue();
            case 24:
                // Null is returned when no handler is current or the handler has no own key
                // config; otherwise the config's key data is encoded to a string.
                DocumentSessionHandler documentSessionHandler = PageRegistry.current;
                String str = null;
                if (documentSessionHandler != null) {
                    KeyConfig ownKeyConfig = documentSessionHandler.getOwnKeyConfig();
                    if (ownKeyConfig != null) {
                        str = KeyEncoder.encode(ownKeyConfig.keyData);
                    }
                }
                return str;
            case 25:
                return ca7.a;
            case 26:
                return EmptyLists.EMPTY;
            case 27:
                return EmptyLists.EMPTY;
            case 28:
                return null;
            default:
                // Builds a new result on each call.
                return DefaultsProvider.create();
        }
    }
}
