/*
 * Keeps each document's annotation set as a JSON file in one directory, with an in-memory cache
 * keyed by document id and checked against the file's modification time. loadAnnotations maps the
 * id to a file name via fileFor and returns the cached set when the stored time still matches;
 * otherwise it parses the file through parseAnnotations and falls back to an empty set when
 * reading or parsing throws. saveAnnotations merges new rows into the current ones, writes them
 * through toJson and then stores the written set with the new file time. getAnnotations and
 * saveAnnotations are synchronized on the store; loadAnnotations itself is not.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AnnotationStore {
	public final File directory;
	/**
	 * Maps a document id to a CacheEntry whose first value is the file's lastModified and whose
	 * second is the parsed AnnotationSet.
	 */
	public final HashMap entries;

	public static final HashMap sharedCache = new HashMap();

	public AnnotationStore(final File directory) {
		super();
		this.directory = directory;
		entries = new HashMap();
	}

	/**
	 * A missing rows array yields an empty set. A row is dropped without error when it is not an
	 * object, or lacks a non-empty id, documentId, kind or text, or has blank text. filehash may
	 * be absent. page defaults to 1, color to -6656 and top to 0.
	 */
	public static AnnotationSet parseAnnotations(final JSONObject json) {
		final ArrayList<Annotation2> list;
		Annotation2 annotation;
		JSONArray rows;
		rows = json.optJSONArray("rows");
		if (rows == null) {
			rows = new JSONArray();
		}
		final String cursor = AnnotationStore.optNonEmptyString("cursor", json);
		final String listedWholeAt = AnnotationStore.optNonEmptyString("listedWholeAt", json);
		// rows.optJSONObject returns null for a position holding something other than an object,
		// so such entries become a null annotation and are skipped below.
		final fg2 range = IntRangeUtils.range(0, rows.length());
		list = new ArrayList();
		final Iterator it = range.iterator();
		while (true) {
			final IndexIterator rangeIterator = (IndexIterator) it;
			if (!rangeIterator.hasNext) {
				return new AnnotationSet(cursor, listedWholeAt, list);
			}
			final JSONObject jSONObject = rows.optJSONObject(rangeIterator.nextInt());
			if (jSONObject == null) {
				annotation = null;
			} else {
				String id = AnnotationStore.optNonEmptyString("id", jSONObject);
				if (id == null) {
					annotation = null;
				} else {
					String documentId = AnnotationStore.optNonEmptyString("documentId", jSONObject);
					if (documentId == null) {
						annotation = null;
					} else {
						String filehash = AnnotationStore.optNonEmptyString("filehash", jSONObject);
						String kind = AnnotationStore.optNonEmptyString("kind", jSONObject);
						if (kind == null) {
							annotation = null;
						} else {
							int page = jSONObject.optInt("page", 1);
							String text = AnnotationStore.optNonEmptyString("text", jSONObject);
							if (text == null) {
								annotation = null;
							} else {
								// Text made only of whitespace counts as missing, so the row is
								// dropped.
								if (CharSets.isBlank(text)) {
									text = null;
								}
								if (text == null) {
									annotation = null;
								} else {
									int color = jSONObject.optInt("color", -6656);
									double top = 0d;
									double rawTop = jSONObject.optDouble("top", 0d);
									// A NaN position falls back to 0
									if (!Double.isNaN(rawTop)) {
										top = rawTop;
									}
									annotation = new Annotation2(id, documentId, filehash, kind, page, text, color, top);
								}
							}
						}
					}
				}
			}
			if (annotation != null) {
				list.add(annotation);
			}
		}
	}

	/**
	 * Returns null when the key is absent, holds JSON null or gives an empty string. optString
	 * also turns non-string values into text, so {"page": 3} read with "page" yields "3".
	 */
	public static final String optNonEmptyString(final String key, final JSONObject json) {
		if (!json.isNull(key)) {
			final String value = json.optString(key);
			if (value.length() != 0) {
				return value;
			}
		}
		return null;
	}

	/**
	 * Mirrors parseAnnotations, so a saved set reads back with the same fields. putOpt leaves out
	 * cursor, listedWholeAt and filehash when they are null. Checked JSON exceptions are rethrown
	 * unchecked through sneakyThrow.
	 */
	public static JSONObject toJson(final AnnotationSet snapshot) {
		try {
			final JSONObject jSONObject = new JSONObject().putOpt("cursor", snapshot.cursor).putOpt("listedWholeAt", snapshot.listedWholeAt);
			final Iterable<Annotation2> list2 = (Iterable)snapshot.rows;
			// Presizes the list to the row count, or to 10 when the size can't be read.
			final ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(list2, 10));
			for (final Annotation2 annotation : list2) {
				list.add(new JSONObject().put("id", annotation.id).put("documentId", annotation.documentId).putOpt("filehash", annotation.filehash).put("kind", annotation.kind).put("page", annotation.page).put("text", annotation.text).put("color", annotation.color).put("top", annotation.top));
			}
			final JSONObject jSONObject2 = jSONObject.put("rows", new JSONArray((Collection)list));
			jSONObject2.getClass();
			return jSONObject2;
		} catch (final Throwable e) {
			throw AnnotationStore.sneakyThrow(e);
		}
	}

	/**
	 * Without replaceAll, the result starts from the stored rows in their order. removedIds are
	 * then deleted and incoming rows put by id. A row that already exists keeps its place and
	 * takes the new value, and new ids are appended. Stored [a,b,c] with removed {b} and incoming
	 * [c2,d] gives [a,c2,d]. With replaceAll the stored rows are skipped, so only incoming rows
	 * remain. The cursor always becomes listedAt. listedWholeAt takes listedAt only on replaceAll
	 * and otherwise keeps its old value.
	 */
	public final synchronized void saveAnnotations(final String documentId, final ArrayList<Annotation2> incoming, final Collection<String> removedIds, final boolean replaceAll, final String listedAt) {
		// getClass throws NullPointerException here, so a null id or listedAt fails before any
		// file work.
		documentId.getClass();
		listedAt.getClass();
		AnnotationSet annotationSet = loadAnnotations(documentId);
		final LinkedHashMap linkedHashMap = new LinkedHashMap();
		if (!replaceAll) {
			final Iterator iterator = annotationSet.rows.iterator();
			while (iterator.hasNext()) {
				final Object next = iterator.next();
				linkedHashMap.put(((Annotation2) next).id, next);
			}
		}
		final Iterator<String> iterator2 = removedIds.iterator();
		while (iterator2.hasNext()) {
			final String next2 = iterator2.next();
			linkedHashMap.remove(next2);
		}
		final Iterator iterator4 = incoming.iterator();
		while (iterator4.hasNext()) {
			final Object next3 = iterator4.next();
			linkedHashMap.put(((Annotation2) next3).id, next3);
		}
		String listedWholeAt = listedAt;
		if (!replaceAll) {
			listedWholeAt = annotationSet.listedWholeAt;
		}
		final Collection values = linkedHashMap.values();
		values.getClass();
		final List list = CollectionJoiner.toList((Iterable)values);
		final AnnotationSet annotationSet2 = new AnnotationSet(listedAt, listedWholeAt, list);
		// Creates the directory before the first write.
		directory.mkdirs();
		final File fileFor = fileFor(documentId);
		final ConcurrentHashMap locks = FileOps.locks;
		final boolean writeString = FileOps.writeString(fileFor, AnnotationStore.toJson(annotationSet2).toString());
		if (writeString) {
			// Stamping the cache with the written file's time lets the next loadAnnotations match
			// it without reading the file again. When the write fails, the exception below leaves
			// the cache unchanged.
			final Long modified = fileFor.lastModified();
			final CacheEntry cacheEntry = new CacheEntry(modified, annotationSet2);
			entries.put(documentId, cacheEntry);
		} else {
			throw new IllegalStateException("mendeley annotations not saved");
		}
	}

	/**
	 * Each character outside letters, digits, underscore and hyphen becomes a hyphen, then ".json"
	 * is appended. "ab/c.d" maps to "ab-c-d.json", so "a/b" and "a.b" share the file "a-b.json".
	 */
	public final File fileFor(final String docId) {
		Pattern compile = Pattern.compile("[^A-Za-z0-9_-]");
		compile.getClass();
		docId.getClass();
		Matcher matcher = compile.matcher((CharSequence)docId);
		String replaceAll = matcher.replaceAll("-");
		replaceAll.getClass();
		return new File(directory, replaceAll.concat(".json"));
	}

	/**
	 * A missing file gives an empty set with null cursor and nothing is cached. A cached entry is
	 * used only while its stored time equals the file's current lastModified. A parse failure is
	 * cached as an empty set, so that file is not parsed again until its time changes.
	 */
	public final AnnotationSet loadAnnotations(final String documentId) {
		Object snapshot2;
		CacheEntry cached;
		final File fileFor = fileFor(documentId);
		final List empty = EmptyLists.EMPTY;
		boolean file = fileFor.isFile();
		if (!file) {
			return new AnnotationSet(null, null, empty);
		}
		final long lastModified = fileFor.lastModified();
		final HashMap map = entries;
		cached = (CacheEntry) map.get(documentId);
		if (cached != null) {
			if (((Number) cached.first).longValue() != lastModified) {
				cached = null;
			}
			if (cached != null) {
				return (AnnotationSet) cached.second;
			}
		}
		try {
			snapshot2 = AnnotationStore.parseAnnotations(new JSONObject(FileIo.readText(fileFor, CharsetConstants.UTF_8)));
		} catch (final Throwable e) {
			snapshot2 = new Failure(e);
		}
		final AnnotationSet snapshot = (AnnotationSet) (ResultUtils.exceptionOrNull(snapshot2) != null ? new AnnotationSet(null, null, empty) : snapshot2);
		final Long modified = lastModified;
		map.put(documentId, new CacheEntry(modified, snapshot));
		return snapshot;
	}

	/**
	 * Being synchronized, a read is never interleaved with saveAnnotations on the same store.
	 */
	public final synchronized List<Annotation2> getAnnotations(final String documentId) {
		documentId.getClass();
		return loadAnnotations(documentId).rows;
	}

	// Rethrows a checked JSON exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
