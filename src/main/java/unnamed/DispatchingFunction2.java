/*
 * Routes a one-argument call to one of thirty branches, picked by the variant fixed at
 * construction. Each branch casts the bound receiver to the type it needs, so a variant paired
 * with a different receiver fails with ClassCastException. The branches cover highlight lookups, a
 * client builder with timeouts, saving a provider and settings to SharedPreferences, ink sidecar
 * files and annotation loading. Others cover colour channel mixing, bitmap search, export sending,
 * logging, label lookup and text cleaning. Branches with no result return ca7.a.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import com.bradania.mendeley.core.BradaniaCore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

// Bound function reference; the variant selects which receiver call it performs.
public final class DispatchingFunction2 extends pw1 implements pv1 {
    public final int variant;

    /**
     * Arguments are reordered for the superclass as arity, flags, owner, target, name, signature;
     * variant is the only state this class adds.
     */
    public DispatchingFunction2(int arity, Object target, Class owner, String name, String signature, int flags, int variant) {
        super(arity, flags, owner, target, name, signature);
        this.variant = variant;
    }

    /**
     * This form binds AppSettings.INSTANCE and always uses variant 22, the branch that matches the
     * updateReadAloudRate name and signature passed to the superclass.
     */
    public DispatchingFunction2() {
        super(1, 0, AppSettings.class, AppSettings.INSTANCE, "updateReadAloudRate", "updateReadAloudRate(F)V");
        this.variant = 22;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.variant;
        // found starts false and is shared by variants 6, 12 and 13, while changedName is used
        // only by variant 3.
        boolean found = false;
        String changedName = null;
        ca7 unit = ca7.a;
        switch (variant) {
            case 0:
                {
                    StoredHighlight highlight = (StoredHighlight) arg;
                    highlight.getClass();
                    // True when bookmarkRepository2 finds at least one entry for the highlight's
                    // id and remoteKey; variant 14 does the same.
                    return !((AnnotationController) this.receiver).bookmarkRepository2.find(highlight.id, highlight.remoteKey).isEmpty();
                }
            case 1:
                {
                    s82 timeouts = (s82) arg;
                    rw3 config = ((uw3) this.receiver).k;
                    config.getClass();
                    // A fresh builder comes from uw3.p and gets a new a7a in its a field. config.a
                    // is applied to it before any timeout call below.
                    pw3 builder = ((qw3) uw3.p.getValue()).a();
                    builder.a = new a7a();
                    config.a.invoke(builder);
                    // Without a timeouts object, the builder is built with only the config's
                    // settings. Each timeout is in milliseconds, and Long.MAX_VALUE is turned into
                    // 0 before being passed on: 5000 stays 5000, while Long.MAX_VALUE becomes 0.
                    if (timeouts != null) {
                        Number connectTimeout = timeouts.b;
                        long none = 0L;
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        if (connectTimeout != null) {
                            long longValue = connectTimeout.longValue();
                            int timeoutMarker = u82.a;
                            builder.a(longValue == Long.MAX_VALUE ? 0L : longValue, timeUnit);
                        }
                        Number socketTimeout = timeouts.c;
                        if (socketTimeout != null) {
                            long longValue = socketTimeout.longValue();
                            int timeoutMarker = u82.a;
                            builder.b(longValue == Long.MAX_VALUE ? 0L : longValue, timeUnit);
                            // The socket timeout is also stored in builder.A through wm7.b, with
                            // the same Long.MAX_VALUE to 0 mapping.
                            builder.A = wm7.b(longValue != Long.MAX_VALUE ? longValue : none, timeUnit);
                        }
                    }
                    return new qw3(builder);
                }
            case 2:
                {
                    String provider = (String) arg;
                    provider.getClass();
                    ProviderPreferences preferences = (ProviderPreferences) this.receiver;
                    preferences.getClass();
                    // Saving and recording happen only when the provider differs from the current
                    // one, so choosing the same provider again writes nothing and records no
                    // event.
                    if (!provider.equals(preferences.currentProvider())) {
                        preferences.saveProvider(provider);
                        preferences.events.record(EventCategory.PROVIDER, preferences.summary(), null);
                    }
                    return unit;
                }
            case 3:
                {
                    PageColor choice = (PageColor) arg;
                    choice.getClass();
                    ((AppSettings) this.receiver).getClass();
                    MutableState<PageColor> pageColor = AppSettings.pageColor;
                    // Picking the colour already in pageColor does nothing. Otherwise the state is
                    // set and, when prefs exists, the key is saved under pageColor. The analytics
                    // event fires only when the new key differs from the current one, so two
                    // unequal colours sharing a key are saved without an event.
                    if (!choice.equals((PageColor) pageColor.getValue())) {
                        PageColor current = (PageColor) pageColor.getValue();
                        current.getClass();
                        String newName = choice.key();
                        if (!newName.equals(current.key())) {
                            changedName = newName;
                        }
                        if (changedName != null) {
                            Analytics.INSTANCE.trackSettingChanged(SettingKey.PAGE_COLOR, changedName);
                        }
                        pageColor.setValue(choice);
                        SharedPreferences prefs = AppSettings.prefs;
                        if (prefs != null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("pageColor", choice.key());
                            editor.apply();
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    File file = (File) arg;
                    file.getClass();
                    ((InkFiles) this.receiver).getClass();
                    File parentFile = file.getParentFile();
                    String name = file.getName();
                    name.getClass();
                    // The sidecar is looked up in the same parent directory. Its name is built
                    // from the file name via af6.X with .pdf, followed by .acme-ink.json.
                    String inkName = af6.X(name, ".pdf").concat(".acme-ink.json");
                    return InkFiles.hasStrokes(new File(parentFile, inkName));
                }
            case 5:
                {
                    File file = (File) arg;
                    file.getClass();
                    ((InkFiles) this.receiver).getClass();
                    return InkFiles.load(file);
                }
            case 6:
                {
                    File file = (File) arg;
                    file.getClass();
                    ((InkFiles) this.receiver).getClass();
                    // listFiles returns null when the path is not a directory or cannot be read.
                    // That case is treated as an empty listing and yields false.
                    File[] files = file.listFiles(new InkFileFilter(2));
                    if (files == null) {
                        files = new File[0];
                    }
                    int length = files.length;
                    // The loop stops at the first file whose strokes check passes.
                    for (int i = 0; i < length; i++) {
                        if (InkFiles.hasStrokes(files[i])) {
                            found = true;
                            break;
                        }
                    }
                    return found;
                }
            case 7:
                {
                    byte[] bytes = (byte[]) arg;
                    bytes.getClass();
                    ((BradaniaCore) this.receiver).getClass();
                    return BradaniaCore.annotationsLoad(bytes);
                }
            case 8:
                {
                    String key = (String) arg;
                    key.getClass();
                    return ((DeferredEntitlements) this.receiver).resolve(key);
                }
            case 9:
                {
                    int intValue = ((Number) arg).intValue();
                    ((ColorChannels) this.receiver).getClass();
                    // Only the low 24 bits are read, so the top byte of the input is dropped. For
                    // example, 0xFF336699 gives red 0x33, green 0x66 and blue 0x99.
                    int red = intValue >> 16 & 0xff;
                    int green = intValue >> 8 & 0xff;
                    int blue = intValue & 0xff;
                    // Each output channel is blended from its own value and the other two.
                    int upper = ColorChannels.blend(red, green, blue) << 16 | ColorChannels.blend(green, red, blue) << 8;
                    return ColorChannels.blend(blue, red, green) | upper;
                }
            case 10:
                {
                    SourceRecord record = (SourceRecord) arg;
                    return ((RecordMapper) this.receiver).map(record);
                }
            case 11:
                {
                    SourceRecord record = (SourceRecord) arg;
                    return ((RecordMapper) this.receiver).map(record);
                }
            case 12:
                {
                    MarkupEntry entry = (MarkupEntry) arg;
                    entry.getClass();
                    ((EntryFilter) this.receiver).getClass();
                    // found is still false here, so entries of any type other than MARKUP give
                    // true and MARKUP entries give false.
                    return entry.type != EntryType.MARKUP ? true : found;
                }
            case 13:
                {
                    Bitmap bitmap = (Bitmap) arg;
                    bitmap.getClass();
                    AnnotationController controller = (AnnotationController) this.receiver;
                    // Matching is by reference, not equals: a bitmap counts only if it is the very
                    // object held by a BitmapRegion. pageBitmaps is searched first, then each list
                    // in bitmapGroups in index order.
                    List pageBitmaps = controller.pageBitmaps;
                    searchPages: {
                        if (pageBitmaps == null || !pageBitmaps.isEmpty()) {
                            Iterator iterator = pageBitmaps.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break searchPages;
                                }
                            } while (((BitmapRegion) iterator.next()).bitmap != bitmap);
                            found = true;
                            return found;
                        }
                    }
                    ArrayList groups = controller.bitmapGroups;
                    if (groups == null || !groups.isEmpty()) {
                        int size = groups.size();
                        int i = 0;
                        searchGroups: while (true) {
                            if (i < size) {
                                Object element = groups.get(i);
                                i++;
                                List group = (List) element;
                                // Empty groups are skipped. The first matching region in any group
                                // ends the whole search with true.
                                if (group != null && group.isEmpty()) {
                                    continue;
                                }
                                Iterator iterator = group.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        continue searchGroups;
                                    }
                                } while (((BitmapRegion) iterator.next()).bitmap != bitmap);
                                break;
                            }
                            // Reached when every group was searched without a match, so the result
                            // is false.
                            return found;
                        }
                        found = true;
                    }
                    return found;
                }
            case 14:
                {
                    StoredHighlight highlight = (StoredHighlight) arg;
                    highlight.getClass();
                    return !((AnnotationController) this.receiver).bookmarkRepository2.find(highlight.id, highlight.remoteKey).isEmpty();
                }
            case 15:
                {
                    byte[] bytes = (byte[]) arg;
                    bytes.getClass();
                    ((BradaniaCore) this.receiver).getClass();
                    return BradaniaCore.annotationsLoad(bytes);
                }
            case 16:
                {
                    ExportPayload payload = (ExportPayload) arg;
                    payload.getClass();
                    ExportSession session = (ExportSession) this.receiver;
                    AnnotationController controller = session.controller;
                    ExportChannel channel = controller.exporter;
                    String documentKey = controller.documentKey;
                    // The payload is sent once per enabled target, PDF before TWIN, so it reaches
                    // zero, one or both targets.
                    boolean pdfEnabled = session.pdfEnabled();
                    boolean twinEnabled = (Boolean) session.twinEnabled.getValue();
                    channel.getClass();
                    documentKey.getClass();
                    if (pdfEnabled) {
                        channel.send(documentKey, ExportTarget.PDF, payload);
                    }
                    if (twinEnabled) {
                        channel.send(documentKey, ExportTarget.TWIN, payload);
                    }
                    return unit;
                }
            case 17:
                {
                    PaneSide side = (PaneSide) arg;
                    side.getClass();
                    ((SideSwitcher) this.receiver).getClass();
                    PaneSide left = PaneSide.LEFT;
                    // Any side other than LEFT, RIGHT included, maps to LEFT.
                    return side == left ? PaneSide.RIGHT : left;
                }
            case 18:
                {
                    boolean booleanValue = (Boolean) arg;
                    ((ReaderFlags) this.receiver).getClass();
                    // The flag is a static field, so the value is shared rather than held per
                    // receiver.
                    ReaderFlags.enabled = booleanValue;
                    return unit;
                }
            case 19:
                {
                    String message = (String) arg;
                    message.getClass();
                    ((ReadingBlocksLog) this.receiver).getClass();
                    // Messages go to the debug log under the ReadingBlocks tag.
                    Log.d("ReadingBlocks", message);
                    return unit;
                }
            case 20:
                {
                    byte[] bytes = (byte[]) arg;
                    bytes.getClass();
                    ((BradaniaCore) this.receiver).getClass();
                    return BradaniaCore.annotationsLoad(bytes);
                }
            case 21:
                {
                    byte[] bytes = (byte[]) arg;
                    bytes.getClass();
                    ((BradaniaCore) this.receiver).getClass();
                    return BradaniaCore.annotationsLoad(bytes);
                }
            case 22:
                {
                    float floatValue = ((Number) arg).floatValue();
                    ((AppSettings) this.receiver).getClass();
                    // The state is updated before the value is saved under readAloudRate. When
                    // prefs is null, the change lives only in the state.
                    AppSettings.readAloudRate.setFloatValue(floatValue);
                    SharedPreferences prefs = AppSettings.prefs;
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putFloat("readAloudRate", floatValue);
                        editor.apply();
                    }
                    return unit;
                }
            case 23:
                {
                    String key = (String) arg;
                    key.getClass();
                    LabelTable table = (LabelTable) this.receiver;
                    table.getClass();
                    return (String) table.labels.get(key);
                }
            case 24:
                {
                    File file = (File) arg;
                    file.getClass();
                    ((DocumentSourceFactory) this.receiver).getClass();
                    String path = file.getPath();
                    path.getClass();
                    // The file's path is opened through PdfPathOpener with 14 and null as the
                    // other arguments, and the result is wrapped as an OpenedPdfSource.
                    PdfPageCache document = PdfPathOpener.open(path, 14, null);
                    return new OpenedPdfSource(document);
                }
            case 25:
                {
                    String text = (String) arg;
                    text.getClass();
                    ((TextCleaner) this.receiver).getClass();
                    return TextCleaner.clean(text);
                }
            case 26:
                {
                    String text = (String) arg;
                    text.getClass();
                    ((TextCleaner) this.receiver).getClass();
                    return TextCleaner.clean(text);
                }
            case 27:
                {
                    String text = (String) arg;
                    text.getClass();
                    ((TextCleaner) this.receiver).getClass();
                    return TextCleaner.clean(text);
                }
            case 28:
                {
                    String text = (String) arg;
                    text.getClass();
                    ((TextCleaner) this.receiver).getClass();
                    return TextCleaner.clean(text);
                }
            default:
                {
                    // Any variant not listed above, 29 included, parses the text through IdParser.
                    String text = (String) arg;
                    text.getClass();
                    ((IdParser) this.receiver).getClass();
                    return IdParser.parse(text);
                }
        }
    }
}
