/*
 * Groups unrelated static helpers: arXiv id and URL host parsing, typeface choice, digest
 * formatting, substring searches, quoting and Authorization header rewriting. Alongside them is an
 * instance type that implements several single-method interfaces. Only create reads the kind
 * field, which picks the component to build from a Firebase ComponentContainer. The other
 * interface methods return fixed, fresh or identity results. migrate rebuilds a groups metadata
 * message from a SharedPreferences view and skips entries that are not strings or fail to parse.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.compose.ui.text.font.FontWeight;

import com.google.android.gms.internal.mlkit_vision_digital_ink.zzbyk;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;

import okhttp3.Headers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SharedHelpers implements Renderer, TagResolver, ComponentFactory, ProgressListener, ServiceRegistrar, PrefsMigration, IndexMapping, InstanceSupplier {
    public static volatile SharedHelpers instance;
    public final int kind;

    public SharedHelpers(int i) {
        this.kind = i;
    }

    /**
     * Trims and lower-cases the input, then returns what follows the 15-character prefix
     * "10.48550/arxiv.". It returns null for null input, a missing prefix or nothing after it.
     * Example: " 10.48550/arXiv.2101.00001 " gives "2101.00001".
     */
    public static String extractArxivId(String arxiv) {
        if (arxiv != null) {
            String pt = StringUtils.trim(arxiv).toString();
            if (pt != null) {
                Locale locale = Locale.ROOT;
                String lowerCase = TextCase.lowerCase(locale, pt, locale);
                if (StringMatch.startsWith(lowerCase, "10.48550/arxiv.", false)) {
                    String substring = lowerCase.substring(15);
                    if (!(substring.length() == 0)) {
                        return substring;
                    }
                }
            }
        }
        return null;
    }

    /**
     * When no family is named and the style is 0, a normal weight returns the shared
     * Typeface.DEFAULT and a bold weight returns Typeface.DEFAULT_BOLD. Any other case builds a
     * typeface from the family (or the default) with the exact numeric weight, italic when style
     * is 1.
     */
    public static Typeface createTypeface(String family, FontWeight weight, int style) {
        if (style == 0 && EqualityUtils.areEqual(weight, FontWeight.Companion.getNormal()) && (family == null || family.length() == 0)) {
            return Typeface.DEFAULT;
        }
        if (style == 0 && EqualityUtils.areEqual(weight, FontWeight.Companion.getBold()) && (family == null || family.length() == 0)) {
            return Typeface.DEFAULT_BOLD;
        }
        return Typeface.create(family == null ? Typeface.DEFAULT : Typeface.create(family, 0), weight.getWeight(), style == 1);
    }

    /**
     * Hashes the text's bytes, encoded with TextCharsets.DEFAULT, using the named algorithm, then
     * joins the digest bytes formatted by HexFormatLambda. An unknown algorithm throws
     * NoSuchAlgorithmException.
     */
    public static final String digestHex(String algorithm, String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        byte[] bytes = text.getBytes(TextCharsets.DEFAULT);
        bytes.getClass();
        byte[] hash = digest.digest(bytes);
        hash.getClass();
        return ArrayJoins.joinToString(hash, new HexFormatLambda(7), 30);
    }

    public static void checkNoSession(int id) {
        synchronized (UnmanagedSessions.a) {
            if (UnmanagedSessions.b.get(id) != null) {
                throw new ClassCastException();
            }
        }
    }

    /**
     * True only when the trimmed URL has the scheme passed to extractHost and its host equals
     * "add" ignoring case. Null input and any other scheme or host give false.
     */
    public static boolean isAddUrl(String url) {
        if (url != null) {
            String pt = StringOps.trim(url).toString();
            if (pt != null) {
                String extractHost = extractHost(pt, "notesapp-example");
                if (extractHost != null && extractHost.equalsIgnoreCase("add")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tests every element against every needle and stops at the first hit. An empty list or no
     * needles gives false.
     */
    public static final boolean anyContains(ArrayList arrayList, String... needles) {
        if (!arrayList.isEmpty()) {
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                String str = (String) iterator.next();
                for (String str2 : needles) {
                    if (StringOps.contains(str, str2, false)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks each element against the set in turn and stops at the first match. No elements gives
     * false.
     */
    public static final boolean containsAny(HashSet hashSet, String... elements) {
        int length = elements.length;
        for (int i = 0; i < length; i++) {
            if (hashSet.contains(elements[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when either string contains any of the substrings. With no substrings the result is
     * false.
     */
    public static final boolean eitherContains(String str, String str2, String... substrings) {
        for (String str3 : substrings) {
            if (StringOps.contains(str, str3, false) || StringOps.contains(str2, str3, false)) {
                return true;
            }
        }
        return false;
    }

    public static String extractHost(String str, String str2) {
        int schemeEnd = StringOps.indexOf(str, "://", 0, false, 6);
        if (schemeEnd >= 0) {
            String substring = str.substring(0, schemeEnd);
            if (substring.equalsIgnoreCase(str2)) {
                String substring2 = str.substring(schemeEnd + 3);
                int hostEnd = StringOps.indexOfAny(substring2, new char[]{'/', '?', '#'}, 0, 6);
                if (hostEnd < 0) {
                    hostEnd = substring2.length();
                }
                String substring3 = substring2.substring(0, hostEnd);
                return substring3;
            }
        }
        return null;
    }

    /**
     * True when some element of the list contains str. An empty list gives false.
     */
    public static final boolean listContains(String str, ArrayList arrayList) {
        if (!arrayList.isEmpty()) {
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                if (StringOps.contains((String) iterator.next(), str, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Map.merge stores i when countKey is absent; otherwise it combines i with the existing value
     * through SumMerger.
     */
    public static final void mergeCount(LinkedHashMap linkedHashMap, CountKey countKey, int i) {
        Integer valueOf = Integer.valueOf(i);
        CountKind countKind = CountKind.DEFAULT;
        Integer merged = (Integer) linkedHashMap.merge(countKey, valueOf, new SumMerger(9));
    }

    /**
     * Backslashes must be escaped before quotes, or the backslashes added for quotes would be
     * doubled. Example: a"b becomes "a\"b", with the quotes added around it.
     */
    public static String quote(String value) {
        String q = IntParser.replace(value, "\\", "\\\\");
        return FormatUtils.concat("\"", IntParser.replace(q, "\"", "\\\""), "\"");
    }

    /**
     * Returns a new request whose Authorization header is replaced by str, or removed when str is
     * null.
     */
    public static OutgoingRequest withAuthorization(OutgoingRequest request, String str) {
        if (str == null) {
            OutgoingRequestBuilder builder = request.newBuilder();
            ((Headers.Builder) builder.headers).removeAll("Authorization");
            return new OutgoingRequest(builder);
        }
        // One character below space or at or above DEL is enough to switch to the unvalidated
        // path.
        for (int i = 0; i < str.length(); i = i + 1) {
            char charAt = str.charAt(i);
            if (' ' > charAt || charAt >= '\u007f') {
                // Values outside printable ASCII skip the builder's header validation.
                Headers.Builder headersBuilder = HeaderUtils.newBuilder((Headers) request.headers);
                headersBuilder.removeAll("Authorization");
                // The header name is still validated; only the value bypasses the checks.
                HeaderUtils.checkName("Authorization");
                HeaderUtils.addUnvalidated(headersBuilder, "Authorization", str);
                Headers headers = HeaderUtils.build(headersBuilder);
                OutgoingRequestBuilder builder = request.newBuilder();
                builder.headers = HeaderUtils.newBuilder(headers);
                return new OutgoingRequest(builder);
            }
        }
        OutgoingRequestBuilder builder = request.newBuilder();
        builder.header("Authorization", str);
        return new OutgoingRequest(builder);
    }

    /**
     * Returns the same silent logger for every tag.
     */
    @Override
    public TagLogger loggerFor(String str) {
        return SilentTagLogger.INSTANCE;
    }

    /**
     * Returns the input unchanged after casting it to a byte array.
     */
    @Override
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public StoredMessage migrate(PrefsView prefsView, StoredMessage message) {
        GroupsMetadata metadata = (GroupsMetadata) message;
        GroupsMetadataBuilder builder = GroupsMetadata.newBuilder();
        // The loop walks an immutable copy of all preferences, so later changes to the live map
        // don't affect it.
        Iterator it = ImmutableMap.copyOf(prefsView.prefs.getAll()).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            String str;
            try {
                str = (String) next.getValue();
                // Null and non-string values both land in the catch below, where they are logged
                // and skipped.
                if (str == null) {
                    throw new NullPointerException();
                }
            } catch (NullPointerException | ClassCastException e2) {
                KitLog.warn("SharedPreferences file groups metadata key wasn't a string: %s", e2);
                continue;
            }
            GroupMetadataEntry groupEntry;
            try {
                groupEntry = (GroupMetadataEntry) Base64Helper.parse(str, GroupMetadataEntry.parser());
            } catch (zzbyk e) {
                KitLog.warn("SharedPreferences file groups metadata had unexpected format: %s", e);
                continue;
            }
            String key = (String) next.getKey();
            builder.getClass();
            key.getClass();
            groupEntry.getClass();
            builder.copyOnWrite();
            // Each parsed entry is stored under its preference key, and a later put for the same
            // key overwrites an earlier one.
            GroupsMetadata.mutableGroups((GroupsMetadata) builder.instance).put(key, groupEntry);
        }
        return (GroupsMetadata) builder.build();
    }

    /**
     * Kind 14 wraps the BaseDependency. Kind 17 builds a ContextService and queues work for it on
     * BackgroundExecutor. Kind 19 assembles a CompositeService from seven dependencies and takes
     * ProvidedService lazily through a Provider. Any other kind makes sure startup has run and
     * returns a new ComponentDependency.
     */
    @Override
    public Object create(ComponentContainer container) {
        switch (kind) {
            case 14:
                return new BaseDependencyWrapper((BaseDependency) container.get(BaseDependency.class));
            case 17:
                Context context = (Context) container.get(Context.class);
                BaseDependencyWrapper wrapper = (BaseDependencyWrapper) container.get(BaseDependencyWrapper.class);
                final ContextService contextService = new ContextService(context, wrapper);
                // The service is returned without waiting for the background task to run.
                BackgroundExecutor.INSTANCE.execute(new FlingRunnable(15, contextService));
                return contextService;
            case 19:
                Provider provider = container.getProvider(ProvidedService.class);
                ServiceConfig serviceConfig = (ServiceConfig) container.get(ServiceConfig.class);
                RemoteLoader remoteLoader = (RemoteLoader) container.get(RemoteLoader.class);
                ServiceOptions serviceOptions = (ServiceOptions) container.get(ServiceOptions.class);
                ComponentHandle componentHandle = (ComponentHandle) container.get(ComponentHandle.class);
                ContextService contextService2 = (ContextService) container.get(ContextService.class);
                ComponentAdapter componentAdapter = (ComponentAdapter) container.get(ComponentAdapter.class);
                CompositeService compositeService = new CompositeService(provider, serviceConfig, remoteLoader, serviceOptions, componentHandle, contextService2, componentAdapter);
                return compositeService;
            default:
                BaseDependency baseDependency = (BaseDependency) container.get(BaseDependency.class);
                KitStartup.ensureStarted();
                ComponentDependency componentDependency = new ComponentDependency();
                return componentDependency;
        }
    }

    /**
     * Identity offset mapping: a position in the transformed text is the same position in the
     * original, as toOriginal below also shows.
     */
    @Override
    public int toTransformed(int offset) {
        return offset;
    }

    @Override
    public int toOriginal(int offset) {
        return offset;
    }

    @Override
    public Object newInstance() {
        // Each call returns a fresh StateBox.
        return new StateBox();
    }

    @Override
    public Object newMap() {
        // Each call returns a new ConcurrentHashMap, which can be shared across threads.
        return new ConcurrentHashMap<>();
    }
}
