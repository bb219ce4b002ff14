package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public final class MultiLambda implements DrawFunction {
    public final int kind;

    public MultiLambda(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.DrawFunction
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    ActionTarget target = (ActionTarget) obj;
                    target.getClass();
                    ActionState forgottenAction = (ActionState) target;
                    forgottenAction.active = false;
                    ActionScheduler.reset(forgottenAction);
                    return Boolean.FALSE;
                case 1:
                    Controller.setState((Step) obj, 0);
                    return Unit.INSTANCE;
                case 2:
                    Step step = (Step) obj;
                    Controller.setState(step, 1);
                    return Unit.INSTANCE;
                case 3:
                    String str = (String) obj;
                    str.getClass();
                    return DocumentJson.toJson(new CachedDocument(str, "", "", null, null, 24));
                case 4:
                    TextSpan span = (TextSpan) obj;
                    span.getClass();
                    return span.text;
                case 5:
                    return FormatUtils.wrap("[", (Integer) obj, "]");
                case 6:
                    Boolean keepKeys = (Boolean) obj;
                    boolean booleanValue = keepKeys;
                    AppSettings.citationKeepKeysInMarkdown.setValue(keepKeys);
                    SharedPreferences prefs = AppSettings.prefs;
                    if (prefs != null) {
                        CaseConverter.putBoolean(prefs, "bradania.citationKeepKeysInMarkdown", booleanValue);
                    }
                    return Unit.INSTANCE;
                case 7:
                    Boolean paragraphLinks = (Boolean) obj;
                    boolean booleanValue2 = paragraphLinks;
                    AppSettings.paragraphLinks.setValue(paragraphLinks);
                    SharedPreferences prefs2 = AppSettings.prefs;
                    if (prefs2 != null) {
                        CaseConverter.putBoolean(prefs2, "bradania.paragraphLinks", booleanValue2);
                    }
                    return Unit.INSTANCE;
                case 8:
                    Byte byteArg = (Byte) obj;
                    Object[] objArr = {byteArg};
                    byteArg.byteValue();
                    return String.format("", Arrays.copyOf(objArr, objArr.length));
                case 9:
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    return (Comparable) entry.getValue();
                case 10:
                    Map.Entry entry2 = (Map.Entry) obj;
                    entry2.getClass();
                    return (Comparable) entry2.getKey();
                case 11:
                    ((LineItem) obj).getClass();
                    return false;
                case 12:
                    ((LineItem) obj).getClass();
                    return false;
                case 13:
                    ((Long) obj).longValue();
                    return Unit.INSTANCE;
                case 14:
                    ComposerNode composerNode = (ComposerNode) obj;
                    ApplyNode applyNode = composerNode instanceof ApplyNode ? (ApplyNode) composerNode : null;
                    if (applyNode != null && applyNode.deactivated) {
                        Errors.illegalState("Apply is called on deactivated node " + composerNode);
                    }
                    return Unit.INSTANCE;
                case 15:
                    return Boolean.valueOf(!(((Value) obj) instanceof Marker));
                case 16:
                    LayoutIntentNode layoutIntentNode = (LayoutIntentNode) obj;
                    layoutIntentNode.getClass();
                    ListenerState listenerState = (ListenerState) layoutIntentNode.next;
                    ArrayList arrayList = listenerState.items;
                    Set set = listenerState.keys;
                    layoutIntentNode.addCanvas(BlockKey.KEY, new FirstKeyHandler(layoutIntentNode, null, arrayList, set));
                    layoutIntentNode.addCanvas(BlockKey.SECOND_KEY, new SecondKeyHandler(layoutIntentNode, null, arrayList, set));
                    return Unit.INSTANCE;
                case 17:
                    ValueBox holder = (ValueBox) obj;
                    holder.getClass();
                    return holder.value.toString();
                case 18:
                    CachedDocument cacheEntry = (CachedDocument) obj;
                    cacheEntry.getClass();
                    Variant variant = EntryStyles.variantFor(cacheEntry);
                    return MathInternalsKt.formatForStyle(cacheEntry, variant, Style.DEFAULT.resolve(variant));
                case 19:
                    CachedDocument cacheEntry2 = (CachedDocument) obj;
                    cacheEntry2.getClass();
                    return TaskVariant.buildCitation(ExportFormat.KEY, cacheEntry2, CitationKeyForm.PLAIN);
                case 20:
                    ToolbarState toolbarState = (ToolbarState) obj;
                    toolbarState.getClass();
                    return Boolean.valueOf(!toolbarState.hidden);
                case 21:
                    ToolbarState toolbarState2 = (ToolbarState) obj;
                    toolbarState2.getClass();
                    return toolbarState2.locked;
                case 22:
                    ToolbarState toolbarState3 = (ToolbarState) obj;
                    toolbarState3.getClass();
                    return toolbarState3.selected;
                case 23:
                    ToolbarState toolbarState4 = (ToolbarState) obj;
                    toolbarState4.getClass();
                    return toolbarState4.visible;
                case 24:
                    ToolbarState toolbarState5 = (ToolbarState) obj;
                    toolbarState5.getClass();
                    return toolbarState5.enabled;
                case 25:
                    ContentBlock textBlock = (ContentBlock) obj;
                    textBlock.getClass();
                    return textBlock.text;
                case 26:
                    androidx.compose.ui.layout.Placeable.PlacementScope layoutMeasurer = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
                    return Unit.INSTANCE;
                case 27:
                    Candidate candidate = (Candidate) obj;
                    return candidate instanceof RichCandidate ? (RichCandidate) candidate : null;
                case 28:
                    // Starts or stops Sentry crash reporting to match the setting
                    boolean booleanValue3 = (Boolean) obj;
                    Unit unit = Unit.INSTANCE;
                    boolean reportingEnabled;
                    if (booleanValue3) {
                        Map digestsByEdition = EditionCheck.digestsByEdition;
                        digestsByEdition.getClass();
                        String identifier = EditionCheck.resolve("");
                        Edition edition;
                        if (identifier.length() != 0) {
                            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                            byte[] bytes = EditionCheck.resolve(identifier).getBytes(TextCharsets.DEFAULT);
                            String digestHex = ArrayJoins.joinToString(sha256.digest(bytes), new ByteFormatLambda(21), 30);
                            String editionKey = null;
                            for (Object item : digestsByEdition.entrySet()) {
                                Map.Entry candidateEntry = (Map.Entry) item;
                                String expected = (String) candidateEntry.getValue();
                                if (expected.toLowerCase(Locale.ROOT).equals(digestHex.toLowerCase(Locale.ROOT))) {
                                    editionKey = (String) candidateEntry.getKey();
                                    break;
                                }
                            }
                            edition = EqualityUtils.equal(editionKey, "mendeley") ? Edition.EXPECTED
                                    : editionKey != null ? Edition.OTHER_EDITION : Edition.UNKNOWN;
                        } else {
                            edition = Edition.MISSING;
                        }
                        int ordinal = edition.ordinal();
                        if (ordinal == 1) {
                            reportingEnabled = true;
                        } else if (ordinal == 0 || ordinal == 2 || ordinal == 3) {
                            reportingEnabled = false;
                        } else {
                            Errors.noWhenBranchMatched();
                            return null;
                        }
                    } else {
                        reportingEnabled = false;
                    }
                    if (reportingEnabled && !Crash.sentryStarted) {
                        Context context = Crash.appContext;
                        if (context != null) {
                            Object result;
                            try {
                                ReporterHolder.current = Crash.createReporter(context);
                                SentryOptionsLambda options = new SentryOptionsLambda(17);
                                io.sentry.android.core.t1.b(context, new io.sentry.android.core.u(3), options);
                                Crash.sentryStarted = true;
                                AppLog.crashHandler = new CrashHandlerLambda(9);
                                result = unit;
                            } catch (Throwable startError) {
                                result = new ResultFailure(startError);
                            }
                            Throwable failure = ResultUtils.exceptionOf(result);
                            if (failure != null) {
                                Log.w("BradaniaCrash", "Sentry start failed: " + failure.getClass().getSimpleName());
                            }
                        }
                    } else if (!reportingEnabled && Crash.sentryStarted) {
                        AppLog.crashHandler = null;
                        try {
                            io.sentry.r4.a();
                        } catch (Throwable ignored) {
                            // Shutdown failures are ignored
                        }
                        Crash.sentryStarted = false;
                    }
                    return unit;
                default:
                    AnnotationRecord annotationRecord = (AnnotationRecord) obj;
                    annotationRecord.getClass();
                    return annotationRecord.value;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
