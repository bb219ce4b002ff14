package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Tells whether the device is in mainland China, where the own-key AI settings need the
 * operator's terms. The SIM and network country codes decide; a device with neither (no
 * telephony, or no SIM and no network) falls back to its time zone.
 */
public final class MainlandChecker {
    /**
     * Time zone ids of mainland China. Hong Kong, Macao and Taiwan have zones of their own and
     * are not listed.
     */
    private static final String[] MAINLAND_ZONES = {
            "Asia/Shanghai", "Asia/Urumqi", "Asia/Chongqing", "Asia/Chungking", "Asia/Harbin", "Asia/Kashgar", "PRC"
    };

    private final Context context;

    public MainlandChecker(Context context) {
        this.context = context;
    }

    /**
     * Read on every call, so a SIM change counts at once.
     */
    public boolean isMainland() {
        List<String> codes = countryCodes();
        if (!codes.isEmpty()) {
            for (String code : codes) {
                if ("cn".equals(code)) {
                    return true;
                }
            }
            return false;
        }
        String zone = TimeZone.getDefault().getID();
        for (String mainlandZone : MAINLAND_ZONES) {
            if (mainlandZone.equals(zone)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The SIM country and the network country, lower case; a code that is blank or cannot be
     * read is left out.
     */
    private List<String> countryCodes() {
        ArrayList<String> codes = new ArrayList<>(2);
        TelephonyManager telephony;
        try {
            Object service = this.context.getSystemService(Context.TELEPHONY_SERVICE);
            telephony = service instanceof TelephonyManager ? (TelephonyManager) service : null;
        } catch (RuntimeException e) {
            telephony = null;
        }
        if (telephony == null) {
            return codes;
        }
        String sim;
        try {
            sim = telephony.getSimCountryIso();
        } catch (RuntimeException e) {
            sim = null;
        }
        addCode(codes, sim);
        String network;
        try {
            network = telephony.getNetworkCountryIso();
        } catch (RuntimeException e) {
            network = null;
        }
        addCode(codes, network);
        return codes;
    }

    private static void addCode(List<String> codes, String code) {
        if (code != null && !code.trim().isEmpty()) {
            codes.add(code.trim().toLowerCase(Locale.ROOT));
        }
    }
}
