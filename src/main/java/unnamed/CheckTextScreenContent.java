/*
 * Fills a lazy list for a text-check screen in a fixed order. First come a top spacer and an ink
 * header, then up to five of the user's own items with a row counting the rest. When a translation
 * state exists, either the result blocks or an error block follow, and a footer always comes last.
 * It reads the current values of two Compose State objects, the own items and the translation.
 * Whether the export row or the export-based error block appears depends on an availability check
 * and on the ink document's source file existing as a file. The availability check uses device
 * support, a found model file and the current session's key source.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;

import java.io.File;
import java.util.List;
import kotlin.Unit;

/**
 * All inputs arrive through the constructor as final fields. invoke receives the LazyListScope to
 * fill and returns Unit.
 */
public final class CheckTextScreenContent implements DrawFunction {
    public final Context context;
    public final LessonResult lessonResult;
    public final CheckTextCallbacks callbacks;
    public final DrawFunction onAction;
    public final Policy policy;
    public final ExportRequest inkDocument;
    public final State ownItems;
    public final DrawFunction onOwnItemAction;
    public final State translation;
    public final ContentActions contentActions;
    public final CoroutineScope2 scope;
    public final InkExportController exportController;
    public final ExportParams exportOptions;

    public CheckTextScreenContent(Context context, LessonResult lessonResult, CheckTextCallbacks callbacks, DrawFunction onAction, Policy policy, ExportRequest inkDocument, State ownItems, DrawFunction onOwnItemAction, State translation, ContentActions contentActions, CoroutineScope2 scope, InkExportController exportController, ExportParams exportOptions) {
        this.context = context;
        this.lessonResult = lessonResult;
        this.callbacks = callbacks;
        this.onAction = onAction;
        this.policy = policy;
        this.inkDocument = inkDocument;
        this.ownItems = ownItems;
        this.onOwnItemAction = onOwnItemAction;
        this.translation = translation;
        this.contentActions = contentActions;
        this.scope = scope;
        this.exportController = exportController;
        this.exportOptions = exportOptions;
    }

