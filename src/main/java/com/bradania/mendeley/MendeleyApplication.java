/*
 * Sets up process-wide state when the app process starts, and gives WorkManager its configuration.
 * onCreate first loads every stored preference from the "bradania-prefs" SharedPreferences into
 * the static AppSettings states, falling back to a default for each one that is missing or
 * unreadable. It then assigns static suppliers and providers for translation, engine and embedding
 * files, caches, the host client and the page registry. After that it handles marker files left
 * from an earlier run, moves own PDFs out of the cache inbox, and starts billing and bootstrap.
 * The order matters in places: PageRegistry.current must be set before the lazy proxy client is
 * read, and the exception handler is assigned last.
 */
package com.bradania.mendeley;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import androidx.work.Configuration;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import com.bradania.mendeley.billing.BillingManager;

import unnamed.AccountPrefs;
import unnamed.ActionDispatcher2;
import unnamed.AppBootstrap;
import unnamed.AppExceptionHandler;
import unnamed.AppLog;
import unnamed.AppSettings;
import unnamed.WhatsNewStore;
import unnamed.CacheConfig;
import unnamed.CharsetConstants;
import unnamed.CitationCatalog;
import unnamed.CitationKeyForm;
import unnamed.CitationStyle;
import unnamed.CollectionHelper;
import unnamed.ContextFactory;
import unnamed.CopyFormat;
import unnamed.DeviceRole;
import unnamed.DisplayMode;
import unnamed.DisplayModeResolver;
import unnamed.DocumentSessionHandler;
import unnamed.DualPaneRestoreMode;
import unnamed.EmbeddingFileProvider;
import unnamed.EmptyComposerValue;
import unnamed.EngineFileProvider;
import unnamed.EqualityUtils;
import unnamed.Failure;
import unnamed.FileIo;
import unnamed.FindTintColor;
import unnamed.Globals;
import unnamed.Handlers;
import unnamed.HandshakeConfig;
import unnamed.HideScope;
import unnamed.HostBridge;
import unnamed.HttpOwnKeyRequester;
import unnamed.HostClient;
import unnamed.HostClientBinding;
import unnamed.KeyBindingParser;
import unnamed.KeyBindings;
import unnamed.LaunchConfig;
import unnamed.LazyFactory;
import unnamed.MainlandChecker;
import unnamed.ModelCache;
import unnamed.MoveResult;
import unnamed.MultiLambda;
import unnamed.MultiRoleFactory;
import unnamed.NotesExporter;
import unnamed.MutableState2;
import unnamed.PageColor;
import unnamed.PageColorFactory;
import unnamed.PageColorKind;
import unnamed.PageRegistry;
import unnamed.PageTurnDetector;
import unnamed.PreferenceHolder;
import unnamed.ProxyClient;
import unnamed.RadixUtils;
import unnamed.ReadingModeExporter;
import unnamed.ReadingTheme;
import unnamed.ResultUtils;
import unnamed.ScrollMode;
import unnamed.SegmentResult;
import unnamed.ShelfCardActivation;
import unnamed.SidebarTab;
import unnamed.StartupSupplier;
import unnamed.StringUtils;
import unnamed.StylusButton;
import unnamed.SyncCallback;
import unnamed.TextLayout;
import unnamed.TextMeasurer;
import unnamed.ToolbarConfig;
import unnamed.TranslationHolder;
import unnamed.TranslationLanguage;
import unnamed.TranslationPrefs;
import unnamed.TranslationSupportTask;
import unnamed.WatchFolderMode;

/**
 * The Application object for the process; it also implements Configuration.Provider, so
 * WorkManager asks it for a configuration instead of using its own default initializer.
 */
