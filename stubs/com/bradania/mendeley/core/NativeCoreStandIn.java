// Stand-in for the app's native core bradania_jni, which no registry serves (DESIGN.md, "Names
// that stand for outside code", point 3). The JNI library built from stubs/native/bradania_jni.c
// binds the implemented natives of BradaniaCore and hands their bytes to call() here; the work is
// done in Java with org.json by StandInSync, StandInAnnotations, StandInAnchors and StandInInk.
package com.bradania.mendeley.core;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/** Entry point of the native stand-in: one call per native, by the native's name. */
public final class NativeCoreStandIn {
    private NativeCoreStandIn() {
    }

    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final char[] CROCKFORD = "0123456789ABCDEFGHJKMNPQRSTVWXYZ".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastUlidTime = -1;
    private static final byte[] lastUlidRandom = new byte[10];

    /**
     * Runs the native named op on its byte arguments (null where the native has fewer) and
     * returns its result. Any failure gives null, the core's only failure signal.
     */
    public static byte[] call(String op, byte[] a, byte[] b, byte[] c) {
        try {
            return dispatch(op, a, b, c);
        } catch (Exception | StackOverflowError e) {
            System.err.println("bradania_jni stand-in: " + op + " failed: " + e);
            return null;
        }
    }

    private static byte[] dispatch(String op, byte[] a, byte[] b, byte[] c) throws Exception {
        switch (op) {
            case "nativeUlid":
                return utf8(ulid());
            case "nativeAnnotationsEmpty":
                return StandInSync.empty(text(a));
            case "nativeAnnotationsLoad":
                return StandInSync.load(a);
            case "nativeAnnotationsAdd":
                return StandInAnnotations.add(a, b);
            case "nativeAnnotationsRename":
                return StandInAnnotations.rename(a, b);
            case "nativeAnnotationsTakeOutMarginStamps":
                return StandInAnnotations.takeOutMarginStamps(a, b);
            case "nativeAnnotationsDelete":
                return StandInSync.delete(a, b);
            case "nativeAnnotationsUpdateText":
                return StandInSync.updateText(a, b);
            case "nativeAnnotationsSetColor":
                return StandInSync.setColor(a, b);
            case "nativeAnnotationsResolve":
                return StandInSync.resolve(a, b, c);
            case "nativeAnnotationsSetAnchors":
                return StandInAnchors.setAnchors(a, b);
            case "nativeAnnotationsSetGlyphs":
                return StandInAnchors.setGlyphs(a, b);
            case "nativeAnnotationsSetLocalAnchors":
                return StandInAnchors.setLocalAnchors(a, b);
            case "nativeAnnotationsAnchors":
                return StandInAnchors.anchors(a);
            case "nativeAnnotationsMoveSticky":
                return StandInSync.moveSticky(a, b);
            case "nativeAnnotationsRestore":
                return StandInSync.restore(a, b);
            case "nativeAnnotationsRevert":
                return StandInSync.revert(a, b, c);
            case "nativeSyncApply":
                return StandInSync.apply(a, b);
            case "nativeSyncCreateBody":
                return StandInSync.createBody(a, b);
            case "nativeSyncUpdateBody":
                return StandInSync.updateBody(a, b);
            case "nativeSyncMergeRemote":
                return StandInSync.mergeRemote(a, b);
            case "nativeSyncPendingPushes":
                return StandInSync.pendingPushes(a);
            case "nativeSyncPlanDeletes":
                return StandInSync.planDeletes(a, b);
            case "nativeInkEmpty":
                return StandInInk.empty(text(a));
            case "nativeInkLoad":
                return StandInInk.load(a);
            case "nativeMergeInk":
            case "nativeMergeInkRound":
                return StandInInk.merge(a, b);
            case "nativeInkFoldGenerations":
                return StandInInk.foldGenerations(a);
            case "nativeInkAddStroke":
                return StandInInk.addStroke(a, b);
            case "nativeInkRemoveStroke":
                return StandInInk.removeStroke(a, b);
            case "nativeInkWithoutNotes":
                return StandInInk.withoutNotes(a, b);
            case "nativeInkSetReadingState":
                return StandInInk.setReadingState(a, b);
            case "nativeInkFoldReadingState":
                return StandInInk.foldReadingState(a, b);
            case "nativeInkSameContent":
                return StandInInk.sameContent(a, b);
            case "nativeArchiveMake":
                return StandInArchive.make(a, b, c);
            case "nativeTranslationKey":
                return utf8(String.format("%040x", new BigInteger(1, java.security.MessageDigest.getInstance("SHA-1").digest(a))));
            case "nativeTranslationShareMerge":
                return shareMerge(a, b);
            default:
                throw new UnsupportedOperationException(op);
        }
    }

    /**
     * A new ULID: 26 Crockford base-32 characters, 48 bits of epoch milliseconds then 80 random
     * bits; within one millisecond the random part counts up, so ids sort in the order made.
     */
    public static synchronized String ulid() {
        long now = System.currentTimeMillis();
        if (now == lastUlidTime) {
            for (int i = 9; i >= 0; i--) {
                if (++lastUlidRandom[i] != 0) {
                    break;
                }
            }
        } else {
            RANDOM.nextBytes(lastUlidRandom);
            lastUlidTime = now;
        }
        byte[] bits = new byte[16];
        for (int i = 0; i < 6; i++) {
            bits[i] = (byte) (now >>> (40 - 8 * i));
        }
        System.arraycopy(lastUlidRandom, 0, bits, 6, 10);
        // 128 bits as 26 five-bit digits; the first digit holds only the top 3 bits.
        BigInteger value = new BigInteger(1, bits);
        char[] out = new char[26];
        for (int i = 25; i >= 0; i--) {
            out[i] = CROCKFORD[value.intValue() & 31];
            value = value.shiftRight(5);
        }
        return new String(out);
    }

    /**
     * Two translation share documents as one: second's fields, first's glossary where it has one,
     * and the entries of both by key, the later "at" winning (second's on a tie).
     */
    static byte[] shareMerge(byte[] first, byte[] second) throws Exception {
        org.json.JSONObject a = new org.json.JSONObject(text(first));
        org.json.JSONObject out = new org.json.JSONObject(text(second));
        java.util.TreeMap<String, org.json.JSONObject> entries = new java.util.TreeMap<>();
        for (org.json.JSONObject doc : new org.json.JSONObject[] {a, out}) {
            org.json.JSONArray list = doc.optJSONArray("entries");
            for (int i = 0; list != null && i < list.length(); i++) {
                org.json.JSONObject e = list.getJSONObject(i);
                org.json.JSONObject old = entries.get(e.getString("key"));
                if (old == null || old.optString("at").compareTo(e.optString("at")) <= 0) {
                    entries.put(e.getString("key"), e);
                }
            }
        }
        if (!a.optString("glossary").isEmpty()) {
            out.put("glossary", a.getString("glossary"));
        }
        return utf8(out.put("entries", new org.json.JSONArray(entries.values())).toString());
    }

    /** The current time as the reference server writes it, e.g. 2026-12-01T10:00:00.000Z. */
    static String now() {
        return STAMP.format(Instant.now());
    }

    static String text(byte[] bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException("missing argument");
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
