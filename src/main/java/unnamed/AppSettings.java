package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The user's settings as Compose state, one state per setting, so composables that read one
 * recompose when it changes. MendeleyApplication loads every value from {@link #prefs} once at
 * start; each setter writes the state and then stores the value under the key it was loaded from.
 * Until prefs is set, values change in memory only.
 */
public final class AppSettings {
    /** The one instance, for callers that bind the settings as a receiver. */
    public static final AppSettings INSTANCE = new AppSettings();

    /** The "bradania-prefs" file that every setting is loaded from and stored in; null before start. */
    public static SharedPreferences prefs;

    /** The "analytics" preferences file. */
    public static SharedPreferences analyticsPrefs;

    /** Figure export resolutions offered; a stored or chosen value outside them becomes 300. */
    public static final List<Integer> figureDpiOptions = Collections.unmodifiableList(Arrays.asList(150, 300, 600));

    /** App look ("appearance"). */
    public static final MutableState<ReadingTheme> appearance = state(ReadingTheme.SYSTEM);

    /** Whether PDF pages are drawn dark in a dark theme ("darkPdfPages"). */
    public static final MutableState<Boolean> darkPdfPages = state(Boolean.TRUE);

    /** Colour behind PDF pages ("pageColor", stored as its key()). */
    public static final MutableState<PageColor> pageColor = state(PageColor.DEFAULT);

    /** Colour of find-in-document matches ("findTintColor"). */
    public static final MutableState<FindTintColor> findTintColor = state(FindTintColor.RED);

    /** Language that reading translation goes to ("readingTranslationTarget"); null for none chosen. */
    public static final MutableState<String> readingTranslationTarget = state(null);

    /** Whether reading translation is on ("readingTranslationOn"). */
    public static final MutableState<Boolean> readingTranslationOn = state(Boolean.TRUE);

    /** Whether the open document is translated ahead ("translationPrefetchOpenDocument"). */
    public static final MutableState<Boolean> translationPrefetchOpenDocument = state(Boolean.TRUE);

    /** Whether translations are kept with the library ("translationSharesToLibrary"). */
    public static final MutableState<Boolean> translationSharesToLibrary = state(Boolean.TRUE);

    /** Whether remote translation is switched off ("remoteTranslationAway"). */
    public static final MutableState<Boolean> remoteTranslationAway = state(Boolean.FALSE);

    /** Whether onboarding has been finished ("onboardingDone"). */
    public static final MutableState<Boolean> onboardingDone = state(Boolean.FALSE);

    /** Whether the welcome step was left open ("onboardingWelcomeLeftOpen"). */
    public static final MutableState<Boolean> onboardingWelcomeLeftOpen = state(Boolean.FALSE);

    /** Version of the terms the user accepted ("acceptedTermsVersion"); null for none. */
    public static final MutableState<String> acceptedTermsVersion = state(null);

    /** Whether usage analytics are shared ("analyticsSharing"). */
    public static final MutableState<Boolean> analyticsSharing = state(Boolean.TRUE);

    /** Pen width in points ("penWidthPt"). */
    public static final MutableFloatState penWidth = PrimitiveSnapshotStateKt.mutableFloatStateOf(2.0F);

    /** Pen colour as ARGB; kept in memory only. */
    public static final MutableIntState strokeColor = SnapshotIntStateKt.mutableIntStateOf(0xFF000000);

    /** Selected pen palette entry ("penPaletteIndex"); null when none is selected. */
    public static final MutableState<Integer> penPaletteIndex = state(null);

    /** Tab the reader's sidebar opens on ("sidebarTab"). */
    public static final MutableState<SidebarTab> sidebarTab = state(SidebarTab.THUMBNAILS);

    /** Text size factor of the reading view ("readingTextScale"). */
    public static final MutableFloatState readingTextScale = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);

    /** Look of the reading view ("readingAppearance"). */
    public static final MutableState<ReadingTheme> readingAppearance = state(ReadingTheme.SYSTEM);

    /** Speech rate of read-aloud ("readAloudRate"). */
    public static final MutableFloatState readAloudRate = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);

    /** Typeface of the reading view ("readingTypeface"). */
    public static final MutableState<TextMeasurer> readingTypeface = state(TextMeasurer.STANDARD);

    /** Line spacing of the reading view ("readingLineSpacing"). */
    public static final MutableState<TextLayout> readingLineSpacing = state(TextLayout.STANDARD);

    /** How copied citation keys are written ("citationKeyForm"). */
    public static final MutableState<CitationKeyForm> citationKeyForm = state(CitationKeyForm.PANDOC);

    /** Reference style for copy and cite ("bradania.citationStyle"). */
    public static final MutableState<CitationStyle> citationStyle = state(CitationStyle.DEFAULT);

    /** Whether Markdown copies keep citation keys ("bradania.citationKeepKeysInMarkdown"). */
    public static final MutableState<Boolean> citationKeepKeysInMarkdown = state(Boolean.FALSE);

    /** Whether copies link back to their paragraph ("bradania.paragraphLinks"). */
    public static final MutableState<Boolean> paragraphLinks = state(Boolean.TRUE);

    /** Whether the paragraph links notice was shown ("bradania.paragraphLinks.noticeShown"). */
    public static final MutableState<Boolean> paragraphLinksNoticeShown = state(Boolean.FALSE);

    /** Format of copied quotes ("bradania.copyFormat"). */
    public static final MutableState<CopyFormat> copyFormat = state(CopyFormat.RICH);

    /**
     * Whether the reader's theme column is shown ("scholar.readerThemeColumnVisible"); null until
     * the user chooses, and then the device decides.
     */
    public static final MutableState<Boolean> readerThemeColumnVisible = state(null);

    /** Whether the tool rail is shown in compact width ("scholar.readerToolRailShown.compact"); null until chosen. */
    public static final MutableState<Boolean> readerToolRailShownCompact = state(null);

    /** Whether the tool rail is shown in regular width ("scholar.readerToolRailShown.regular"); null until chosen. */
    public static final MutableState<Boolean> readerToolRailShownRegular = state(null);

    /** What this device is used for ("scholar.deviceRole"). */
    public static final MutableState<DeviceRole> deviceRole = state(DeviceRole.AUTO);

    /** Whether the device role's layout has been applied ("roleLayoutApplied"). */
    public static final MutableState<Boolean> roleLayoutApplied = state(Boolean.FALSE);

    /** Whether the reader's manuscript column is shown ("scholar.readerManuscriptColumnVisible"). */
    public static final MutableState<Boolean> readerManuscriptColumnVisible = state(Boolean.FALSE);

    /** Address of the open manuscript ("scholar.manuscript.uri"); null for none. */
    public static final MutableState<String> manuscriptUri = state(null);

    /** Name of the open manuscript ("scholar.manuscript.name"); null for none. */
    public static final MutableState<String> manuscriptName = state(null);

    /** Figure export resolution, one of figureDpiOptions ("bradania.figureDpi"). */
    public static final MutableIntState figureDpi = SnapshotIntStateKt.mutableIntStateOf(300);

    /** Whether ink is on ("inkEnabled"). */
    public static final MutableState<Boolean> inkEnabled = state(Boolean.TRUE);

    /** Whether papers open in reading mode ("defaultOpenReading"). */
    public static final MutableState<Boolean> defaultOpenReading = state(Boolean.FALSE);

    /** Whether the reader starts with two panes ("defaultDualPane"). */
    public static final MutableState<Boolean> defaultDualPane = state(Boolean.FALSE);

    /** Pane in which a tapped shelf card opens ("shelfCardActivation"). */
    public static final MutableState<ShelfCardActivation> shelfCardActivation = state(ShelfCardActivation.ACTIVE_PANE);

    /** Whether controls sit for the left hand ("leftHanded"). */
    public static final MutableState<Boolean> leftHanded = state(Boolean.FALSE);

    /** Whether reading mode hides its chrome ("readingCleanScreen"). */
    public static final MutableState<Boolean> readingCleanScreen = state(Boolean.FALSE);

    /** What reopening a paper does with its companion pane ("scholar.dualPaneRestoreMode"). */
    public static final MutableState<DualPaneRestoreMode> dualPaneRestoreMode = state(DualPaneRestoreMode.REMEMBER_COMPANION);

    /** Whether reading and PDF panes swap sides in a split ("scholar.split.readingPDF.swapped"). */
    public static final MutableState<Boolean> splitReadingPdfSwapped = state(Boolean.FALSE);

    /** Stored order of the reader's panes ("scholar.reader.sectionOrder"); null for the default order. */
    public static final MutableState<String> readerSectionOrder = state(null);

    /** Whether several sticky panels may be open at once ("stickyPanelMultiOpen"). */
    public static final MutableState<Boolean> stickyPanelMultiOpen = state(Boolean.FALSE);

    /** Whether comments show in the margin ("scholar.reader.marginComments"). */
    public static final MutableState<Boolean> marginComments = state(Boolean.FALSE);

    /** Whether panels are placed in the side panel rather than below the page. */
    public static final MutableState<Boolean> sidePanelEnabled = state(Boolean.FALSE);

    /** Whether ink is synced ("inkSyncEnabled"). */
    public static final MutableState<Boolean> inkSyncEnabled = state(Boolean.TRUE);

    /** Whether trial reminders are scheduled ("scholar.trialReminders.enabled"). */
    public static final MutableState<Boolean> trialRemindersEnabled = state(Boolean.TRUE);

    /** Whether only a stylus draws ink ("stylusOnlyInk"). */
    public static final MutableState<Boolean> stylusOnlyInk = state(Boolean.FALSE);

    /** What the stylus side button does ("stylusButton"). */
    public static final MutableState<StylusButton> stylusButton = state(StylusButton.TOGGLE_ERASER);

    /** Whether find searches sticky notes only ("findStickyOnly"). */
    public static final MutableState<Boolean> findStickyOnly = state(Boolean.FALSE);

    /** Whether handwriting is searched ("scholar.handwritingSearchEnabled"). */
    public static final MutableState<Boolean> handwritingSearchEnabled = state(Boolean.TRUE);

    /** File name template for renaming ("bradania.rename.template"). */
    public static final MutableState<String> renameTemplate = state("");

    /** Whether renaming looks metadata up online ("bradania.rename.networkLookup"). */
    public static final MutableState<Boolean> renameNetworkLookup = state(Boolean.TRUE);

    /** Whether renamed files use ASCII only ("bradania.rename.asciiOnly"). */
    public static final MutableState<Boolean> renameAsciiOnly = state(Boolean.FALSE);

    /** What happens to new PDFs in the watched folder ("bradania.watchFolder.mode"). */
    public static final MutableState<WatchFolderMode> watchFolderMode = state(WatchFolderMode.IMPORT_ONLY);

    /** The user's keyboard shortcuts ("keyBindings"). */
    public static final MutableState<KeyBindings> keyBindings = state(KeyBindings.DEFAULT);

    /**
     * The set of HideScope constants in force ("hideScope", stored as their names). Callers write
     * any Set of them, so the state is not narrowed to one set type.
     */
    @SuppressWarnings("rawtypes")
    public static final MutableState hideScope = state(Collections.emptySet());

    /** Whether annotations stored in PDF files are shown ("bradania.showsFileAnnotations"). */
    public static final MutableState<Boolean> showsFileAnnotations = state(Boolean.TRUE);

    /** Kind of screen, found at start and not stored. */
    public static final MutableState2 displayMode = new MutableState2(DisplayMode.STANDARD, PolicyHolder.structuralEquality);

    /** Whether the app is tuned for e-ink ("einkOptimized"); follows displayMode until stored. */
    public static final MutableState<Boolean> einkOptimized = state(Boolean.FALSE);

    /** The stored toolbar layout ("toolbarOrder", "toolbarEnabled"); null for the defaults. */
    public static final MutableState2 toolbarConfig = new MutableState2(null, PolicyHolder.structuralEquality);

    /** How the reader moves through pages ("scrollMode"). */
    public static final MutableState<ScrollMode> scrollMode = state(ScrollMode.VERTICAL);

    /** Whether the user has chosen a scroll mode; until then it follows the e-ink setting. */
    public static boolean hasStoredScrollMode;

    private AppSettings() {
    }

    /** A state with structural equality, so writing an equal value is no change. */
    private static <T> MutableState<T> state(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Whether the settings file is loaded, so that changes are stored; before that they live in memory only. */
    public static boolean isAvailable() {
        return prefs != null;
    }

    /** Current value of darkPdfPages. */
    public static boolean darkPdfPages() {
        return darkPdfPages.getValue().booleanValue();
    }

    /** Current value of scrollMode. */
    public static ScrollMode scrollMode() {
        return scrollMode.getValue();
    }

    /** Current value of defaultOpenReading. */
    public static boolean defaultOpenReading() {
        return defaultOpenReading.getValue().booleanValue();
    }

    /** Current value of defaultDualPane. */
    public static boolean defaultDualPane() {
        return defaultDualPane.getValue().booleanValue();
    }

    /** Current value of inkSyncEnabled. */
    public static boolean inkSyncEnabled() {
        return inkSyncEnabled.getValue().booleanValue();
    }

    /** Current value of stylusOnlyInk. */
    public static boolean stylusOnlyInk() {
        return stylusOnlyInk.getValue().booleanValue();
    }

    /** Current value of einkOptimized. */
    public static boolean einkOptimized() {
        return einkOptimized.getValue().booleanValue();
    }

    /** Current value of trialRemindersEnabled. */
    public static boolean trialRemindersEnabled() {
        return trialRemindersEnabled.getValue().booleanValue();
    }

    /** Current value of handwritingSearchEnabled. */
    public static boolean handwritingSearchEnabled() {
        return handwritingSearchEnabled.getValue().booleanValue();
    }

    /** Whether the scroll mode, while the user has chosen none, is PAGED; it is when tuned for e-ink. */
    public static boolean prefersPagedScroll() {
        return einkOptimized();
    }

    /** The toolbar layout used while none is stored, and for tools a stored layout leaves out. */
    public static ToolbarConfig toolbarDefaults() {
        return ToolbarConfig.DEFAULT;
    }

    /** Stores a toolbar layout: the tool names in order, comma-joined, and the set of shown names. */
    public static void setToolbarConfig(ToolbarConfig config) {
        toolbarConfig.setValue(config);
        SharedPreferences prefs = AppSettings.prefs;
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (config == null) {
            editor.remove("toolbarOrder");
            editor.remove("toolbarEnabled");
        } else {
            List<String> order = new ArrayList<>(config.order.size());
            for (FlagValue tool : config.order) {
                order.add(tool.name());
            }
            Set<String> enabled = new LinkedHashSet<>();
            for (FlagValue tool : config.enabled) {
                enabled.add(tool.name());
            }
            editor.putString("toolbarOrder", String.join(",", order));
            editor.putStringSet("toolbarEnabled", enabled);
        }
        editor.apply();
    }

    /** Shows or hides the reader's theme column; the choice is stored, so the device no longer decides. */
    public static void setReaderThemeColumnVisible(boolean visible) {
        readerThemeColumnVisible.setValue(visible);
        putBoolean("scholar.readerThemeColumnVisible", visible);
    }

    /**
     * The kind of device, from the system configuration: a desk UI mode is a desktop, a smallest
     * width of 600dp or more a tablet, anything else a phone.
     */
    public static DeviceType deviceType() {
        android.content.res.Configuration config = android.content.res.Resources.getSystem().getConfiguration();
        if ((config.uiMode & android.content.res.Configuration.UI_MODE_TYPE_MASK) == android.content.res.Configuration.UI_MODE_TYPE_DESK) {
            return DeviceType.DESKTOP;
        }
        return config.smallestScreenWidthDp >= 600 ? DeviceType.TABLET : DeviceType.PHONE;
    }

    /** Whether the screen is of compact width: a phone (see deviceType). */
    public static boolean isCompactMode() {
        return deviceType() == DeviceType.PHONE;
    }

    /** Shows or hides the reader's manuscript column. */
    public static void setReaderManuscriptColumnVisible(boolean visible) {
        readerManuscriptColumnVisible.setValue(visible);
        putBoolean("scholar.readerManuscriptColumnVisible", visible);
    }

    /** Base URL of the reference server ("referenceServerUrl"); the real server while none is stored. */
    public static String referenceServerUrl() {
        SharedPreferences prefs = AppSettings.prefs;
        return prefs == null ? "https://api.mendeley.com" : prefs.getString("referenceServerUrl", "https://api.mendeley.com");
    }

    /** Base URL of the handwriting recognition server ("inkRecognitionServerUrl"); the named server while none is stored. */
    public static String inkRecognitionServerUrl() {
        SharedPreferences prefs = AppSettings.prefs;
        return prefs == null ? "https://ink.service.example" : prefs.getString("inkRecognitionServerUrl", "https://ink.service.example");
    }

    /** Base URL of the app's account server ("accountServerUrl"); the named server while none is stored. */
    public static String accountServerUrl() {
        SharedPreferences prefs = AppSettings.prefs;
        return prefs == null ? "https://service.example" : prefs.getString("accountServerUrl", "https://service.example");
    }

    /** Base URL of the entitlement server ("entitlementServerUrl"); the named server while none is stored. */
    public static String entitlementServerUrl() {
        SharedPreferences prefs = AppSettings.prefs;
        return prefs == null ? "https://service.example" : prefs.getString("entitlementServerUrl", "https://service.example");
    }

    /** Base URL of the update server ("updateServerUrl"); the real server while none is stored. */
    public static String updateServerUrl() {
        SharedPreferences prefs = AppSettings.prefs;
        return prefs == null ? "https://app-updates.example" : prefs.getString("updateServerUrl", "https://app-updates.example");
    }

    /** Base URL of the server the on-device model is downloaded from ("modelServerUrl"); the named host while none is stored. */
    public static String modelServerUrl() {
        SharedPreferences prefs = AppSettings.prefs;
        return prefs == null ? "https://app-updates.example" : prefs.getString("modelServerUrl", "https://app-updates.example");
    }

    /** Base URL of the own-key translation server ("translationServerUrl"); the named host while none is stored. */
    public static String translationServerUrl() {
        SharedPreferences prefs = AppSettings.prefs;
        return prefs == null ? "https://translate.service.example" : prefs.getString("translationServerUrl", "https://translate.service.example");
    }

    /** Base URL of the AI endpoint own-key requests are sent to ("aiServerUrl"); the named host while none is stored. */
    public static String aiServerUrl() {
        SharedPreferences prefs = AppSettings.prefs;
        return prefs == null ? "https://ai.service.example" : prefs.getString("aiServerUrl", "https://ai.service.example");
    }

    /** Base URL of the check-text service ("checkTextServerUrl"); a placeholder host while none is stored. */
    public static String checkTextServerUrl() {
        SharedPreferences prefs = AppSettings.prefs;
        return prefs == null ? "https://check.service.example" : prefs.getString("checkTextServerUrl", "https://check.service.example");
    }

    /** Base URL of the preprint metadata server ("preprintServerUrl"); arXiv's API while none is stored. */
    public static String preprintServerUrl() {
        SharedPreferences prefs = AppSettings.prefs;
        return prefs == null ? "https://export.arxiv.org" : prefs.getString("preprintServerUrl", "https://export.arxiv.org");
    }

    /** Base URL of the DOI metadata server ("doiServerUrl"); Crossref's API while none is stored. */
    public static String doiServerUrl() {
        SharedPreferences prefs = AppSettings.prefs;
        return prefs == null ? "https://api.crossref.org" : prefs.getString("doiServerUrl", "https://api.crossref.org");
    }

    /**
     * URL of the family catalog update ("familyCatalogUrl"); null while none is stored, and then
     * no update is fetched.
     */
    public static String familyCatalogUrl() {
        SharedPreferences prefs = AppSettings.prefs;
        return prefs == null ? null : prefs.getString("familyCatalogUrl", null);
    }

    /** Stores a flag in prefs when they are loaded; apply() writes to disk in the background. */
    private static void putBoolean(String key, boolean value) {
        SharedPreferences prefs = AppSettings.prefs;
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }
}