public final class MendeleyApplication extends Application implements Configuration.Provider {
    /**
     * Runs once per process before any activity; every static field it assigns below is read later
     * by other code, so a step moved after its first reader would leave that reader with an unset
     * value.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // Placed continue-reading widgets follow the papers read.
        com.bradania.mendeley.widget.ContinueReadingWidgetReceiver.install(this);
        // Only used as the fallback when the stored rename template comes back null.
        String emptyString = "";
        // The preference load runs only while AppSettings.prefs is unset, so it happens at most
        // once per process and never overwrites states that were already loaded.
        if (AppSettings.prefs == null) {
            // Mode 0 is MODE_PRIVATE; the same preferences object is handed to WhatsNewStore
            // below, so both read and write the same file.
            SharedPreferences sharedPreferences = getSharedPreferences("bradania-prefs", 0);
            AppSettings.prefs = sharedPreferences;
            AppSettings.analyticsPrefs = getSharedPreferences("analytics", 0);
            WhatsNewStore.prefs = new WhatsNewStore(sharedPreferences);
            unnamed.LayoutFingerprintStore.INSTANCE.setSettings(new unnamed.PreferenceStore(this, 1));
            // Enum preferences follow one pattern: read the stored name, map it with valueOf, wrap
            // any throw in Failure, and treat both Failure and an absent key as null, which
            // selects the default. For example, a stored name that matches no ReadingTheme
            // constant makes valueOf throw, becomes a Failure, and yields SYSTEM.
            Enum defaultAppearance = ReadingTheme.SYSTEM;
            Object appearanceResult;
            try {
                String appearanceName = sharedPreferences.getString("appearance", null);
                if (appearanceName != null) {
                    appearanceResult = ReadingTheme.valueOf(appearanceName);
                } else {
                    appearanceResult = null;
                }
            } catch (Throwable t) {
                appearanceResult = new Failure(t);
            }
            // A Failure and a missing key both become null here, so neither path can reach the
            // state.
            Enum appearanceParsed = (Enum) (appearanceResult instanceof Failure ? null : appearanceResult);
            ReadingTheme appearance = (ReadingTheme) (appearanceParsed != null ? appearanceParsed : defaultAppearance);
            AppSettings.appearance.setValue(appearance);
            // Dark PDF pages are on unless the user has stored false.
            boolean darkPdfPages = sharedPreferences.getBoolean("darkPdfPages", true);
            AppSettings.darkPdfPages.setValue(darkPdfPages);
            Object storedPageColor;
            try {
                storedPageColor = sharedPreferences.getString("pageColor", null);
            } catch (Throwable t) {
                storedPageColor = new Failure(t);
            }
            // An unreadable or absent value becomes the empty string, which later resolves to
            // PageColor.DEFAULT.
            String pageColorValue = (String) (storedPageColor instanceof Failure ? null : storedPageColor);
            if (pageColorValue == null) {
                pageColorValue = "";
            }
            // Trim tabs and space separators from both ends
            int end = pageColorValue.length() - 1;
            int start = 0;
            // startFound is 0 while trimming from the front and 1 once a non-blank front character
            // is found; after that the loop trims from the back until it hits a non-blank
            // character. For "  #AABBCC\t" (length 10), start stops at 2 and end moves from 9 to
            // 8, giving "#AABBCC". Only tabs and space separators count as blank, so a line feed
            // is kept.
            int startFound = 0;
            while (start <= end) {
                char charAt = pageColorValue.charAt(startFound == 0 ? start : end);
                int isBlank;
                if (charAt != '\t' && Character.getType(charAt) != 12) {
                    isBlank = 0;
                } else {
                    isBlank = 1;
                }
                if (startFound == 0) {
                    if (isBlank == 0) {
                        startFound = 1;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (isBlank == 0) {
                    break;
                }
                end--;
            }
            // When every character is blank, start ends past end and this yields the empty string.
            String trimmedPageColor = pageColorValue.subSequence(start, end + 1).toString();
            PageColor pageColor;
            if (trimmedPageColor.length() != 0) {
                // A named colour is found by a linear search over PageColor.ALL, taking the first
                // entry whose key equals the lower-cased stored value; entries of kind PAPER are
                // skipped and can never be selected by name.
                ArrayList colors = PageColor.ALL;
                int size = colors.size();
                int index = 0;
                Object match;
                while (true) {
                    if (index >= size) {
                        match = null;
                        break;
                    }
                    match = colors.get(index);
                    index++;
                    PageColor candidate = (PageColor) match;
                    if (candidate.kind == PageColorKind.PAPER) {
                        continue;
                    }
                    String candidateKey = candidate.key();
                    // Only the stored value is lower-cased, so "Sepia" and "sepia" select the same
                    // entry, provided the entry's key is itself lower case.
                    String lowerValue = trimmedPageColor.toLowerCase(Locale.ROOT);
                    if (candidateKey.equals(lowerValue)) {
                        break;
                    }
                }
                pageColor = (PageColor) match;
                // Labelled blocks choose among three outcomes: a named match keeps pageColor, a
                // valid hex value leaves through break resolved, and anything else falls to
                // PageColor.DEFAULT.
                resolved: {
                    if (pageColor == null) {
                        notHex: {
                            // Accept "#RRGGBB" hex colours
                            if (trimmedPageColor.length() == 7 && trimmedPageColor.charAt(0) == '#') {
                                String hex = StringUtils.drop(1, trimmedPageColor);
                                for (int hexIndex = 0; hexIndex < hex.length(); hexIndex++) {
                                    char hexChar = hex.charAt(hexIndex);
                                    // Each of the six characters must be 0-9 (':' is the character
                                    // after '9'), a-f or A-F; the first other character leaves the
                                    // notHex block and the default is used.
                                    if (('0' > hexChar || hexChar >= ':') && ('a' > hexChar || hexChar >= 'g')
                                            && ('A' > hexChar || hexChar >= 'G')) {
                                        break notHex;
                                    }
                                }
                                String hexDigits = StringUtils.drop(1, trimmedPageColor);
                                RadixUtils.checkRadix(16);
                                // Six hex digits are at most 0xFFFFFF, so parseInt cannot
                                // overflow; for example "#1a2B3c" parses "1a2B3c" to 1715004.
                                pageColor = PageColorFactory.fromRgb(Integer.parseInt(hexDigits, 16));
                                break resolved;
                            }
                        }
                        pageColor = PageColor.DEFAULT;
                    }
                }
            } else {
                pageColor = PageColor.DEFAULT;
            }
            AppSettings.pageColor.setValue(pageColor);
            Object tintResult;
            try {
                // Unlike the other enum reads, a missing key is turned into valueOf(""), which
                // throws and is caught, so absent and unknown names both give RED through the
                // Failure path.
                String tintName = sharedPreferences.getString("findTintColor", null);
                tintResult = FindTintColor.valueOf(tintName == null ? "" : tintName);
            } catch (Throwable t) {
                tintResult = new Failure(t);
            }
            FindTintColor defaultTint = FindTintColor.RED;
            FindTintColor findTintColor = (FindTintColor) (tintResult instanceof Failure ? defaultTint : tintResult);
            AppSettings.findTintColor.setValue(findTintColor);
            // No default: a missing target is stored as null.
            String translationTarget = sharedPreferences.getString("readingTranslationTarget", null);
            AppSettings.readingTranslationTarget.setValue(translationTarget);
            boolean translationOn = sharedPreferences.getBoolean("readingTranslationOn", true);
            AppSettings.readingTranslationOn.setValue(translationOn);
            boolean prefetchOpenDocument = sharedPreferences.getBoolean("translationPrefetchOpenDocument", true);
            AppSettings.translationPrefetchOpenDocument.setValue(prefetchOpenDocument);
            boolean sharesToLibrary = sharedPreferences.getBoolean("translationSharesToLibrary", true);
            AppSettings.translationSharesToLibrary.setValue(sharesToLibrary);
            boolean remoteTranslationAway = sharedPreferences.getBoolean("remoteTranslationAway", false);
            AppSettings.remoteTranslationAway.setValue(remoteTranslationAway);
            boolean onboardingDone = sharedPreferences.getBoolean("onboardingDone", false);
            AppSettings.onboardingDone.setValue(onboardingDone);
            boolean welcomeLeftOpen = sharedPreferences.getBoolean("onboardingWelcomeLeftOpen", false);
            AppSettings.onboardingWelcomeLeftOpen.setValue(welcomeLeftOpen);
            Object storedTermsVersion;
            try {
                storedTermsVersion = sharedPreferences.getString("acceptedTermsVersion", null);
            } catch (Throwable t) {
                storedTermsVersion = new Failure(t);
            }
            String termsVersion = (String) (storedTermsVersion instanceof Failure ? null : storedTermsVersion);
            AppSettings.acceptedTermsVersion.setValue(termsVersion);
            boolean analyticsSharing = sharedPreferences.getBoolean("analyticsSharing", true);
            AppSettings.analyticsSharing.setValue(analyticsSharing);
            // Notes auto-export is off unless the user turned it on.
            NotesExporter.INSTANCE.setAutoExport(sharedPreferences.getBoolean("bradania.notesFolder.autoExport", false));
            float penWidth = sharedPreferences.getFloat("penWidthPt", 2.0F);
            AppSettings.penWidth.setFloatValue(penWidth);
            // -1 marks "no palette entry"; any negative stored value becomes null, while 0 and up
            // pass through, so a stored 3 becomes 3 and -1 becomes null.
            int paletteIndex = sharedPreferences.getInt("penPaletteIndex", -1);
            Integer boxedPaletteIndex = paletteIndex;
            Integer penPaletteIndex = paletteIndex < 0 ? null : boxedPaletteIndex;
            AppSettings.penPaletteIndex.setValue(penPaletteIndex);
            Enum defaultSidebarTab = SidebarTab.THUMBNAILS;
            Object sidebarTabResult;
            try {
                String sidebarTabName = sharedPreferences.getString("sidebarTab", null);
                if (sidebarTabName != null) {
                    sidebarTabResult = SidebarTab.valueOf(sidebarTabName);
                } else {
                    sidebarTabResult = null;
                }
            } catch (Throwable t) {
                sidebarTabResult = new Failure(t);
            }
            Enum sidebarTabParsed = (Enum) (sidebarTabResult instanceof Failure ? null : sidebarTabResult);
            SidebarTab sidebarTab = (SidebarTab) (sidebarTabParsed != null ? sidebarTabParsed : defaultSidebarTab);
            AppSettings.sidebarTab.setValue(sidebarTab);
            // A text scale of 1.0 is the fallback when nothing is stored.
            float readingTextScale = sharedPreferences.getFloat("readingTextScale", 1.0F);
            AppSettings.readingTextScale.setFloatValue(readingTextScale);
            Enum defaultReadingAppearance = ReadingTheme.SYSTEM;
            Object readingAppearanceResult;
            try {
                String readingAppearanceName = sharedPreferences.getString("readingAppearance", null);
                if (readingAppearanceName != null) {
                    readingAppearanceResult = ReadingTheme.valueOf(readingAppearanceName);
                } else {
                    readingAppearanceResult = null;
                }
            } catch (Throwable t) {
                readingAppearanceResult = new Failure(t);
            }
            Enum readingAppearanceParsed = (Enum) (readingAppearanceResult instanceof Failure ? null : readingAppearanceResult);
            ReadingTheme readingAppearance = (ReadingTheme) (readingAppearanceParsed != null ? readingAppearanceParsed : defaultReadingAppearance);
            AppSettings.readingAppearance.setValue(readingAppearance);
            float readAloudRate = sharedPreferences.getFloat("readAloudRate", 1.0F);
            AppSettings.readAloudRate.setFloatValue(readAloudRate);
            Enum defaultTypeface = TextMeasurer.STANDARD;
            Object typefaceResult;
            try {
                String typefaceName = sharedPreferences.getString("readingTypeface", null);
                if (typefaceName != null) {
                    typefaceResult = TextMeasurer.valueOf(typefaceName);
                } else {
                    typefaceResult = null;
                }
            } catch (Throwable t) {
                typefaceResult = new Failure(t);
            }
            Enum typefaceParsed = (Enum) (typefaceResult instanceof Failure ? null : typefaceResult);
            TextMeasurer readingTypeface = (TextMeasurer) (typefaceParsed != null ? typefaceParsed : defaultTypeface);
            AppSettings.readingTypeface.setValue(readingTypeface);
            Enum defaultLineSpacing = TextLayout.STANDARD;
            Object lineSpacingResult;
            try {
                String lineSpacingName = sharedPreferences.getString("readingLineSpacing", null);
                if (lineSpacingName != null) {
                    lineSpacingResult = TextLayout.valueOf(lineSpacingName);
                } else {
                    lineSpacingResult = null;
                }
            } catch (Throwable t) {
                lineSpacingResult = new Failure(t);
            }
            Enum lineSpacingParsed = (Enum) (lineSpacingResult instanceof Failure ? null : lineSpacingResult);
            TextLayout readingLineSpacing = (TextLayout) (lineSpacingParsed != null ? lineSpacingParsed : defaultLineSpacing);
            AppSettings.readingLineSpacing.setValue(readingLineSpacing);
            Enum defaultKeyForm = CitationKeyForm.PANDOC;
            Object keyFormResult;
            try {
                String keyFormName = sharedPreferences.getString("citationKeyForm", null);
                if (keyFormName != null) {
                    keyFormResult = CitationKeyForm.valueOf(keyFormName);
                } else {
                    keyFormResult = null;
                }
            } catch (Throwable t) {
                keyFormResult = new Failure(t);
            }
            Enum keyFormParsed = (Enum) (keyFormResult instanceof Failure ? null : keyFormResult);
            CitationKeyForm citationKeyForm = (CitationKeyForm) (keyFormParsed != null ? keyFormParsed : defaultKeyForm);
            AppSettings.citationKeyForm.setValue(citationKeyForm);
            // Keyed lookups scan ENTRIES in order and keep the first entry whose key equals the
            // stored string; a null key matches nothing because equals(null) is false, so the
            // default below is chosen.
            Object storedStyle;
            try {
                storedStyle = sharedPreferences.getString("bradania.citationStyle", null);
            } catch (Throwable t) {
                storedStyle = new Failure(t);
            }
            String styleKey = (String) (storedStyle instanceof Failure ? null : storedStyle);
            Iterator styleIterator = CitationStyle.ENTRIES.iterator();
            Object styleMatch;
            do {
                if (!styleIterator.hasNext()) {
                    styleMatch = null;
                    break;
                }
                styleMatch = styleIterator.next();
            } while (!((CitationStyle) styleMatch).key.equals(styleKey));
            CitationStyle citationStyle = (CitationStyle) styleMatch;
            if (citationStyle == null) {
                citationStyle = CitationStyle.DEFAULT;
            }
            AppSettings.citationStyle.setValue(citationStyle);
            Object keepKeysResult;
            try {
                // SharedPreferences.getBoolean throws ClassCastException when the key holds a
                // non-boolean value; the try turns that into a Failure so the fallback false is
                // used instead of crashing startup.
                keepKeysResult = sharedPreferences.getBoolean("bradania.citationKeepKeysInMarkdown", false);
            } catch (Throwable t) {
                keepKeysResult = new Failure(t);
            }
            Boolean keepKeysFallback = Boolean.FALSE;
            Boolean keepKeys = (Boolean) (keepKeysResult instanceof Failure ? keepKeysFallback : keepKeysResult);
            AppSettings.citationKeepKeysInMarkdown.setValue(keepKeys);
            Object paragraphLinksResult;
            try {
                paragraphLinksResult = sharedPreferences.getBoolean("bradania.paragraphLinks", true);
            } catch (Throwable t) {
                paragraphLinksResult = new Failure(t);
            }
            Boolean paragraphLinksFallback = Boolean.TRUE;
            Boolean paragraphLinks = (Boolean) (paragraphLinksResult instanceof Failure ? paragraphLinksFallback : paragraphLinksResult);
            AppSettings.paragraphLinks.setValue(paragraphLinks);
            Object noticeShownResult;
            try {
                noticeShownResult = sharedPreferences.getBoolean("bradania.paragraphLinks.noticeShown", false);
            } catch (Throwable t) {
                noticeShownResult = new Failure(t);
            }
            Boolean noticeShownFallback = Boolean.FALSE;
            Boolean noticeShown = (Boolean) (noticeShownResult instanceof Failure ? noticeShownFallback : noticeShownResult);
            AppSettings.paragraphLinksNoticeShown.setValue(noticeShown);
            Object storedCopyFormat;
            try {
                storedCopyFormat = sharedPreferences.getString("bradania.copyFormat", null);
            } catch (Throwable t) {
                storedCopyFormat = new Failure(t);
            }
            String copyFormatKey = (String) (storedCopyFormat instanceof Failure ? null : storedCopyFormat);
            Iterator copyFormatIterator = CopyFormat.ENTRIES.iterator();
            Object copyFormatMatch;
            do {
                if (!copyFormatIterator.hasNext()) {
                    copyFormatMatch = null;
                    break;
                }
                copyFormatMatch = copyFormatIterator.next();
            } while (!((CopyFormat) copyFormatMatch).key.equals(copyFormatKey));
            CopyFormat foundCopyFormat = (CopyFormat) copyFormatMatch;
            // Copy format falls back to RICH when no entry's key matches.
            CopyFormat copyFormat = foundCopyFormat == null ? CopyFormat.RICH : foundCopyFormat;
            AppSettings.copyFormat.setValue(copyFormat);
            // These three layout flags are tri-state: null means the key was never written, which
            // the layout-defaults step below treats as "not chosen yet".
            Boolean themeColumnVisible = sharedPreferences.contains("scholar.readerThemeColumnVisible")
                    ? Boolean.valueOf(sharedPreferences.getBoolean("scholar.readerThemeColumnVisible", false)) : null;
            AppSettings.readerThemeColumnVisible.setValue(themeColumnVisible);
            Boolean toolRailCompact = sharedPreferences.contains("scholar.readerToolRailShown.compact")
                    ? Boolean.valueOf(sharedPreferences.getBoolean("scholar.readerToolRailShown.compact", false)) : null;
            AppSettings.readerToolRailShownCompact.setValue(toolRailCompact);
            Boolean toolRailRegular = sharedPreferences.contains("scholar.readerToolRailShown.regular")
                    ? Boolean.valueOf(sharedPreferences.getBoolean("scholar.readerToolRailShown.regular", false)) : null;
            AppSettings.readerToolRailShownRegular.setValue(toolRailRegular);
            Object storedDeviceRole;
            try {
                storedDeviceRole = sharedPreferences.getString("scholar.deviceRole", null);
            } catch (Throwable t) {
                storedDeviceRole = new Failure(t);
            }
            String deviceRoleKey = (String) (storedDeviceRole instanceof Failure ? null : storedDeviceRole);
            Iterator deviceRoleIterator = DeviceRole.ENTRIES.iterator();
            Object deviceRoleMatch;
            do {
                if (!deviceRoleIterator.hasNext()) {
                    deviceRoleMatch = null;
                    break;
                }
                deviceRoleMatch = deviceRoleIterator.next();
            } while (!((DeviceRole) deviceRoleMatch).key.equals(deviceRoleKey));
            DeviceRole foundDeviceRole = (DeviceRole) deviceRoleMatch;
            // Device role falls back to AUTO when the stored key is missing or unknown.
            DeviceRole deviceRole = foundDeviceRole == null ? DeviceRole.AUTO : foundDeviceRole;
            AppSettings.deviceRole.setValue(deviceRole);
            boolean roleLayoutApplied = sharedPreferences.getBoolean("roleLayoutApplied", false);
            AppSettings.roleLayoutApplied.setValue(roleLayoutApplied);
            boolean manuscriptColumnVisible = sharedPreferences.getBoolean("scholar.readerManuscriptColumnVisible", false);
            AppSettings.readerManuscriptColumnVisible.setValue(manuscriptColumnVisible);
            Object storedManuscriptUri;
            try {
                storedManuscriptUri = sharedPreferences.getString("scholar.manuscript.uri", null);
            } catch (Throwable t) {
                storedManuscriptUri = new Failure(t);
            }
            String manuscriptUri = (String) (storedManuscriptUri instanceof Failure ? null : storedManuscriptUri);
            AppSettings.manuscriptUri.setValue(manuscriptUri);
            Object storedManuscriptName;
            try {
                storedManuscriptName = sharedPreferences.getString("scholar.manuscript.name", null);
            } catch (Throwable t) {
                storedManuscriptName = new Failure(t);
            }
            String manuscriptName = (String) (storedManuscriptName instanceof Failure ? null : storedManuscriptName);
            AppSettings.manuscriptName.setValue(manuscriptName);
            // The figure DPI must be one of AppSettings.figureDpiOptions; a read failure becomes
            // 300, and a stored value not in the options is replaced by 300 as well, so the state
            // never holds an unlisted DPI.
            int defaultDpi = 300;
            Object storedDpi;
            try {
                storedDpi = sharedPreferences.getInt("bradania.figureDpi", 300);
            } catch (Throwable t) {
                storedDpi = new Failure(t);
            }
            Integer fallbackDpi = 300;
            if (storedDpi instanceof Failure) {
                storedDpi = fallbackDpi;
            }
            int dpiValue = ((Number) storedDpi).intValue();
            // A stored value that is in the options passes through unchanged; any other makes
            // allowedDpi null, which selects defaultDpi on the next line.
            Integer allowedDpi = (Integer) (!AppSettings.figureDpiOptions.contains(Integer.valueOf(dpiValue)) ? null : storedDpi);
            int figureDpi = allowedDpi != null ? allowedDpi.intValue() : defaultDpi;
            AppSettings.figureDpi.setIntValue(figureDpi);
            boolean inkEnabled = sharedPreferences.getBoolean("inkEnabled", true);
            AppSettings.inkEnabled.setValue(inkEnabled);
            boolean defaultOpenReading = sharedPreferences.getBoolean("defaultOpenReading", false);
            AppSettings.defaultOpenReading.setValue(defaultOpenReading);
            boolean defaultDualPane = sharedPreferences.getBoolean("defaultDualPane", false);
            AppSettings.defaultDualPane.setValue(defaultDualPane);
            Enum defaultActivation = ShelfCardActivation.ACTIVE_PANE;
            Object activationResult;
            try {
                String activationName = sharedPreferences.getString("shelfCardActivation", null);
                if (activationName != null) {
                    activationResult = ShelfCardActivation.valueOf(activationName);
                } else {
                    activationResult = null;
                }
            } catch (Throwable t) {
                activationResult = new Failure(t);
            }
            Enum activationParsed = (Enum) (activationResult instanceof Failure ? null : activationResult);
            // Shelf card activation defaults to ACTIVE_PANE.
            ShelfCardActivation shelfCardActivation = (ShelfCardActivation) (activationParsed != null ? activationParsed : defaultActivation);
            AppSettings.shelfCardActivation.setValue(shelfCardActivation);
            boolean leftHanded = sharedPreferences.getBoolean("leftHanded", false);
            AppSettings.leftHanded.setValue(leftHanded);
            boolean readingCleanScreen = sharedPreferences.getBoolean("readingCleanScreen", false);
            AppSettings.readingCleanScreen.setValue(readingCleanScreen);
            Object storedRestoreMode;
            try {
                storedRestoreMode = sharedPreferences.getString("scholar.dualPaneRestoreMode", null);
            } catch (Throwable t) {
                storedRestoreMode = new Failure(t);
            }
            String restoreModeKey = (String) (storedRestoreMode instanceof Failure ? null : storedRestoreMode);
            Iterator restoreModeIterator = DualPaneRestoreMode.ENTRIES.iterator();
            Object restoreModeMatch;
            do {
                if (!restoreModeIterator.hasNext()) {
                    restoreModeMatch = null;
                    break;
                }
                restoreModeMatch = restoreModeIterator.next();
            } while (!((DualPaneRestoreMode) restoreModeMatch).key.equals(restoreModeKey));
            DualPaneRestoreMode foundRestoreMode = (DualPaneRestoreMode) restoreModeMatch;
            // Dual-pane restore falls back to REMEMBER_COMPANION for a missing or unknown key.
            DualPaneRestoreMode restoreMode = foundRestoreMode == null ? DualPaneRestoreMode.REMEMBER_COMPANION : foundRestoreMode;
            AppSettings.dualPaneRestoreMode.setValue(restoreMode);
            Object swappedResult;
            try {
                swappedResult = sharedPreferences.getBoolean("scholar.split.readingPDF.swapped", false);
            } catch (Throwable t) {
                swappedResult = new Failure(t);
            }
            Boolean swappedFallback = Boolean.FALSE;
            Boolean swapped = (Boolean) (swappedResult instanceof Failure ? swappedFallback : swappedResult);
            AppSettings.splitReadingPdfSwapped.setValue(swapped);
            Object storedSectionOrder;
            try {
                storedSectionOrder = sharedPreferences.getString("scholar.reader.sectionOrder", null);
            } catch (Throwable t) {
                storedSectionOrder = new Failure(t);
            }
            String sectionOrder = (String) (storedSectionOrder instanceof Failure ? null : storedSectionOrder);
            AppSettings.readerSectionOrder.setValue(sectionOrder);
            boolean stickyPanelMultiOpen = sharedPreferences.getBoolean("stickyPanelMultiOpen", false);
            AppSettings.stickyPanelMultiOpen.setValue(stickyPanelMultiOpen);
            boolean marginComments = sharedPreferences.getBoolean("scholar.reader.marginComments", false);
            AppSettings.marginComments.setValue(marginComments);
            boolean inkSyncEnabled = sharedPreferences.getBoolean("inkSyncEnabled", true);
            AppSettings.inkSyncEnabled.setValue(inkSyncEnabled);
            boolean trialReminders = sharedPreferences.getBoolean("scholar.trialReminders.enabled", true);
            AppSettings.trialRemindersEnabled.setValue(trialReminders);
            boolean stylusOnlyInk = sharedPreferences.getBoolean("stylusOnlyInk", false);
            AppSettings.stylusOnlyInk.setValue(stylusOnlyInk);
            Enum defaultStylusButton = StylusButton.TOGGLE_ERASER;
            Object stylusButtonResult;
            try {
                String stylusButtonName = sharedPreferences.getString("stylusButton", null);
                if (stylusButtonName != null) {
                    stylusButtonResult = StylusButton.valueOf(stylusButtonName);
                } else {
                    stylusButtonResult = null;
                }
            } catch (Throwable t) {
                stylusButtonResult = new Failure(t);
            }
            Enum stylusButtonParsed = (Enum) (stylusButtonResult instanceof Failure ? null : stylusButtonResult);
            StylusButton stylusButton = (StylusButton) (stylusButtonParsed != null ? stylusButtonParsed : defaultStylusButton);
            AppSettings.stylusButton.setValue(stylusButton);
            boolean findStickyOnly = sharedPreferences.getBoolean("findStickyOnly", false);
            AppSettings.findStickyOnly.setValue(findStickyOnly);
            boolean handwritingSearch = sharedPreferences.getBoolean("scholar.handwritingSearchEnabled", true);
            AppSettings.handwritingSearchEnabled.setValue(handwritingSearch);
            String storedTemplate = sharedPreferences.getString("bradania.rename.template", "");
            // getString already returns the given "" default when the key is absent; the null
            // check also covers a null coming back.
            String renameTemplate = storedTemplate != null ? storedTemplate : emptyString;
            AppSettings.renameTemplate.setValue(renameTemplate);
            boolean networkLookup = sharedPreferences.getBoolean("bradania.rename.networkLookup", true);
            AppSettings.renameNetworkLookup.setValue(networkLookup);
            boolean asciiOnly = sharedPreferences.getBoolean("bradania.rename.asciiOnly", false);
            AppSettings.renameAsciiOnly.setValue(asciiOnly);
            // No try here, and matching goes through EqualityUtils.areEqual instead of key.equals;
            // an unmatched or absent key gives IMPORT_ONLY.
            String watchFolderKey = sharedPreferences.getString("bradania.watchFolder.mode", null);
            Iterator watchFolderIterator = WatchFolderMode.ENTRIES.iterator();
            Object watchFolderMatch;
            do {
                if (!watchFolderIterator.hasNext()) {
                    watchFolderMatch = null;
                    break;
                }
                watchFolderMatch = watchFolderIterator.next();
            } while (!EqualityUtils.areEqual(((WatchFolderMode) watchFolderMatch).key, watchFolderKey));
            WatchFolderMode foundWatchFolderMode = (WatchFolderMode) watchFolderMatch;
            WatchFolderMode watchFolderMode = foundWatchFolderMode == null ? WatchFolderMode.IMPORT_ONLY : foundWatchFolderMode;
            AppSettings.watchFolderMode.setValue(watchFolderMode);
            Object storedKeyBindings;
            try {
                storedKeyBindings = sharedPreferences.getString("keyBindings", null);
            } catch (Throwable t) {
                storedKeyBindings = new Failure(t);
            }
            // The parser receives null both when the key is absent and when reading it failed.
            KeyBindings keyBindings = KeyBindingParser.parse((String) (storedKeyBindings instanceof Failure ? null : storedKeyBindings));
            AppSettings.keyBindings.setValue(keyBindings);
            // When no set is stored, AppSettings.hideScope is left untouched and keeps its initial
            // value.
            Set<String> hideScopeNames = sharedPreferences.getStringSet("hideScope", null);
            if (hideScopeNames != null) {
                ArrayList list = new ArrayList<>();
                // Names that are not HideScope constants are dropped one by one, so a set with one
                // unknown name still keeps every valid scope.
                for (String scopeName : hideScopeNames) {
                    Object scopeResult;
                    try {
                        scopeResult = HideScope.valueOf(scopeName);
                    } catch (Throwable t) {
                        scopeResult = new Failure(t);
                    }
                    if (scopeResult instanceof Failure) {
                        scopeResult = null;
                    }
                    HideScope scope = (HideScope) scopeResult;
                    if (scope != null) {
                        list.add(scope);
                    }
                }
                Set hideScope = CollectionHelper.toSet(list);
                AppSettings.hideScope.setValue(hideScope);
            }
            Object fileAnnotationsResult;
            try {
                fileAnnotationsResult = sharedPreferences.getBoolean("bradania.showsFileAnnotations", true);
            } catch (Throwable t) {
                fileAnnotationsResult = new Failure(t);
            }
            Boolean fileAnnotationsFallback = Boolean.TRUE;
            Boolean showsFileAnnotations = (Boolean) (fileAnnotationsResult instanceof Failure ? fileAnnotationsFallback : fileAnnotationsResult);
            AppSettings.showsFileAnnotations.setValue(showsFileAnnotations);
            // The display mode is resolved from the device on each process start, not read from
            // preferences.
            DisplayMode displayMode = DisplayModeResolver.resolve(this);
            MutableState2 displayModeState = AppSettings.displayMode;
            displayModeState.setValue(displayMode);
            // An explicit einkOptimized preference wins; without one, e-ink optimisation is on
            // exactly when the resolved display mode is E_INK.
            boolean einkOptimized = sharedPreferences.contains("einkOptimized")
                    ? sharedPreferences.getBoolean("einkOptimized", false) : (DisplayMode) displayModeState.getValue() == DisplayMode.E_INK;
            AppSettings.einkOptimized.setValue(einkOptimized);
            ToolbarConfig toolbarConfig;
            // With neither toolbar key stored the config stays null; if either exists, both are
            // passed to the parser together with the toolbar defaults.
            if (!sharedPreferences.contains("toolbarOrder") && !sharedPreferences.contains("toolbarEnabled")) {
                toolbarConfig = null;
            } else {
                toolbarConfig = MultiRoleFactory.parseFlagSet(sharedPreferences.getString("toolbarOrder", null),
                        sharedPreferences.getStringSet("toolbarEnabled", null), AppSettings.toolbarDefaults());
            }
            MutableState2 toolbarState = AppSettings.toolbarConfig;
            toolbarState.setValue(toolbarConfig);
            // Existing installs keep their previous layout once the layout defaults are introduced
            if (!sharedPreferences.contains("layoutDefaultsVersion")) {
                // An onboardingDone or whatsNew.lastSeen key shows the app has run before; only
                // then are unset layout choices pinned to ToolbarConfig.DEFAULT and a hidden theme
                // column, while a fresh install keeps them null.
                if (sharedPreferences.contains("onboardingDone") || sharedPreferences.contains("whatsNew.lastSeen")) {
                    if ((ToolbarConfig) toolbarState.getValue() == null) {
                        AppSettings.setToolbarConfig(ToolbarConfig.DEFAULT);
                    }
                    if ((Boolean) AppSettings.readerThemeColumnVisible.getValue() == null) {
                        AppSettings.setReaderThemeColumnVisible(false);
                    }
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The version is written whether or not the install was an earlier one, so this
                // block runs only once; apply writes it asynchronously.
                editor.putInt("layoutDefaultsVersion", 1);
                editor.apply();
            }
            Object scrollModeResult;
            try {
                String scrollModeName = sharedPreferences.getString("scrollMode", null);
                if (scrollModeName != null) {
                    scrollModeResult = ScrollMode.valueOf(scrollModeName);
                } else {
                    scrollModeResult = null;
                }
            } catch (Throwable t) {
                scrollModeResult = new Failure(t);
            }
            ScrollMode storedScrollMode = (ScrollMode) (Enum) (scrollModeResult instanceof Failure ? null : scrollModeResult);
            // Records whether the user ever chose a scroll mode, separately from the mode itself,
            // because a missing choice is replaced below.
            AppSettings.hasStoredScrollMode = storedScrollMode != null;
            // Without a stored mode, PAGED is chosen when AppSettings.prefersPagedScroll() is true
            // and VERTICAL otherwise.
            ScrollMode scrollMode = storedScrollMode == null
                    ? AppSettings.prefersPagedScroll() ? ScrollMode.PAGED : ScrollMode.VERTICAL : storedScrollMode;
            AppSettings.scrollMode.setValue(scrollMode);
        }
        Context applicationContext = getApplicationContext();
        ReadingModeExporter.preferredLanguageSupplier = new StartupSupplier(3);
        ReadingModeExporter.systemLanguagesSupplier = new LazyFactory(23, this);
        ReadingModeExporter.onDeviceReady = new TranslationSupportTask(applicationContext, 9);
        TranslationPrefs translationPrefs = TranslationPrefs.INSTANCE;
        Context innerApplicationContext = applicationContext.getApplicationContext();
        // The translation preferences use the application context's own application context when
        // there is one, and fall back to applicationContext if that call returns null.
        TranslationPrefs.prefs = (innerApplicationContext == null ? applicationContext : innerApplicationContext)
                .getSharedPreferences("translation.system", 0);
        TranslationHolder.translationPrefs = translationPrefs;
        TranslationLanguage request = ReadingModeExporter.translatableLanguage();
        // The "en" pair is registered only when a translatable language is matched.
        if (request != null) {
            TranslationPrefs.register("en", request.tag);
        }
        EngineFileProvider.directoryProvider = new TranslationSupportTask(applicationContext, 10);
        // The engine directory may be null; then there is no marker file and the recovery step is
        // skipped.
        File engineDir = (File) EngineFileProvider.directoryProvider.invoke();
        File runningMarker;
        if (engineDir != null) {
            runningMarker = new File(engineDir, "engine-running.json");
        } else {
            runningMarker = null;
        }
        // A leftover running marker means the engine did not stop cleanly last time
        if (runningMarker != null && runningMarker.isFile()) {
            try {
                // The directory provider is invoked a second time to place engine-stopped.json
                // beside the running marker.
                File stoppedDir = (File) EngineFileProvider.directoryProvider.invoke();
                File stoppedMarker;
                if (stoppedDir != null) {
                    stoppedMarker = new File(stoppedDir, "engine-stopped.json");
                } else {
                    stoppedMarker = null;
                }
                if (stoppedMarker != null) {
                    // The running marker's text is copied into engine-stopped.json, replacing what
                    // was there, so the last unfinished run's record is kept.
                    FileIo.write(stoppedMarker, FileIo.read(runningMarker, CharsetConstants.DEFAULT));
                }
                // If the read or write above throws, control jumps to the catch and this delete is
                // skipped, so the running marker survives for the next start.
                runningMarker.delete();
            } catch (Throwable ignored) {
            }
        }
        EmbeddingFileProvider.directoryProvider = new TranslationSupportTask(applicationContext, 11);
        File embeddingDir = (File) EmbeddingFileProvider.directoryProvider.invoke();
        File embeddingMarker;
        if (embeddingDir != null) {
            embeddingMarker = new File(embeddingDir, "embedding-running.json");
        } else {
            embeddingMarker = null;
        }
        if (embeddingMarker != null && embeddingMarker.isFile()) {
            try {
                embeddingMarker.delete();
            } catch (Throwable ignored) {
            }
            // The count rises by one for each start that finds the embedding marker, even when
            // deleting it failed.
            EmbeddingFileProvider.setEmbeddingCount(EmbeddingFileProvider.getEmbeddingCount() + 1);
        }
        HandshakeConfig.supplier = new StartupSupplier(6);
        CacheConfig.primaryProvider = new TranslationSupportTask(applicationContext, 12);
        CacheConfig.secondaryProvider = new TranslationSupportTask(applicationContext, 13);
        // The host client is created once per process; HostClient.instance and HostBridge share
        // the same object, and the log line reports whether a paired device is already known.
        if (HostClient.instance == null) {
            HostClient hostClient = new HostClient(applicationContext);
            HostClient.instance = hostClient;
            HostBridge.client = hostClient;
            HostBridge.binding = new HostClientBinding(hostClient, 0);
            Log.i("BradaniaTranslate", "host client ready; paired=" + (hostClient.pairedDevice.getValue() != null));
        }
        Context applicationContext2 = applicationContext.getApplicationContext();
        PageTurnDetector pageTurnDetector = ModelCache.Companion;
        // The service graph is initialised before the page registry is built below.
        pageTurnDetector.serviceGraph(applicationContext2).initialize();
        MainlandChecker mainlandChecker = new MainlandChecker(applicationContext2);
        // Both SharedPreferences files are required non-null, so a null here throws
        // NullPointerException and aborts onCreate. The dispatcher is given mainlandChecker
        // together with the name "isMainland" and its JVM descriptor "()Z".
        PageRegistry.current = new DocumentSessionHandler(new SyncCallback(Objects.requireNonNull(applicationContext2.getSharedPreferences("ai_own_key", 0))),
                new SegmentResult(new SyncCallback(Objects.requireNonNull(applicationContext2.getSharedPreferences("ai_own_key_secrets", 0)))),
                new ActionDispatcher2(0, mainlandChecker, MainlandChecker.class, "isMainland", "isMainland()Z", 0, 4), new ContextFactory(applicationContext2, 9));
        // Reads the lazily created proxy client only after PageRegistry.current is set above.
        HostBridge.proxyClient = (ProxyClient) PageRegistry.lazyProxyClient.getValue();
        // The requester can only be assigned once the proxy client has been obtained from the
        // registry on the line above.
        HostBridge.proxyClient.requester = HttpOwnKeyRequester.INSTANCE;
        LaunchConfig.primarySupplier = new StartupSupplier(7);
        CitationCatalog.factory = new StartupSupplier(4);
        LaunchConfig.secondarySupplier = new StartupSupplier(5);
        // Account preferences are set up after the page registry and proxy client are in place.
        AccountPrefs.init(this);
        ReadingModeExporter.appContext = getApplicationContext();
        NotesExporter.INSTANCE.setAppContext(getApplicationContext());
        // The listener is added under the list's own lock, since other threads may add or iterate
        // at the same time.
        MultiLambda multiLambda = new MultiLambda(28);
        ArrayList listeners = PreferenceHolder.listeners;
        synchronized (listeners) {
            listeners.add(multiLambda);
        }
        try {
            // Calling the listener once with the current value brings it up to date without
            // waiting for the first change; a throw here is swallowed so startup continues.
            multiLambda.invoke(PreferenceHolder.current());
        } catch (Throwable ignored) {
        }
        // The lock and flag make the inbox move happen at most once per process. The flag is set
        // before the move, so a failed move is not retried until the next start.
        synchronized (EmptyComposerValue.lock) {
            if (!EmptyComposerValue.inboxMigrated) {
                EmptyComposerValue.inboxMigrated = true;
                File inboxDir = new File(getApplicationContext().getCacheDir(), "inbox");
                if (inboxDir.isDirectory()) {
                    Object moveOutcome;
                    try {
                        // Own PDFs go from the cache's "inbox" folder to the own-PDF directory;
                        // any throw becomes a Failure and is logged below instead of propagating.
                        moveOutcome = EmptyComposerValue.moveOwnPdfs(inboxDir, EmptyComposerValue.ownPdfDirectory(this), EmptyComposerValue.ownPdfRegistry(this));
                    } catch (Throwable t) {
                        moveOutcome = new Failure(t);
                    }
                    Throwable error = ResultUtils.exceptionOrNull(moveOutcome);
                    if (error == null) {
                        MoveResult moveResult = (MoveResult) moveOutcome;
                        int moved = moveResult.moved;
                        // Nothing is logged when the inbox held no own PDFs; for example 3 moved
                        // and 0 left logs "3 moved, 0 left".
                        if (moved > 0 || moveResult.left > 0) {
                            AppLog.info("local-pdf", "own pdfs out of the cache: " + moved + " moved, " + moveResult.left + " left", "");
                        }
                    } else {
                        // Only the exception's simple class name is logged, not its message.
                        AppLog.error("local-pdf", "own pdfs not moved out of the cache", error.getClass().getSimpleName());
                    }
                }
            }
        }
        Context applicationContext3 = getApplicationContext();
        Handlers.contextFactory = new ContextFactory(applicationContext3, 8);
        // Billing and the app bootstrap start only after all preference states and static
        // providers above are set.
        BillingManager.INSTANCE.start(this);
        AppBootstrap.INSTANCE.install(this);
        // The exception handler is assigned last, so it is not yet set during any earlier step of
        // onCreate.
        Globals.exceptionHandler = new AppExceptionHandler(this);
    }

    /** WorkManager's default configuration, for work reached before androidx.startup has started WorkManager. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A new Configuration is built on each call, with no option changed from the builder's
        // defaults.
        return new Configuration.Builder().build();
    }
}
