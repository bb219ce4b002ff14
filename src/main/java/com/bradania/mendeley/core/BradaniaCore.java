/*
 * Exposes the native core's operations as Java methods grouped by area: ink editing and merging,
 * PDF pages, line layout, reading, annotations, sync, archive and translation. Each public method
 * forwards its arguments to one private native method and returns that method's result, so the
 * state lives in the byte arrays or handles that callers carry from one call to the next. PDF and
 * lines work runs through long handles that a caller opens, queries and then closes.
 * setInkPaperCard, translationKey and translationShareMerge are instance methods and are reached
 * through the shared instance field.
 */
package com.bradania.mendeley.core;

import java.nio.charset.Charset;

import unnamed.CharsetConstants;
import unnamed.ErrorLog;

/**
 * The native core, loaded from the bradania_jni library. The Java side
 * passes bytes in and gets bytes back per call; the byte formats are the
 * core's own. Wrappers that check the result log a failure and return null.
 */
public final class BradaniaCore {
	/**
	 * Static initializers run in textual order, so this object is built before the library loads;
	 * that is harmless because constructing it calls no native code.
	 */
	public static final BradaniaCore instance = new BradaniaCore();

	static {
		// Runs once when the class is initialized; if the library cannot be found,
		// System.loadLibrary throws UnsatisfiedLinkError, class initialization fails and later
		// uses of BradaniaCore fail with NoClassDefFoundError.
		System.loadLibrary("bradania_jni");
	}

	// --- Ink merge ------------------------------------------------

	public static byte[] mergeInk(byte[] inkA, byte[] inkB) {
		// Only null counts as failure here, so any non-null array, even an empty one, is returned
		// to the caller as a successful merge.
		byte[] out = nativeMergeInk(inkA, inkB);
		if (out != null) {
			return out;
		}
		ErrorLog.log("BradaniaCore merge failed (undecodable input?)");
		return null;
	}

	public static byte[] mergeInkRound(byte[] base, byte[] othersFrames) {
		// Uses the same null check as mergeInk; othersFrames is handed over as one array, and
		// nothing on the Java side splits it into frames.
		byte[] out = nativeMergeInkRound(base, othersFrames);
		if (out != null) {
			return out;
		}
		ErrorLog.log("BradaniaCore round merge failed (undecodable input?)");
		return null;
	}

	// --- PDF document ---------------------------------------------

	public static byte[] pdfEmbeddedStructure(long handle, int pageIndex) {
		// Returns the native result unchecked, so a null reaches the caller with no log entry; the
		// handle is one such as pdfOpenFd returns.
		return nativePdfEmbeddedStructure(handle, pageIndex);
	}

	public static byte[] pdfFontNames(long handle, int pageIndex, int count) {
		// pageIndex and count go through unvalidated, so any range check is left to the native
		// side.
		return nativePdfFontNames(handle, pageIndex, count);
	}

	public static byte[] pdfGlyphRuns(long handle, int pageIndex, byte[] request) {
		// request is forwarded as is; its layout is the core's own.
		return nativePdfGlyphRuns(handle, pageIndex, request);
	}

	/** Opens a document from bytes; the returned handle is not kept. */
	public static void pdfOpen(byte[] data) {
		nativePdfOpen(data);
	}

	public static long pdfOpenFd(int fd) {
		// The descriptor travels as a plain int. The caller keeps the returned handle, uses it for
		// the page queries and passes it to pdfClose, because nothing in this class records it.
		return nativePdfOpenFd(fd);
	}

	/** Calls the path-open entry point with a path that does not exist. */
	public static void probePdfOpenPath() {
		// The path is encoded to UTF-8 bytes because nativePdfOpenPath takes a byte array, not a
		// String.
		byte[] pathBytes = "/nonexistent/example-core-entry-points.pdf".getBytes(CharsetConstants.UTF_8);
		// The long returned by the native call is dropped.
		nativePdfOpenPath(pathBytes);
	}

	public static byte[] pdfPageArtifacts(long handle, int pageIndex) {
		return nativePdfPageArtifacts(handle, pageIndex);
	}

