/*
 * Maps one int, fixed at construction, to a single-argument callback, so one class serves many
 * call sites. Cases 1 to 20 follow one order: cast the argument; some compare it with the current
 * AppSettings value to decide on an Analytics event; write it into the setting's state; then
 * persist it under a string key in AppSettings.prefs with apply. Cases 0 and 21 to 28 and the
 * default do other work: a serializer lookup, an activity flag, my5 calls, a PDF file test, a page
 * key, or nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import java.io.File;
import java.util.Locale;

// One callback per selector; most of them update a setting state and persist it to the preferences.
public final class PreferenceSetter implements pv1 {
    /**
     * Picks the switch case in invoke; 0 to 28 have their own case, and any other value falls to
     * the default.
     */
    public final int selector;

    public PreferenceSetter(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int selector = this.selector;
        // Read only by case 24, where it stands for true.
        boolean matches = true;
        ca7 unit = ca7.a;
        switch (selector) {
            case 0: {
                // If SerializerLookup.d has nothing for the type, an interface type falls back to
                // a new do4 on that type, and any other type yields null. A found serializer is
                // returned through by9.b.
                th0 type = (th0) obj;
                type.getClass();
                bl2 serializer = SerializerLookup.d(type);
                bl2 absent = null;
                if (serializer == null) {
                    if (jh9.b(type).isInterface()) {
                        serializer = new do4(type);
                    } else {
                        serializer = null;
                    }
                }
                return serializer != null ? by9.b(serializer) : absent;
            }
            case 1: {
                Boolean value = (Boolean) obj;
                // The Analytics event is sent only when the value differs from the current
                // setting, so the comparison must run before setValue; reversed, no change would
                // ever be logged.
                boolean enabled = value;
                AppSettings appSettings = AppSettings.INSTANCE;
                if (enabled != AppSettings.darkPdfPages()) {
                    Analytics.INSTANCE.trackSettingToggled(SettingKey.PDF_DARK, enabled);
                }
                AppSettings.darkPdfPages.setValue(value);
                // prefs, edit() and the put result are each null-checked; a null at any step skips
                // the write, while the in-memory state already holds the new value.
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        // Values already saved are found only under this exact key string, so a
                        // renamed key starts from no stored value.
                        SharedPreferences.Editor edited = editor.putBoolean("darkPdfPages", enabled);
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                return unit;
            }
            case 2: {
                ReadingTheme readingTheme = (ReadingTheme) obj;
                readingTheme.getClass();
                AppSettings appSettings = AppSettings.INSTANCE;
                MutableState themeState = AppSettings.readingAppearance;
                // Enum constants are compared by reference; choosing the current theme again logs
                // nothing but still sets and persists it.
                if (readingTheme != (ReadingTheme) themeState.getValue()) {
                    Analytics analytics = Analytics.INSTANCE;
                    // Locale.ROOT keeps the lower-casing independent of the device locale, so the
                    // logged name is the same on every device.
                    String name = readingTheme.name().toLowerCase(Locale.ROOT);
                    name.getClass();
                    analytics.trackSettingChanged(SettingKey.READING_THEME, name);
                }
                themeState.setValue(readingTheme);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        // Persisted with name() unchanged, not the lower-case form sent to
                        // Analytics.
                        SharedPreferences.Editor edited = editor.putString("readingAppearance", readingTheme.name());
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                return unit;
            }
            case 3: {
                Boolean value = (Boolean) obj;
                boolean enabled = value;
                Context context = PreferenceHolder.context;
                // This boolean setting sends no Analytics event at all.
                AppSettings.analyticsSharing.setValue(value);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putBoolean("analyticsSharing", enabled);
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                // Runs after both the state and the preference write, so it sees the new value.
                PreferenceHolder.update();
                return unit;
            }
            case 4: {
                Boolean value = (Boolean) obj;
                boolean enabled = value;
                AppSettings appSettings = AppSettings.INSTANCE;
                // Plain setting: no comparison and no Analytics, only the state and the
                // preference.
                AppSettings.defaultOpenReading.setValue(value);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putBoolean("defaultOpenReading", enabled);
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                return unit;
            }
            case 5: {
                Boolean value = (Boolean) obj;
                boolean enabled = value;
                AppSettings appSettings = AppSettings.INSTANCE;
                AppSettings.stickyPanelMultiOpen.setValue(value);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    // Writes through Helpers.putBooleanAndApply instead of the editor chain used
                    // by most cases; only prefs itself is null-checked here.
                    Helpers.putBooleanAndApply(prefs, "stickyPanelMultiOpen", enabled);
                }
                return unit;
            }
            case 6: {
                Boolean value = (Boolean) obj;
                boolean enabled = value;
                AppSettings appSettings = AppSettings.INSTANCE;
                AppSettings.showsFileAnnotations.setValue(value);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    // Unlike most keys here, this one carries a prefix; it must match wherever the
                    // value is read.
                    Helpers.putBooleanAndApply(prefs, "bradania.showsFileAnnotations", enabled);
                }
                return unit;
            }
            case 7: {
                Boolean value = (Boolean) obj;
                boolean enabled = value;
                AppSettings appSettings = AppSettings.INSTANCE;
                // Plain setting with no Analytics event.
                AppSettings.stylusOnlyInk.setValue(value);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putBoolean("stylusOnlyInk", enabled);
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                return unit;
            }
            case 8: {
                StylusButton stylusButton = (StylusButton) obj;
                stylusButton.getClass();
                AppSettings appSettings = AppSettings.INSTANCE;
                // The enum is stored by name(), so renaming a constant leaves earlier stored
                // strings unmatched.
                AppSettings.stylusButton.setValue(stylusButton);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putString("stylusButton", stylusButton.name());
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                return unit;
            }
            case 9: {
                Boolean value = (Boolean) obj;
                boolean enabled = value;
                // Turning the dual-pane default on needs FeatureAccess to allow DEFAULT_TWO_PANES;
                // if it does not, the call returns with no state change, event or write. Turning
                // it off is never gated.
                if (enabled) {
                    MutableState paneState = FeatureAccess.state;
                    if (!FeatureAccess.isAllowed(Feature.DEFAULT_TWO_PANES)) {
                        return unit;
                    }
                }
                AppSettings appSettings = AppSettings.INSTANCE;
                if (enabled != AppSettings.defaultDualPane()) {
                    Analytics analytics = Analytics.INSTANCE;
                    // Logged as the layout words dual or single rather than as a boolean.
                    String layout = enabled ? "dual" : "single";
                    analytics.trackSettingChanged(SettingKey.DEFAULT_LAYOUT, layout);
                }
                AppSettings.defaultDualPane.setValue(value);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putBoolean("defaultDualPane", enabled);
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                return unit;
            }
            case 10: {
                ShelfCardActivation activation = (ShelfCardActivation) obj;
                activation.getClass();
                AppSettings appSettings = AppSettings.INSTANCE;
                AppSettings.shelfCardActivation.setValue(activation);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putString("shelfCardActivation", activation.name());
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                return unit;
            }
            case 11: {
                Boolean value = (Boolean) obj;
                boolean enabled = value;
                AppSettings appSettings = AppSettings.INSTANCE;
                // Compared against the getter before setValue, as in case 1, so only real changes
                // are logged.
                if (enabled != AppSettings.einkOptimized()) {
                    Analytics.INSTANCE.trackSettingToggled(SettingKey.EINK, enabled);
                }
                AppSettings.einkOptimized.setValue(value);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putBoolean("einkOptimized", enabled);
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                // Without an explicit scroll mode choice, the mode follows the e-ink setting.
                if (!AppSettings.hasStoredScrollMode) {
                    // Read back after setValue, so it is the new value: turning the setting on
                    // gives PAGED, turning it off gives VERTICAL.
                    ScrollMode scrollMode = AppSettings.einkOptimized() ? ScrollMode.PAGED : ScrollMode.VERTICAL;
                    AppSettings.scrollMode.setValue(scrollMode);
                }
                return unit;
            }
            case 12: {
                ScrollMode scrollMode = (ScrollMode) obj;
                scrollMode.getClass();
                AppSettings appSettings = AppSettings.INSTANCE;
                // A different mode is logged by its lower-case name; the stored string keeps
                // name() as is.
                if (scrollMode != AppSettings.scrollMode()) {
                    Analytics analytics = Analytics.INSTANCE;
                    String name = scrollMode.name().toLowerCase(Locale.ROOT);
                    name.getClass();
                    analytics.trackSettingChanged(SettingKey.SCROLL_MODE, name);
                }
                AppSettings.scrollMode.setValue(scrollMode);
                // Set even when prefs is null; once true, case 11 no longer overrides the mode
                // when the e-ink setting changes.
                AppSettings.hasStoredScrollMode = true;
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putString("scrollMode", scrollMode.name());
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                return unit;
            }
            case 13: {
                Boolean value = (Boolean) obj;
                boolean enabled = value;
                AppSettings appSettings = AppSettings.INSTANCE;
                // Plain setting with no Analytics event.
                AppSettings.leftHanded.setValue(value);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putBoolean("leftHanded", enabled);
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                return unit;
            }
            case 14: {
                Boolean value = (Boolean) obj;
                boolean enabled = value;
                AppSettings appSettings = AppSettings.INSTANCE;
                MutableState cleanScreenState = AppSettings.readingCleanScreen;
                // Compares against the state value itself rather than a getter; the event fires
                // only on a real change.
                if (enabled != ((Boolean) cleanScreenState.getValue()).booleanValue()) {
                    Analytics.INSTANCE.trackSettingToggled(SettingKey.READING_CLEAN_SCREEN, enabled);
                }
                cleanScreenState.setValue(value);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    Helpers.putBooleanAndApply(prefs, "readingCleanScreen", enabled);
                }
                return unit;
            }
            case 15: {
                Boolean value = (Boolean) obj;
                boolean enabled = value;
                AppSettings appSettings = AppSettings.INSTANCE;
                // Plain setting with no Analytics event.
                AppSettings.inkEnabled.setValue(value);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putBoolean("inkEnabled", enabled);
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                return unit;
            }
            case 16: {
                FindTintColor tintColor = (FindTintColor) obj;
                tintColor.getClass();
                AppSettings appSettings = AppSettings.INSTANCE;
                // Stored by enum name(), like the other enum settings here.
                AppSettings.findTintColor.setValue(tintColor);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putString("findTintColor", tintColor.name());
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                return unit;
            }
            case 17: {
                Boolean value = (Boolean) obj;
                boolean enabled = value;
                AppSettings appSettings = AppSettings.INSTANCE;
                // Plain setting with no Analytics event.
                AppSettings.findStickyOnly.setValue(value);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putBoolean("findStickyOnly", enabled);
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                return unit;
            }
            case 18: {
                Boolean value = (Boolean) obj;
                boolean enabled = value;
                AppSettings appSettings = AppSettings.INSTANCE;
                // Plain setting with no Analytics event.
                AppSettings.inkSyncEnabled.setValue(value);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putBoolean("inkSyncEnabled", enabled);
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                return unit;
            }
            case 19: {
                DeviceRole role = (DeviceRole) obj;
                role.getClass();
                AppSettings appSettings = AppSettings.INSTANCE;
                // Stored and logged by the role's key field, not name(). The editor is not
                // null-checked here, and the event fires on every call, even for an unchanged role
                // or a null prefs.
                String key = role.key;
                AppSettings.deviceRole.setValue(role);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("scholar.deviceRole", key);
                    editor.apply();
                }
                Analytics.INSTANCE.trackSettingChanged(SettingKey.DEVICE_ROLE, key);
                return unit;
            }
            case 20: {
                Integer dpi = (Integer) obj;
                int dpiValue = dpi;
                AppSettings appSettings = AppSettings.INSTANCE;
                // Values outside the offered options fall back to 300 dpi.
                if (!AppSettings.figureDpiOptions.contains(dpi)) {
                    dpiValue = 300;
                }
                // The state and the stored int always get the same corrected value, so they cannot
                // disagree after a fallback.
                AppSettings.figureDpi.setIntValue(dpiValue);
                SharedPreferences prefs = AppSettings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("bradania.figureDpi", dpiValue);
                    editor.apply();
                }
                return unit;
            }
            case 21: {
                ((h51) obj).getClass();
                // Sets ActivityFlag.active to true and returns a new DisposeHandler(5); the h51
                // argument is only cast and null-checked.
                MutableState activeState = ActivityFlag.active;
                ActivityFlag.active.setValue(Boolean.TRUE);
                return new DisposeHandler(5);
            }
            case 22: {
                oy5 receiver = (oy5) obj;
                receiver.getClass();
                // Cases 22, 25 and 26 are identical: each null-checks the receiver and passes it
                // to my5.b.
                my5.b(receiver);
                return unit;
            }
            case 23: {
                ((byte[]) obj).getClass();
                return unit;
            }
            case 24: {
                File file = (File) obj;
                file.getClass();
                // True only for a path that isFile reports as an existing regular file and whose
                // wn1.e result equals pdf. equals is case-sensitive, so the match depends on the
                // exact string wn1.e returns.
                return !file.isFile() || !wn1.e(file).equals("pdf") ? false : matches;
            }
            case 25: {
                oy5 receiver = (oy5) obj;
                receiver.getClass();
                my5.b(receiver);
                return unit;
            }
            case 26: {
                oy5 receiver = (oy5) obj;
                receiver.getClass();
                my5.b(receiver);
                return unit;
            }
            case 27: {
                DocumentPage page = (DocumentPage) obj;
                page.getClass();
                // Passes the document location's path, a colon and the page index to
                // Helpers.concat.
                return Helpers.concat(page.document.location.getPath(), ":", page.pageIndex);
            }
            case 28: {
                // Case 28 and the default only cast their argument: a null passes, and a wrong
                // type fails with ClassCastException.
                ia6 ignored = (ia6) obj;
                return unit;
            }
            default: {
                cm4 ignored = (cm4) obj;
                return unit;
            }
        }
    }
}
