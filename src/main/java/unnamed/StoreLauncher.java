package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.BillingManager;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class StoreLauncher {
    public static final CatalogRepository lazyPrefs = new CatalogRepository(new JsonParserFactory(12));
    public static volatile SharedPreferences prefs;

    public static void openUrl(Context context, String uri) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        intent.addFlags(268435456);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException ignored) {
        }
    }

    public static void openPlayStore(Context context, String packageName) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)).setPackage("com.android.vending");
        intent.addFlags(268435456);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException ignored) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static LaunchType resolveLaunchType(Context context, NoticeEntry noticeEntry) {
        boolean installed;
        String packageName = noticeEntry.packageName;
        if (packageName != null) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException ignored) {
                installed = false;
            }
        } else {
            installed = false;
        }
        BillingManager billingManager = BillingManager.INSTANCE;
        boolean hasWebTarget = (noticeEntry.url == null && noticeEntry.webPath == null) ? false : true;
        return installed ? LaunchType.OPEN : hasWebTarget ? LaunchType.WEB : LaunchType.PLAY;
    }

    public static void openApp(Context context, NoticeEntry noticeEntry, Locale locale) {
        String packageName = noticeEntry.packageName;
        switch (resolveLaunchType(context, noticeEntry).ordinal()) {
            case 0:
                if (packageName != null) {
                    PackageManager packageManager = context.getPackageManager();
                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addFlags(268435456);
                        try {
                            context.startActivity(launchIntentForPackage);
                            return;
                        } catch (ActivityNotFoundException | SecurityException ignored) {
                            return;
                        }
                    }
                    return;
                }
                return;
            case 1:
                if (packageName != null) {
                    openPlayStore(context, packageName);
                    return;
                }
                String targetUrl = getTargetUrl(noticeEntry, locale);
                if (targetUrl != null) {
                    openUrl(context, targetUrl);
                    return;
                }
                return;
            case 2:
                String targetUrl2 = getTargetUrl(noticeEntry, locale);
                if (targetUrl2 != null) {
                    openUrl(context, targetUrl2);
                    return;
                } else if (packageName != null) {
                    openPlayStore(context, packageName);
                    return;
                } else {
                    return;
                }
            default:
                ProviderOptionsSupport.throwNoWhenBranchMatched();
                return;
        }
    }

    public static String getTargetUrl(NoticeEntry noticeEntry, Locale locale) {
        String url = noticeEntry.url;
        if (url != null) {
            return url;
        }
        String webPath = noticeEntry.webPath;
        if (webPath != null) {
            return FormatUtils.concat("https://publisher.example", LocaleUtil.localePath(LocaleUtil.languageTag(locale)), webPath);
        }
        return null;
    }

    public static int getFamilyLabelRes(LaunchType launchType) {
        switch (launchType.ordinal()) {
            case 0:
                return R.string.family_open;
            case 1:
                return R.string.family_google_play;
            case 2:
                return R.string.family_website;
            default:
                ProviderOptionsSupport.throwNoWhenBranchMatched();
                return 0;
        }
    }

    public static String resolveLocalizedValue(Context context, NoticeEntry noticeEntry, ProductField productField, Locale locale) {
        List defaults = ProductField.ENTRIES;
        String language = locale.getLanguage();
        Locale rootLocale = Locale.ROOT;
        String languageCode = CaseConverter.lowercase(rootLocale, language, rootLocale);
        int hashCode = languageCode.hashCode();
        if (hashCode != 3365) {
            if (hashCode != 3374) {
                if (hashCode == 3521 && languageCode.equals("")) {
                    languageCode = "";
                }
            } else if (languageCode.equals("")) {
                languageCode = "";
            }
        } else if (languageCode.equals("")) {
            languageCode = "";
        }
        String country = locale.getCountry();
        String countryCode = country.toUpperCase(rootLocale);
        String script = locale.getScript();
        boolean matchesPrimary = languageCode.equals("");
        String lookedUp = null;
        Iterable candidates = vj0.t0(vj0.x0(bt.u(new String[]{matchesPrimary
                ? !hf6.l(script, "Hant") && !bt.T(new String[]{"", "", ""}).contains(countryCode) ? "" : ""
                : languageCode.equals("") ? countryCode.equals("") ? "" : "" : null, languageCode})));
        ProductLabelFunction labelLookup = new ProductLabelFunction(context, 0);
        Map map = (Map) noticeEntry.localizedValues.get(productField);
        if (map == null) {
            map = EmptyMaps.INSTANCE;
        }
        // First non-blank value among the locale candidates.
        Iterator iterator = candidates.iterator();
        String value;
        do {
            if (!iterator.hasNext()) {
                value = null;
                break;
            }
            value = (String) map.get((String) iterator.next());
            if (value == null || af6.N(value)) {
                value = null;
            }
        } while (value == null);
        if (value != null) {
            return value;
        }
        if (noticeEntry.fallbackFields.contains(productField)) {
            String label = (String) labelLookup.invoke(noticeEntry.id, productField);
            if (label != null) {
                if (!af6.N(label)) {
                    lookedUp = label;
                }
                if (lookedUp != null) {
                    return lookedUp;
                }
            }
        }
        String fallback = (String) map.get("");
        if (fallback == null) {
            return "";
        }
        return fallback;
    }
}