	public static int pdfPageCount(long handle) {
		// The native int is returned directly, with no negative or sentinel value interpreted
		// here.
		return nativePdfPageCount(handle);
	}

	public static byte[] pdfPageGlyphs(long handle, int pageIndex) {
		return nativePdfPageGlyphs(handle, pageIndex);
	}

	public static void pdfClose(long handle) {
		// No state is cleared on the Java side, so the caller must stop using the handle after
		// this call.
		nativePdfClose(handle);
	}

	// --- Ink ------------------------------------------------------

	public static String ulid() {
		// The native bytes are decoded as UTF-8 into the identifier; a null result is logged and
		// turned into a null String.
		byte[] out = nativeUlid();
		if (out != null) {
			return new String(out, CharsetConstants.UTF_8);
		}
		ErrorLog.log("ulid failed");
		return null;
	}

	public static byte[] addInkReadingStroke(byte[] inkBytes, byte[] waves) {
		// The updated ink comes back as the returned array; on null the caller gets no new ink and
		// should keep its previous bytes.
		byte[] out = nativeInkAddReadingStroke(inkBytes, waves);
		if (out != null) {
			return out;
		}
		ErrorLog.log("ink add reading stroke failed");
		return null;
	}

	public static byte[] addInkStroke(byte[] inkBytes, byte[] stroke) {
		// Same contract as addInkReadingStroke: the returned array is the edited ink, and null
		// means the edit failed and was logged.
		byte[] out = nativeInkAddStroke(inkBytes, stroke);
		if (out != null) {
			return out;
		}
		ErrorLog.log("ink add stroke failed");
		return null;
	}

	public static byte[] removeInkStroke(byte[] inkBytes, byte[] stroke) {
		// A null result is logged and returned, so a caller cannot tell a missing stroke from
		// undecodable ink by this return value alone.
		byte[] out = nativeInkRemoveStroke(inkBytes, stroke);
		if (out != null) {
			return out;
		}
		ErrorLog.log("ink remove stroke failed");
		return null;
	}

