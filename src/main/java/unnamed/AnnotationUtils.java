/*
 * Groups unrelated static helpers: thirteen um0 values built once at class load, a composable
 * function that remembers a keyed state object and launches effects on it, and three JSON helpers.
 * parseAnnotationIds reads the id of each entry under "annotations" from UTF-8 bytes,
 * diffAnnotationIds compares two such documents, and encodeRenames writes string pairs out as
 * UTF-8 JSON bytes; none of the JSON helpers keeps state between calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AnnotationUtils {

    public static yf8 annotationCodec;
    public static final um0 keyFactoryB;
    public static final um0 keyFactoryC;
    public static final um0 keyFactoryD;
    public static final um0 keyFactoryE;
    public static final um0 keyFactoryF;
    public static final um0 keyFactoryG;
    public static final um0 keyFactoryH;
    public static final um0 keyFactoryI;
    public static final um0 keyFactoryJ;
    public static final um0 keyFactoryK;
    public static final um0 keyFactoryL;
    public static final um0 keyFactoryM;
    public static final um0 keyFactoryN;

    static {
        keyFactoryB = new um0(new dn0(0), false, -271194637);
        keyFactoryC = new um0(new bn0(3), false, 185640355);
        keyFactoryD = new um0(new bn0(4), false, 295176289);
        keyFactoryE = new um0(new bn0(5), false, 110489786);
        keyFactoryF = new um0(new bn0(6), false, 969612298);
        keyFactoryG = new um0(new cn0(19), false, 1513766086);
        keyFactoryH = new um0(new cn0(20), false, 593988133);
        keyFactoryI = new um0(new cn0(15), false, 1070521268);
        keyFactoryJ = new um0(new cn0(16), false, 264762987);
        keyFactoryK = new um0(new bn0(1), false, -96104261);
        keyFactoryL = new um0(new cn0(17), false, 2118756870);
        keyFactoryM = new um0(new cn0(18), false, 860623613);
        keyFactoryN = new um0(new bn0(2), false, -1903976635);
    }

    public static final void KeyedEffects(Object key, boolean enabled, pv1 onChange, nv1 onDone, nv1 factory, cx1 composer, int changed) {
        // Calling getClass on the two callbacks throws NullPointerException at once when either is
        // null, before any composer work starts.
        onChange.getClass();
        onDone.getClass();
        composer.d0(509486892);
        // Packs per-argument flags: 4 when composer.h(key) is true, else 2; 32 when
        // composer.g(enabled) is true, else 16; 0x6000 is always set.
        int dirty = changed | (composer.h(key) ? 4 : 2) | (composer.g(enabled) ? 32 : 16) | 0x6000;
        nv1 effectiveFactory;
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            // On the first pass the remembered slot is Composers.EMPTY, so ko1.h is stored and
            // reused afterwards; on this branch the factory argument is never read.
            Object rememberedFactory = composer.O();
            Object empty = Composers.EMPTY;
            if (rememberedFactory == empty) {
                rememberedFactory = ko1.h;
                composer.l0(rememberedFactory);
            }
            effectiveFactory = (nv1) (sk2) rememberedFactory;
            Object rememberedState = composer.O();
            if (rememberedState == empty) {
                // The io1 state is built once from that factory and kept for later calls; the
                // disposable and the enabled effect both capture it.
                rememberedState = new io1(effectiveFactory);
                composer.l0(rememberedState);
            }
            io1 state = (io1) rememberedState;
            po3 currentOnChange = (po3) States.updated(onChange, composer);
            po3 currentOnDone = (po3) States.updated(onDone, composer);
            boolean disposableInvalid = composer.h(key) | composer.h(state);
            Object disposable = composer.O();
            if (disposableInvalid || disposable == empty) {
                disposable = new o(key, state, 22);
                composer.l0(disposable);
            }
            Effects.disposable(key, (pv1) disposable, composer);
            boolean keyChanged = composer.h(key);
            Object keyEffect = composer.O();
            if (keyChanged || keyEffect == empty) {
                keyEffect = new a00(null, key);
                composer.l0(keyEffect);
            }
            Effects.launched((dw1) keyEffect, composer, key);
            Boolean enabledKey = enabled;
            // dirty & 0x70 holds only the enabled flag, because the key flag (2 or 4) and 0x6000
            // lie outside it; so this is true exactly when composer.g(enabled) returned true.
            boolean enabledChanged = (dirty & 0x70) == 32;
            boolean enabledInvalid = composer.h(state) | enabledChanged | composer.f(currentOnChange) | composer.f(currentOnDone);
            Object enabledEffect = composer.O();
            if (enabledInvalid || enabledEffect == empty) {
                lo1 effect = new lo1(enabled, state, currentOnChange, currentOnDone, null);
                composer.l0(effect);
                enabledEffect = effect;
            }
            Effects.launched((dw1) enabledEffect, composer, enabledKey);
        } else {
            composer.U();
            effectiveFactory = factory;
        }
        if5 scope = composer.t();
        if (scope != null) {
            // When t() returns a scope, its d field gets an hf0 holding the same arguments, with
            // effectiveFactory in place of factory.
            scope.d = new hf0(key, enabled, onChange, onDone, effectiveFactory, changed);
        }
    }

    // Ids present in the second document but not in the first.
    public static List diffAnnotationIds(byte[] before, byte[] after) {
        before.getClass();
        after.getClass();
        // The same array instance is answered with the empty list without parsing.
        if (after == before) {
            return EmptyLists.EMPTY;
        }
        // Ids of the first document, gathered into a HashSet by vj0.r0; if the first document
        // fails to parse this set is empty and every non-empty id of the second counts as added.
        HashSet knownIds = vj0.r0(parseAnnotationIds(before));
        Iterable candidates = parseAnnotationIds(after);
        ArrayList added = new ArrayList();
        for (Object obj : candidates) {
            String id = (String) obj;
            // Empty ids are dropped (org.json optString yields "" for an entry without "id"), and
            // duplicates in the second document are all kept: before ids [a, b] with after ids [b,
            // c, "", c] give [c, c].
            if (id.length() > 0 && !knownIds.contains(id)) {
                added.add(obj);
            }
        }
        return added;
    }

    public static List parseAnnotationIds(byte[] bytes) {
        Object result;
        try {
            // A null array makes the String constructor throw inside the try, so it ends as the
            // empty list; a missing or non-array "annotations" value gives null from optJSONArray.
            JSONArray annotations = new JSONObject(new String(bytes, CharsetConstants.UTF_8)).optJSONArray("annotations");
            if (annotations == null) {
                annotations = new JSONArray();
            }
            fg2 range = IntRangeUtils.until(0, annotations.length());
            ArrayList ids = new ArrayList(CollectionSizes.sizeOrDefault(range, 10));
            result = ids;
            Iterator it = range.iterator();
            while (((IndexIterator) it).hasNext) {
                ids.add(annotations.getJSONObject(((IndexIterator) it).nextInt()).optString("id"));
            }
        } catch (Throwable th) {
            // Any failure (bad JSON, or an element that is not an object) replaces the whole
            // result with the empty list. A partial list is never returned.
            result = new Failure(th);
        }
        if (result instanceof Failure) {
            result = EmptyLists.EMPTY;
        }
        return (List) result;
    }

    /**
     * Elements must be ValuePair pairs whose first and second are Strings. The output is
     * {"renames":[{"from":...,"to":...}]} in list order. A null from or to leaves that key out,
     * because org.json put with a null value removes the key.
     */
    public static byte[] encodeRenames(List list) {
        try {
            JSONObject root = new JSONObject();
            ArrayList renames = new ArrayList(CollectionSizes.sizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ValuePair pair = (ValuePair) it.next();
                String from = (String) pair.first;
                String to = (String) pair.second;
                JSONObject rename = new JSONObject();
                rename.put("from", from);
                rename.put("to", to);
                renames.add(rename);
            }
            // An empty list still writes the key, giving {"renames":[]}.
            String string = root.put("renames", new JSONArray(renames)).toString();
            string.getClass();
            byte[] encoded = string.getBytes(CharsetConstants.UTF_8);
            encoded.getClass();
            return encoded;
        } catch (Throwable th) {
            // Any throwable, such as a ClassCastException from an element that is not a ValuePair
            // of Strings, leaves unchanged and unwrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is unchecked after erasure,
     * so checked throwables pass through without being declared; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