    @Override
    public final Object invoke(Object obj) {
        // availabilityState starts as READY and is only ever downgraded below.
        ModelFiles.Status availabilityState = ModelFiles.Status.READY;
        ListScope listScope = new ListScope((LazyListScope) obj);
        ModelFiles.Status unavailable = ModelFiles.Status.UNAVAILABLE;
        CheckTextCallbacks callbacks = this.callbacks;
        // The top spacer and ink header are added without keys and always come first.
        ListScope.item(listScope, null, LazyBlocks.TOP_SPACER, 3);
        HeaderLambda inkHeader = new HeaderLambda(16, this.inkDocument);
        ListScope.item(listScope, null, new ComposableBlock(inkHeader, true, 791975614), 3);
        List list = (List) this.ownItems.getValue();
        if (list != null) {
            // At most five own items are shown, and size counts the hidden rest. Eight items show
            // five and leave 3; three items give -2, which is clamped to 0.
            List shown = CollectionHelper.take(list, 5);
            int size = list.size() - 5;
            if (size < 0) {
                size = 0;
            }
            MoreInfo moreInfo = new MoreInfo(size, shown);
            // The header, item rows and extra row are added only when at least one item is shown,
            // so an empty list adds nothing.
            if (!shown.isEmpty()) {
                ListScope.item(listScope, "own-header", LazyBlocks.OWN_HEADER, 2);
                ItemKeys keyFactory = new ItemKeys(26);
                int shownCount = shown.size();
                ItemKeyFn keyFn = new ItemKeyFn(keyFactory, shown, 12);
                ItemTypeFn typeFn = new ItemTypeFn(6, shown);
                ItemContent content = new ItemContent(shown, callbacks, this.onOwnItemAction, 1);
                listScope.items(shownCount, keyFn, typeFn, new ComposableBlock(content, true, 802480018));
                // The extra row appears only when items were cut off. It carries the hidden count
                // and the shown items through moreInfo.
                if (size > 0) {
                    HeaderLambda moreHeader = new HeaderLambda(15, moreInfo);
                    ListScope.item(listScope, "own-more", new ComposableBlock(moreHeader, true, -739617501), 2);
                }
            }
        }
        TranslationState translationState = (TranslationState) this.translation.getValue();
        // result is null both when there is no translation state and when the state has no result
        // yet. These two cases take different branches below.
        CheckResult result = translationState != null ? translationState.result : null;
        Context context = this.context;
        context.getClass();
        // supported reflects whether ModelFiles reports the device as capable; hasModel reflects
        // whether a model file can be found.
        boolean supported = ModelFiles.isSupported(ModelFiles.INSTANCE, context, 4);
        boolean hasModel = ModelFiles.findModel(context) != null;
        DocumentSessionHandler sessionHandler = PageRegistry.current;
        DocumentSessionHandler sessionHandler2 = PageRegistry.current;
        // With an own key the feature is always ready, otherwise it depends on support and model.
        if ((sessionHandler2 != null ? sessionHandler2.keySource() : null) != KeySource.OWN_KEY) {
            if (!supported) {
                availabilityState = unavailable;
            } else if (!hasModel) {
                availabilityState = ModelFiles.Status.NEEDS_MODEL;
            }
        }
        // Only UNAVAILABLE disables the export rows. For example, a supported device with no model
        // gives NEEDS_MODEL, which still counts as available.
        boolean available = availabilityState != unavailable;
        AppSettings appSettings = AppSettings.INSTANCE;
        // Compact mode drops the bottom spacer after the provenance row and is passed inverted to
        // the error block.
        boolean compactMode = AppSettings.isCompactMode();
        boolean notCompactMode = !compactMode;
        if (translationState != null) {
            if (result != null) {
                // The translation row needs a lesson result. Without one, the field, passage and
                // provenance rows still appear.
                if (this.lessonResult != null) {
                    TranslationBlock translationBlock = new TranslationBlock(this.contentActions, this.lessonResult, this.scope, result, 6);
                    ListScope.item(listScope, "translation", new ComposableBlock(translationBlock, true, 437243112), 2);
                }
                PassageSource passageSource = new PassageSource(28, this.contentActions);
                ProvenanceInfo details = result.details;
                EntryList entries = FieldSpec.entries;
                // Adds one row per FieldSpec entry, keyed with the prefix field- plus the spec
                // key. The keys therefore stay distinct only as long as the spec keys are
                // distinct.
                GroupIterator iterator = GroupSequence.iterator(entries, entries);
                while (iterator.hasNext()) {
                    FieldSpec fieldSpec = (FieldSpec) iterator.next();
                    String key = "field-".concat(fieldSpec.key);
                    FieldContent fieldContent = new FieldContent(callbacks, fieldSpec, details, passageSource, this.policy, this.onAction, 1);
                    ListScope.item(listScope, key, new ComposableBlock(fieldContent, true, -1269419358), 2);
                }
                List passages = details.getPassages();
                // Passages get a header and one row each, but only when the list is not empty.
                if (!passages.isEmpty()) {
                    HeaderLambda passagesHeader = new HeaderLambda(17, callbacks);
                    ListScope.item(listScope, "passages", new ComposableBlock(passagesHeader, true, -493629093), 2);
                    ItemKeys keyFactory = new ItemKeys(25);
                    int passageCount = passages.size();
                    ItemKeyFn keyFn = new ItemKeyFn(keyFactory, passages, 11);
                    ListTypeFn typeFn = new ListTypeFn(1, passages);
                    ItemContent content = new ItemContent(passages, callbacks, this.onAction, 0);
                    listScope.items(passageCount, keyFn, typeFn, new ComposableBlock(content, true, 802480018));
                }
                HeaderLambda provenanceHeader = new HeaderLambda(14, result);
                ListScope.item(listScope, "provenance", new ComposableBlock(provenanceHeader, true, -357671680), 2);
                if (!compactMode) {
                    ListScope.item(listScope, null, LazyBlocks.BOTTOM_SPACER, 3);
                }
                File file = this.inkDocument.sourceFile;
                // The export row needs availability and a source path that is an existing file. A
                // null path, a missing file or a directory hides the row.
                boolean hasFile = file != null && file.isFile();
                if (available && hasFile) {
                    FieldContent exportContent = new FieldContent(context, this.exportController, this.scope, this.inkDocument, result, this.exportOptions, 0);
                    ListScope.item(listScope, null, new ComposableBlock(exportContent, true, -146757333), 3);
                }
            } else {
                // A translation state without a result shows the export-based error block when
                // export is possible, and otherwise the plain error block.
                File file = this.inkDocument.sourceFile;
                boolean hasFile = file != null && file.isFile();
                if (available && hasFile) {
                    ErrorContent errorContent = new ErrorContent(this.exportController, this.scope, this.inkDocument, this.exportOptions, notCompactMode);
                    ListScope.item(listScope, null, new ComposableBlock(errorContent, true, 173747902), 3);
                } else {
                    ListScope.item(listScope, null, LazyBlocks.ERROR_BLOCK, 3);
                }
            }
        }
        // The footer is added in every case, including when there is no translation state at all.
        ListScope.item(listScope, null, LazyBlocks.FOOTER_BLOCK, 3);
        return Unit.INSTANCE;
    }
}