	public static byte[] inkRetireNotes(byte[] inkBeforeBytes, byte[] idsBytes) {
		// idsBytes names the notes in the core's own encoding; the result replaces inkBeforeBytes
		// on success.
		byte[] result = nativeInkRetireNotes(inkBeforeBytes, idsBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("ink retire notes failed");
		return null;
	}

	public static byte[] inkRewriteReadingBucket(byte[] inkBeforeBytes, byte[] marksBytes) {
		// Follows the checked pattern: a non-null array is the rewritten ink, and null is logged
		// before it is returned.
		byte[] result = nativeInkRewriteReadingBucket(inkBeforeBytes, marksBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("ink rewrite reading bucket failed");
		return null;
	}

	public static byte[] inkSameContent(byte[] inkA, byte[] inkB) {
		// Returned unchecked, so a null from the comparison reaches the caller without a log
		// entry.
		return nativeInkSameContent(inkA, inkB);
	}

	public static byte[] inkSchema() {
		// Takes no input; a null result is logged like the other checked calls.
		byte[] result = nativeInkSchema();
		if (result != null) {
			return result;
		}
		ErrorLog.log("ink schema failed");
		return null;
	}

	public static byte[] setInkNoteStrokes(byte[] inkBeforeBytes, byte[] strokesBytes) {
		// strokesBytes is passed through whole; the Java side neither counts nor validates
		// strokes.
		byte[] result = nativeInkSetNoteStrokes(inkBeforeBytes, strokesBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("ink set note strokes failed");
		return null;
	}

	/**
	 * This is an instance method; call it through BradaniaCore.instance, because its native is
	 * non-static.
	 */
	public final byte[] setInkPaperCard(byte[] inkBytes, byte[] fieldsBytes) {
		// nativeInkSetPaperCard is an instance native, so this call runs with
		// BradaniaCore.instance as its receiver.
		byte[] result = nativeInkSetPaperCard(inkBytes, fieldsBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("ink set paper card failed");
		return null;
	}

	public static byte[] inkSetReadingState(byte[] inkBeforeBytes, byte[] stateBytes) {
		// Returns the ink with the new reading state on success; null is logged and passed on.
		byte[] result = nativeInkSetReadingState(inkBeforeBytes, stateBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("ink set reading state failed");
		return null;
	}

	public static byte[] inkWithoutNotes(byte[] inkBeforeBytes, byte[] idsBytes) {
		// Like inkRetireNotes, this takes ink plus an id list in the core's format and returns new
		// ink or null.
		byte[] result = nativeInkWithoutNotes(inkBeforeBytes, idsBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("ink without notes failed");
		return null;
	}

	public static byte[] writtenBasis(byte[] inkBytes) {
		// Needs only the ink bytes; a failed call is logged and yields null.
		byte[] result = nativeInkWrittenBasis(inkBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("ink written basis failed");
		return null;
	}

	public static byte[] emptyInk(String id) {
		// getBytes throws NullPointerException for a null id before any native call. An ASCII id
		// of 26 characters becomes 26 bytes, while each non-ASCII character takes 2 to 4 bytes.
		byte[] idBytes = id.getBytes(CharsetConstants.UTF_8);
		byte[] result = nativeInkEmpty(idBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("ink empty failed");
		return null;
	}

	public static byte[] foldInkGenerations(byte[] inkBytes) {
		// Null from the core is logged and returned; otherwise the folded ink is returned
		// unchanged.
		byte[] result = nativeInkFoldGenerations(inkBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("ink fold generations failed");
		return null;
	}

	public static byte[] foldReadingState(byte[] inkBytes, byte[] stateBytes) {
		// Pairs ink with state bytes, as inkSetReadingState does, and applies the same null
		// handling.
		byte[] result = nativeInkFoldReadingState(inkBytes, stateBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("ink fold reading state failed");
		return null;
	}

	public static byte[] inkIdentityPolicy(byte[] inkBytes) {
		// The policy result is returned as the core's bytes; this wrapper does not parse them.
		byte[] result = nativeInkIdentityPolicy(inkBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("ink identity policy failed");
		return null;
	}

	public static byte[] inkLoad(byte[] inkBytes) {
		// Unchecked: a null load result comes back to the caller without a log entry.
		return nativeInkLoad(inkBytes);
	}

	public static byte[] inkPlace(byte[] placeBytes) {
		// Also unchecked; placeBytes is the only input, and no ink array is passed alongside it.
		return nativeInkPlace(placeBytes);
	}

	// --- Lines ----------------------------------------------------

	public static byte[] linesAssemble(long handle, int index) {
		// Returns the native bytes directly; index is not range-checked here.
		return nativeLinesAssemble(handle, index);
	}

	/** Calls the integer query entry point with no handle and query id 0. */
	public static void linesCall(int[] args) {
		// The int returned by nativeLinesCall is discarded.
		nativeLinesCall(0L, 0, args);
	}

	public static double linesCallF64(long handle, int id, int[] args, double[] floats) {
		// Returns a primitive double, so there is no null to check; integer and floating arguments
		// travel in separate arrays.
		return nativeLinesCallF64(handle, id, args, floats);
	}

	public static byte[] linesCallRows(long handle, int id, int[] args) {
		// Same handle and query id as linesCallF64, but the result is a byte array and is returned
		// unchecked.
		return nativeLinesCallRows(handle, id, args);
	}

	public static void linesClose(long handle) {
		// Delegates closing entirely; the handle is not tracked or cleared here.
		nativeLinesClose(handle);
	}

	public static int linesCount(long handle) {
		// The count is returned as the native int with no interpretation.
		return nativeLinesCount(handle);
	}

	public static byte[] linesLearnBands(long handle, int[] request) {
		// request is an int array forwarded unchanged.
		return nativeLinesLearnBands(handle, request);
	}

	public static byte[] linesMarkPieces(long handle, int[] ids, double fraction) {
		// fraction is passed as a double with no clamping on the Java side.
		return nativeLinesMarkPieces(handle, ids, fraction);
	}

	public static long linesOpen(long handle, byte[] blobBytes) {
		// The mode argument is fixed at -1, so callers of this wrapper cannot select any other
		// mode.
		return nativeLinesOpen(handle, -1, blobBytes);
	}

	public static long linesRestate(long handle, byte[] deltaBytes) {
		// Returns the long the core gives back; the caller decides which handle to use afterwards.
		return nativeLinesRestate(handle, deltaBytes);
	}

	public static byte[] linesSpacing(long handle, int[] ids) {
		// ids goes through as is; a null result reaches the caller unlogged.
		return nativeLinesSpacing(handle, ids);
	}

	/** Calls the units entry point with no handle; the result is not kept. */
	public static void linesUnits() {
		// The index argument is fixed at 0.
		nativeLinesUnits(0L, 0);
	}

	public static byte[] linesUnitsRange(long handle, int colMin, int colMax) {
		// The bounds are forwarded unchanged, so nothing here checks that colMin is not above
		// colMax.
		return nativeLinesUnitsRange(handle, colMin, colMax);
	}

	// --- Reading --------------------------------------------------

	public static byte[] readingAudit(byte[] inkBytes, byte[] request) {
		// An unchecked pass-through of ink plus request bytes.
		return nativeReadingAudit(inkBytes, request);
	}

	public static byte[] readingOutlineAnchor(byte[] inkBytes, byte[] request) {
		// Returned unchecked, like readingAudit.
		return nativeReadingOutlineAnchor(inkBytes, request);
	}

	public static byte[] readingPrepare(byte[] plans) {
		// plans is the only input; a null result is logged before it is returned.
		byte[] result = nativeReadingPrepare(plans);
		if (result != null) {
			return result;
		}
		ErrorLog.log("reading prepare failed");
		return null;
	}

	// --- Annotations ----------------------------------------------

	public static byte[] annotationsAdd(byte[] annotationsBytes, byte[] payload) {
		// Every annotations wrapper takes the current annotations bytes and returns a replacement;
		// null is logged here and returned.
		byte[] result = nativeAnnotationsAdd(annotationsBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("annotations add failed");
		return null;
	}

	public static byte[] annotationsAnchors(byte[] annotationsBytes) {
		// Takes only the annotations bytes and returns the anchors in the core's own encoding.
		byte[] result = nativeAnnotationsAnchors(annotationsBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("annotations anchors failed");
		return null;
	}

	public static byte[] annotationsDelete(byte[] annotationsBytes, byte[] payload) {
		// payload says what to delete; a null result leaves the caller with its previous
		// annotations.
		byte[] result = nativeAnnotationsDelete(annotationsBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("annotations delete failed");
		return null;
	}

	public static byte[] annotationsEmpty(String id) {
		// As in emptyInk, the id is UTF-8 encoded first, so a null id throws before the native
		// call.
		byte[] idBytes = id.getBytes(CharsetConstants.UTF_8);
		byte[] result = nativeAnnotationsEmpty(idBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("annotations empty failed");
		return null;
	}

	public static byte[] annotationsLoad(byte[] annotationsBytes) {
		// Unchecked: a null load result is not logged.
		return nativeAnnotationsLoad(annotationsBytes);
	}

	public static byte[] annotationsMoveSticky(byte[] annotationsBytes, byte[] payload) {
		// Uses the same checked pattern as the other annotation edits.
		byte[] result = nativeAnnotationsMoveSticky(annotationsBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("sticky move failed");
		return null;
	}

	public static byte[] annotationsRename(byte[] annotationsBytes, byte[] payload) {
		// A non-null result is the renamed annotations; null is logged.
		byte[] result = nativeAnnotationsRename(annotationsBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("rename failed");
		return null;
	}

	public static byte[] annotationsResolve(byte[] annotationsBytes, byte[] first, byte[] second) {
		// Takes two extra arrays besides the annotations bytes, both forwarded unchanged.
		byte[] result = nativeAnnotationsResolve(annotationsBytes, first, second);
		if (result != null) {
			return result;
		}
		ErrorLog.log("resolve failed");
		return null;
	}

	public static byte[] annotationsRestore(byte[] annotationsBytes, byte[] payload) {
		// payload is forwarded whole; success returns the restored annotations.
		byte[] result = nativeAnnotationsRestore(annotationsBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("restore failed");
		return null;
	}

	public static byte[] annotationsRevert(byte[] annotationsBytes, byte[] first, byte[] second) {
		// Shares resolve's three-array signature and its null handling.
		byte[] result = nativeAnnotationsRevert(annotationsBytes, first, second);
		if (result != null) {
			return result;
		}
		ErrorLog.log("revert failed");
		return null;
	}

	public static byte[] annotationsSetAnchors(byte[] annotationsBytes, byte[] payload) {
		// A failure is logged and reported to the caller as null.
		byte[] result = nativeAnnotationsSetAnchors(annotationsBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("annotations set anchors failed");
		return null;
	}

	public static byte[] annotationsSetColor(byte[] annotationsBytes, byte[] payload) {
		// The color is carried inside payload in the core's format.
		byte[] result = nativeAnnotationsSetColor(annotationsBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("set color failed");
		return null;
	}

	public static byte[] annotationsSetGlyphs(byte[] annotationsBytes, byte[] payload) {
		// Returns the annotations with updated glyphs, or null after logging.
		byte[] result = nativeAnnotationsSetGlyphs(annotationsBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("annotations set glyphs failed");
		return null;
	}

	public static byte[] annotationsSetLocalAnchors(byte[] annotationsBytes, byte[] payload) {
		// Same shape as annotationsSetAnchors, but it calls the local-anchor entry point.
		byte[] result = nativeAnnotationsSetLocalAnchors(annotationsBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("annotations set local anchors failed");
		return null;
	}

	public static byte[] annotationsTakeOutMarginStamps(byte[] annotationsBytes, byte[] payload) {
		// Checked like the other edits; a null return means nothing was applied.
		byte[] result = nativeAnnotationsTakeOutMarginStamps(annotationsBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("annotations take out margin stamps failed");
		return null;
	}

	public static byte[] annotationsUpdateText(byte[] annotationsBytes, byte[] payload) {
		// The final annotation edit, with the same two-array input and null handling.
		byte[] result = nativeAnnotationsUpdateText(annotationsBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("update text failed");
		return null;
	}

	// --- Sync -----------------------------------------------------

	public static byte[] syncApply(byte[] stateBytes, byte[] payload) {
		// Each sync wrapper takes the serialized sync state first; a null result is logged and
		// returned.
		byte[] result = nativeSyncApply(stateBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("syncApply failed");
		return null;
	}

	public static byte[] syncCreateBody(byte[] stateBytes, byte[] payload) {
		// Builds a request body from the state and payload; null means the core could not produce
		// one.
		byte[] result = nativeSyncCreateBody(stateBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("createBody failed");
		return null;
	}

	public static byte[] syncMergeRemote(byte[] stateBytes, byte[] remoteBytes) {
		// remoteBytes holds the remote side's data; the merged state is returned on success.
		byte[] result = nativeSyncMergeRemote(stateBytes, remoteBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("mergeRemote failed");
		return null;
	}

	public static byte[] syncPendingPushes(byte[] stateBytes) {
		// Takes the state alone and returns the pushes still pending, or null.
		byte[] result = nativeSyncPendingPushes(stateBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("pendingPushes failed");
		return null;
	}

	public static byte[] syncPlanDeletes(byte[] stateBytes, byte[] payload) {
		// Same checked pattern; the delete plan comes back as bytes.
		byte[] result = nativeSyncPlanDeletes(stateBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("planDeletes failed");
		return null;
	}

	public static byte[] syncUpdateBody(byte[] stateBytes, byte[] payload) {
		// Mirrors syncCreateBody for updates.
		byte[] result = nativeSyncUpdateBody(stateBytes, payload);
		if (result != null) {
			return result;
		}
		ErrorLog.log("updateBody failed");
		return null;
	}

	// --- Archive --------------------------------------------------

	public static byte[] archiveApply(byte[] livingLanded, byte[] stateBytes, byte[] blobsBytes) {
		// Unchecked, so a null from the core reaches the caller without a log entry.
		return nativeArchiveApply(livingLanded, stateBytes, blobsBytes);
	}

	public static byte[] archiveMake(byte[] landing, byte[] layoutBytes, byte[] blobsBytes) {
		// Three inputs are forwarded unchanged; a null result is logged.
		byte[] result = nativeArchiveMake(landing, layoutBytes, blobsBytes);
		if (result != null) {
			return result;
		}
		ErrorLog.log("archive make failed");
		return null;
	}

	// --- Translation ----------------------------------------------

	public final String translationKey(String text) {
		// One charset is used both to encode the input and to decode the result, so the key
		// round-trips as UTF-8.
		Charset charset = CharsetConstants.UTF_8;
		byte[] textBytes = text.getBytes(charset);
		// Instance native, so this method must be called through an object such as
		// BradaniaCore.instance.
		byte[] result = nativeTranslationKey(textBytes);
		if (result != null) {
			return new String(result, charset);
		}
		ErrorLog.log("translation key failed");
		return null;
	}

	public final byte[] translationShareMerge(byte[] first, byte[] second) {
		// Returned unchecked; unlike translationKey, a null result is not logged.
		return nativeTranslationShareMerge(first, second);
	}

	// --- Native entry points --------------------------------------

	private static final native byte[] nativeAnnotationsAdd(byte[] annotationsBytes, byte[] payload);

	private static final native byte[] nativeAnnotationsAnchors(byte[] annotationsBytes);

	private static final native byte[] nativeAnnotationsDelete(byte[] annotationsBytes, byte[] payload);

	private static final native byte[] nativeAnnotationsEmpty(byte[] idBytes);

	private static final native byte[] nativeAnnotationsLoad(byte[] annotationsBytes);

	private static final native byte[] nativeAnnotationsMoveSticky(byte[] annotationsBytes, byte[] payload);

	private static final native byte[] nativeAnnotationsRename(byte[] annotationsBytes, byte[] payload);

	private static final native byte[] nativeAnnotationsResolve(byte[] annotationsBytes, byte[] first, byte[] second);

	private static final native byte[] nativeAnnotationsRestore(byte[] annotationsBytes, byte[] payload);

	private static final native byte[] nativeAnnotationsRevert(byte[] annotationsBytes, byte[] first, byte[] second);

	private static final native byte[] nativeAnnotationsSetAnchors(byte[] annotationsBytes, byte[] payload);

	private static final native byte[] nativeAnnotationsSetColor(byte[] annotationsBytes, byte[] payload);

	private static final native byte[] nativeAnnotationsSetGlyphs(byte[] annotationsBytes, byte[] payload);

	private static final native byte[] nativeAnnotationsSetLocalAnchors(byte[] annotationsBytes, byte[] payload);

	private static final native byte[] nativeAnnotationsTakeOutMarginStamps(byte[] annotationsBytes, byte[] payload);

	private static final native byte[] nativeAnnotationsUpdateText(byte[] annotationsBytes, byte[] payload);

	private static final native byte[] nativeArchiveApply(byte[] livingLanded, byte[] stateBytes, byte[] blobsBytes);

	private static final native byte[] nativeArchiveMake(byte[] landing, byte[] layoutBytes, byte[] blobsBytes);

	private static final native byte[] nativeInkAddReadingStroke(byte[] inkBytes, byte[] waves);

	private static final native byte[] nativeInkAddStroke(byte[] inkBytes, byte[] stroke);

	private static final native byte[] nativeInkEmpty(byte[] idBytes);

	private static final native byte[] nativeInkFoldGenerations(byte[] inkBytes);

	private static final native byte[] nativeInkFoldReadingState(byte[] inkBytes, byte[] stateBytes);

	private static final native byte[] nativeInkIdentityPolicy(byte[] inkBytes);

	private static final native byte[] nativeInkLoad(byte[] inkBytes);

	private static final native byte[] nativeInkPlace(byte[] placeBytes);

	private static final native byte[] nativeInkRemoveStroke(byte[] inkBytes, byte[] stroke);

	private static final native byte[] nativeInkRetireNotes(byte[] inkBeforeBytes, byte[] idsBytes);

	private static final native byte[] nativeInkRewriteReadingBucket(byte[] inkBeforeBytes, byte[] marksBytes);

	private static final native byte[] nativeInkSameContent(byte[] inkA, byte[] inkB);

	private static final native byte[] nativeInkSchema();

	private static final native byte[] nativeInkSetNoteStrokes(byte[] inkBeforeBytes, byte[] strokesBytes);

	/**
	 * Declared without static, so the native side receives the calling object; this is why
	 * setInkPaperCard is an instance method.
	 */
	private final native byte[] nativeInkSetPaperCard(byte[] inkBytes, byte[] fieldsBytes);

	private static final native byte[] nativeInkSetReadingState(byte[] inkBeforeBytes, byte[] stateBytes);

	private static final native byte[] nativeInkWithoutNotes(byte[] inkBeforeBytes, byte[] idsBytes);

	private static final native byte[] nativeInkWrittenBasis(byte[] inkBytes);

	private static final native byte[] nativeLinesAssemble(long handle, int index);

	private static final native byte[] nativeLinesBox(long handle, int index);

	/**
	 * Returns an int, which linesCall ignores.
	 */
	private static final native int nativeLinesCall(long handle, int id, int[] args);

	private static final native double nativeLinesCallF64(long handle, int id, int[] args, double[] floats);

	private static final native byte[] nativeLinesCallRows(long handle, int id, int[] args);

	private static final native void nativeLinesClose(long handle);

	private static final native int nativeLinesCount(long handle);

	private static final native byte[] nativeLinesDropped(long handle, int index);

	private static final native byte[] nativeLinesLearnBands(long handle, int[] request);

	private static final native byte[] nativeLinesMarkPieces(long handle, int[] ids, double fraction);

	/**
	 * Takes a mode int that linesOpen always sets to -1.
	 */
	private static final native long nativeLinesOpen(long handle, int mode, byte[] blobBytes);

	private static final native long nativeLinesRestate(long handle, byte[] deltaBytes);

	private static final native byte[] nativeLinesSpacing(long handle, int[] ids);

	private static final native byte[] nativeLinesUnits(long handle, int index);

	private static final native byte[] nativeLinesUnitsRange(long handle, int colMin, int colMax);

	private static final native byte[] nativeMergeInk(byte[] inkA, byte[] inkB);

	private static final native byte[] nativeMergeInkRound(byte[] base, byte[] othersFrames);

	private static final native void nativePdfClose(long handle);

	private static final native byte[] nativePdfEmbeddedStructure(long handle, int pageIndex);

	private static final native byte[] nativePdfFontNames(long handle, int pageIndex, int count);

	private static final native byte[] nativePdfGlyphRuns(long handle, int pageIndex, byte[] request);

	private static final native long nativePdfOpen(byte[] data);

	private static final native long nativePdfOpenFd(int fd);

	/**
	 * Takes the path as UTF-8 bytes and returns a long.
	 */
	private static final native long nativePdfOpenPath(byte[] pathUtf8);

	private static final native byte[] nativePdfPageArtifacts(long handle, int pageIndex);

	private static final native int nativePdfPageCount(long handle);

	private static final native byte[] nativePdfPageGlyphs(long handle, int pageIndex);

	private static final native byte[] nativeReadingAudit(byte[] inkBytes, byte[] request);

	private static final native byte[] nativeReadingEndnoteIds(byte[] inkBytes);

	private static final native byte[] nativeReadingOutlineAnchor(byte[] inkBytes, byte[] request);

	private static final native byte[] nativeReadingPrepare(byte[] plans);

	private static final native byte[] nativeSyncApply(byte[] stateBytes, byte[] payload);

	private static final native byte[] nativeSyncCreateBody(byte[] stateBytes, byte[] payload);

	private static final native byte[] nativeSyncMergeRemote(byte[] stateBytes, byte[] remoteBytes);

	private static final native byte[] nativeSyncPendingPushes(byte[] stateBytes);

	private static final native byte[] nativeSyncPlanDeletes(byte[] stateBytes, byte[] payload);

	private static final native byte[] nativeSyncUpdateBody(byte[] stateBytes, byte[] payload);

	/**
	 * Instance native, reached only through translationKey.
	 */
	private final native byte[] nativeTranslationKey(byte[] textBytes);

	/**
	 * Also an instance native, reached through translationShareMerge.
	 */
	private final native byte[] nativeTranslationShareMerge(byte[] first, byte[] second);

	/**
	 * Takes no input; ulid decodes its result as UTF-8.
	 */
	private static final native byte[] nativeUlid();
}
