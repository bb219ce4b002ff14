package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.sequences.Sequence;

public final class BlockJob extends xi6 implements dw1 {
	public Object scope;
	public final int variant;
	public final Object subject;
	public final List items;
	public final Object source;
	public final Object detail;
	public final Object extra;

	public BlockJob(ReferenceSelection selection, List list, byte[] data, ReaderSession session, String documentId, Continuation completion) {
		super(2, completion);
		this.variant = 2;
		this.subject = selection;
		this.items = list;
		this.source = data;
		this.extra = session;
		this.detail = documentId;
	}

	public BlockJob(Object subject, List list, Object source, Object detail, Object extra, Continuation completion, int variant) {
		super(2, completion);
		this.variant = variant;
		this.subject = subject;
		this.items = list;
		this.source = source;
		this.detail = detail;
		this.extra = extra;
	}

	public BlockJob(String reportTitle, List list, String headerText, ReaderSession session, Context context, Continuation completion) {
		super(2, completion);
		this.variant = 4;
		this.detail = reportTitle;
		this.items = list;
		this.extra = headerText;
		this.subject = session;
		this.source = context;
	}

	public BlockJob(AnnotationLibrary library, FileListProvider files, List list, DocumentFilter filter, TitleResolver titleResolver, Continuation completion) {
		super(2, completion);
		this.variant = 1;
		this.subject = library;
		this.source = files;
		this.items = list;
		this.detail = filter;
		this.extra = titleResolver;
	}

	private final Object syncBlocks(Object result) {
		try {
			yv0 coroutineScope = (yv0)this.scope;
			c2a.d(result);
			BlockSyncState state = (BlockSyncState)this.subject;
			List blocks = this.items;
			Map anchors = (Map)this.source;
			b84 cached = state.cache;
			BlockIndex index;
			if(cached != null && ((List)cached.i) == blocks && ((Map)cached.j) == anchors) {
				index = (BlockIndex)cached.k;
			}
			else {
				blocks.getClass();
				anchors.getClass();
				JSONArray blockArray = new JSONArray();
				HashSet shownIds = new HashSet();
				HashSet matchedIds = new HashSet();
				Map keysById = new LinkedHashMap();
				HashSet keys = new HashSet();
				HashSet hashedIds = new HashSet();
				Map blocksByKey = new LinkedHashMap();
				Iterator iterator = blocks.iterator();
				int position = 0;
				while(iterator.hasNext()) {
					int nextPosition = position + 1;
					ContentBlock block = (ContentBlock)iterator.next();
					String id = block.id;
					String parentId = block.parentId;
					int page = block.pageNumber;
					long key = block.key;
					if(id.length() != 0) {
						shownIds.add(id);
						if(parentId != null) {
							shownIds.add(parentId);
						}
						keysById.putIfAbsent(id, key);
						keys.add(key);
						// 64-bit FNV-1a hash of the block id, kept non-negative
						long hash = 0xCBF29CE484222325L;
						byte[] bytes = id.concat("").getBytes(fb0.a);
						bytes.getClass();
						for(int byteIndex = 0; byteIndex < bytes.length; ++byteIndex) {
							hash = (((long)bytes[byteIndex]) & 0xFFL) ^ hash;
							hash *= 0x100000001B3L;
						}
						long hashedId = hash & 0x7FFFFFFFFFFFFFFFL;
						hashedIds.add(hashedId);
						blocksByKey.putIfAbsent(key, block);
						blocksByKey.putIfAbsent(hashedId, block);
						zg5 tagPattern = BlockTag.PATTERN;
						BlockTag tag = BlockTagParser.parse(block.label);
						String kind = tag.kind;
						if(kind == null) {
							kind = BlockMatcher.inferKind(block);
						}
						QuoteAnchor anchor = (QuoteAnchor)anchors.get(id);
						Iterable anchorPages;
						if(anchor != null) {
							ArrayList anchorLines = anchor.segments;
							ArrayList pageNumbers = new ArrayList(wj0.d(anchorLines, 10));
							for(int lineIndex = 0; lineIndex < anchorLines.size(); lineIndex++) {
								pageNumbers.add(Integer.valueOf(((PageSegment)anchorLines.get(lineIndex)).pageIndex + 1));
							}
							anchorPages = pageNumbers;
						}
						else {
							anchorPages = null;
						}
						if(anchorPages == null) {
							anchorPages = se1.h;
						}
						Integer lastAnchorPage = (Integer)vj0.L(anchorPages);
						JSONObject blockJson = new JSONObject().put("", id).put("kind", kind).put("page", page).put("lastPage", Math.max(lastAnchorPage == null ? page : ((int)lastAnchorPage), page));
						Integer order = tag.order;
						if(order != null) {
							position = (int)order;
						}
						JSONObject blockObject = blockJson.put("order", position);
						boolean textKind = kind.equals("") || kind.equals("ref");
						if(!textKind && kind.length() >= 2 && kind.charAt(0) == 'h') {
							String level = af6.y(1, kind);
							textKind = true;
							for(int charIndex = 0; charIndex < level.length(); charIndex++) {
								if(!Character.isDigit(level.charAt(charIndex))) {
									textKind = false;
									break;
								}
							}
						}
						if(textKind) {
							String text = block.text;
							if(text != null) {
								blockObject.put("text", text);
							}
							if(anchor == null) {
								blockObject.put("basisRefused", true);
							}
							else {
								ArrayList lines = anchor.segments;
								if(text == null || !anchor.text.equals(text)) {
									blockObject.put("basisRefused", true);
								}
								else {
									matchedIds.add(id);
									List spans = anchor.spans;
									if(spans == null) {
										ArrayList builtSpans = new ArrayList(wj0.d(lines, 10));
										for(int lineIndex = 0; lineIndex < lines.size(); lineIndex++) {
											PageSegment line = (PageSegment)lines.get(lineIndex);
											builtSpans.add(new LineSpan(line.offset, line.count, 28, null, null));
										}
										boolean hasLength = false;
										for(int spanIndex = 0; spanIndex < builtSpans.size(); spanIndex++) {
											if(((LineSpan)builtSpans.get(spanIndex)).length > 0) {
												hasLength = true;
												break;
											}
										}
										spans = hasLength ? builtSpans : null;
									}
									if(spans != null && SpanResolver.resolve(text, spans) == null) {
										spans = null;
									}
									if(spans != null) {
										JSONArray lineArray = new JSONArray();
										for(LineSpan span : (List<LineSpan>)spans) {
											JSONObject lineObject = new JSONObject();
											int offset = span.offset;
											List edits = span.edits;
											Collection insertedSpaces = span.insertedSpaces;
											JSONObject lineJson = lineObject.put("offset", offset).put("length", span.length);
											if(!insertedSpaces.isEmpty()) {
												lineJson.put("insertedSpaces", new JSONArray(insertedSpaces));
											}
											String legacyTail = span.legacyTail;
											if(legacyTail != null) {
												lineJson.put("legacyTail", legacyTail);
											}
											if(!edits.isEmpty()) {
												JSONArray editArray = new JSONArray();
												for(LineEdit edit : (List<LineEdit>)edits) {
													editArray.put(new JSONObject().put("", edit.start).put("length", edit.length).put("was", edit.was));
												}
												lineJson.put("edits", editArray);
											}
											lineArray.put(lineJson);
										}
										blockObject.put("lines", lineArray);
										if(spans.size() == lines.size()) {
											ArrayList linePages = new ArrayList(wj0.d(lines, 10));
											for(int lineIndex = 0; lineIndex < lines.size(); lineIndex++) {
												linePages.add(Integer.valueOf(((PageSegment)lines.get(lineIndex)).pageIndex + 1));
											}
											blockObject.put("linePages", new JSONArray(linePages));
										}
									}
									JSONArray pdfLines = null;
									if(!lines.isEmpty()) {
										boolean mapped = true;
										for(int lineIndex = 0; lineIndex < lines.size(); lineIndex++) {
											if(((PageSegment)lines.get(lineIndex)).start < 0) {
												mapped = false;
												break;
											}
										}
										if(mapped) {
											pdfLines = new JSONArray();
											for(int lineIndex = 0; lineIndex < lines.size(); lineIndex++) {
												PageSegment line = (PageSegment)lines.get(lineIndex);
												JSONObject lineObject = new JSONObject();
												int pageIndex = line.pageIndex;
												Collection insertedSpaces = line.skipped;
												JSONObject lineJson = lineObject.put("page", pageIndex).put("pdfStart", line.start).put("length", line.count).put("offset", line.offset);
												if(!insertedSpaces.isEmpty()) {
													lineJson.put("insertedSpaces", new JSONArray(insertedSpaces));
												}
												pdfLines.put(lineJson);
											}
										}
									}
									if(pdfLines != null) {
										blockObject.put("pdfLines", pdfLines);
									}
								}
							}
						}
						if(kind.equals("") || kind.equals("") || kind.equals("")) {
							RectBounds bounds;
							List region;
							if(kind.equals("")) {
								QuoteAnchor pageAnchor = (QuoteAnchor)anchors.get(id);
								if(pageAnchor == null) {
									region = null;
								}
								else {
									ArrayList lines = pageAnchor.segments;
									PageSegment firstLine = (PageSegment)vj0.E(lines);
									if(firstLine == null) {
										region = null;
									}
									else {
										int firstPage = firstLine.pageIndex;
										ArrayList samePage = new ArrayList();
										for(int lineIndex = 0; lineIndex < lines.size(); lineIndex++) {
											Object line = lines.get(lineIndex);
											if(((PageSegment)line).pageIndex == firstPage) {
												samePage.add(line);
											}
										}
										ArrayList rects = new ArrayList(wj0.d(samePage, 10));
										for(int lineIndex = 0; lineIndex < samePage.size(); lineIndex++) {
											rects.add(RegionMapper.toRect((PageSegment)samePage.get(lineIndex)));
										}
										Iterator rectIterator = rects.iterator();
										if(!rectIterator.hasNext()) {
											ProviderOptionsSupport.throwUnsupportedOperation("Empty collection can't be reduced.");
											return null;
										}
										Object merged = rectIterator.next();
										while(rectIterator.hasNext()) {
											RectBounds next = (RectBounds)rectIterator.next();
											merged = ((RectBounds)merged).union(next);
										}
										bounds = (RectBounds)merged;
										region = wj0.k(new Double[]{bounds.left, bounds.top, bounds.right, bounds.bottom});
									}
								}
							}
							else {
								if(parentId != null) {
									id = parentId;
								}
								QuoteAnchor figureAnchor = (QuoteAnchor)anchors.get(id.concat("/figure"));
								if(figureAnchor == null) {
									figureAnchor = (QuoteAnchor)anchors.get(id);
									if(figureAnchor != null) {
										String type = figureAnchor.type;
										if(!rh2.b(type, "figure") && !rh2.b(type, "table")) {
											figureAnchor = null;
										}
									}
								}
								if(figureAnchor == null) {
									region = null;
								}
								else {
									PageSegment firstLine = (PageSegment)vj0.E(figureAnchor.segments);
									if(firstLine == null) {
										region = null;
									}
									else {
										bounds = RegionMapper.toRect(firstLine);
										region = wj0.k(new Double[]{bounds.left, bounds.top, bounds.right, bounds.bottom});
									}
								}
							}
							if(region != null) {
								blockObject.put("region", new JSONArray(region));
							}
							kind.equals("");
							if(!kind.equals("")) {
								blockObject.put("hasCaption", block.caption != null);
							}
						}
						String fingerprint = tag.fingerprint;
						if(fingerprint != null) {
							blockObject.put("fingerprint", fingerprint);
						}
						blockArray.put(blockObject);
					}
					position = nextPosition;
				}
				JSONArray hiddenIds = new JSONArray();
				JSONArray unshownTexts = new JSONArray();
				for(Map.Entry entry : (Set<Map.Entry>)anchors.entrySet()) {
					String anchorId = (String)entry.getKey();
					QuoteAnchor anchor = (QuoteAnchor)entry.getValue();
					if(!shownIds.contains(anchorId)) {
						hiddenIds.put(anchorId);
					}
					if(!matchedIds.contains(anchorId)) {
						String text = anchor.text;
						if(text.length() != 0) {
							ArrayList lines = anchor.segments;
							ArrayList pageNumbers = new ArrayList(wj0.d(lines, 10));
							for(int lineIndex = 0; lineIndex < lines.size(); lineIndex++) {
								pageNumbers.add(Integer.valueOf(((PageSegment)lines.get(lineIndex)).pageIndex + 1));
							}
							JSONObject textJson = new JSONObject().put("", anchorId);
							List spans = anchor.spans;
							if(spans != null) {
								ResolvedText resolved = SpanResolver.resolve(text, spans);
								if(resolved != null) {
									text = resolved.text;
								}
							}
							JSONObject withText = textJson.put("text", text);
							Integer firstPage = (Integer)vj0.P(pageNumbers);
							JSONObject withPage = withText.put("page", firstPage == null ? 0 : ((int)firstPage));
							Integer lastPage = (Integer)vj0.L(pageNumbers);
							unshownTexts.put(withPage.put("lastPage", lastPage == null ? 0 : ((int)lastPage)));
						}
					}
				}
				String json = new JSONObject().put("blocks", blockArray).put("hiddenBlockIDs", hiddenIds).put("unshownTexts", unshownTexts).toString();
				json.getClass();
				index = new BlockIndex(json, keysById, keys, hashedIds, blocksByKey);
				state.cache = new b84(blocks, anchors, index);
			}
			CatalogItem2 snapshot = (CatalogItem2)this.detail;
			List extraKeys = (List)this.extra;
			BlockSyncState currentState = (BlockSyncState)this.subject;
			Object matchResult;
			try {
				matchResult = BlockMatcher.match(index, snapshot.data, snapshot.entries, new MatchParams(snapshot.startKey, snapshot.endKey, extraKeys), currentState.options);
			}
			catch(Throwable throwable) {
				matchResult = new kl5(throwable);
			}
			BlockMatches empty = BlockMatches.EMPTY;
			BlockMatches matches = (BlockMatches)(matchResult instanceof kl5 ? empty : matchResult);
			b84 storedCache = ((BlockSyncState)this.subject).cache;
			BlockSyncState syncState = (BlockSyncState)this.subject;
			byte[] data = ((CatalogItem2)this.detail).data;
			syncState.getClass();
			Map decoded = BlockSyncState.decodeIndex(data);
			BlockSyncState target = (BlockSyncState)this.subject;
			BlockSyncResult syncResult;
			if(storedCache != null && decoded != null && (BlockIndex)storedCache.k == index) {
				Map entries = ((CatalogItem2)this.detail).entries;
				matches.getClass();
				Map indexedBlocks = index.blocksByKey;
				entries.getClass();
				HashMap segmentCounts = new HashMap();
				HashSet invalidKeys = new HashSet();
				for(Map.Entry entry : (Set<Map.Entry>)matches.byKey.entrySet()) {
					long blockKey = ((Number)entry.getKey()).longValue();
					BlockDiff diff = (BlockDiff)entry.getValue();
					for(DiffSegment segment : (List<DiffSegment>)diff.segments) {
						KeyRemap remap = (KeyRemap)diff.remaps.get(segment.id);
						long originalKey = blockKey;
						if(remap != null) {
							blockKey = remap.key;
						}
						ContentBlock indexed;
						if(diff.conflicts.containsKey(segment.id) || (indexed = (ContentBlock)indexedBlocks.get(blockKey)) == null || indexed.key != originalKey) {
							invalidKeys.add(blockKey);
						}
						Long countKey = blockKey;
						Integer one = 1;
						segmentCounts.merge(countKey, one, new SumMerger(10));
						blockKey = originalKey;
					}
				}
				Iterable removed = matches.removed;
				HashSet removedKeys = new HashSet();
				for(RemovedBlock removedBlock : (Iterable<RemovedBlock>)removed) {
					removedKeys.add(removedBlock.key);
				}
				LinkedHashMap unchanged = new LinkedHashMap();
				for(Map.Entry entry : (Set<Map.Entry>)entries.entrySet()) {
					long blockKey = ((Number)entry.getKey()).longValue();
					BlockDiff diff = (BlockDiff)entry.getValue();
					if(!invalidKeys.contains(blockKey) && !removedKeys.contains(blockKey)) {
						Integer count = (Integer)segmentCounts.get(blockKey);
						int size = diff.segments.size();
						if(count == null || count.intValue() != size || indexedBlocks.get(blockKey) == null) {
							continue;
						}
						unchanged.put(entry.getKey(), entry.getValue());
					}
				}
				Set unchangedKeys = unchanged.keySet();
				syncResult = new BlockSyncResult(storedCache, decoded, matches, unchangedKeys);
			}
			else {
				syncResult = null;
			}
			target.lastSync = syncResult;
			return matches;
		}
		catch(Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public final Continuation create(Object scope, Continuation completion) {
		BlockJob job = this.variant == 0 ? new BlockJob(((SnippetSource)this.subject), this.items, ((PageCiter)this.source), ((String)this.detail), ((String)this.extra), completion, 0) : new BlockJob(this.subject, this.items, this.source, this.detail, this.extra, completion, this.variant);
		job.scope = scope;
		return job;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		int variant = this.variant;
		ca7 unit = ca7.a;
		yv0 coroutineScope = (yv0)scope;
		Continuation continuation = (Continuation)completion;
		switch(variant) {
		case 0: {
			return ((BlockJob)this.create(coroutineScope, continuation)).invokeSuspend(unit);
		}
		case 1: {
			return ((BlockJob)this.create(coroutineScope, continuation)).invokeSuspend(unit);
		}
		case 2: {
			return ((BlockJob)this.create(coroutineScope, continuation)).invokeSuspend(unit);
		}
		case 3: {
			return ((BlockJob)this.create(coroutineScope, continuation)).invokeSuspend(unit);
		}
		default: {
			return ((BlockJob)this.create(coroutineScope, continuation)).invokeSuspend(unit);
		}
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		switch(this.variant) {
		case 0: {
			yv0 coroutineScope = (yv0)this.scope;
			c2a.d(result);
			SnippetSource cacheEntry = (SnippetSource)this.subject;
			List pages = this.items;
			PageCiter formatter = (PageCiter)this.source;
			String label = (String)this.detail;
			String suffix = (String)this.extra;
			Object snippet;
			try {
				LatexBridge bridge = LatexBridge.INSTANCE;
				Integer firstPage = (Integer)vj0.P(pages);
				q94 located = LatexBridge.locatePage(cacheEntry, firstPage == null ? 0 : ((int)firstPage));
				if(located == null) {
					snippet = null;
				}
				else {
					SnippetPage content = (SnippetPage)located.h;
					PageMetric metrics = (PageMetric)located.i;
					String citation;
					if(formatter.isEnabled()) {
						BoundMethodReference cite = new BoundMethodReference(1, formatter, PageCiter.class, "cite", "cite(I)Ljava/lang/String;", 0, 3);
						Integer first = (Integer)vj0.P(pages);
						if(first != null) {
							int last = ((Number)vj0.N(pages)).intValue();
							citation = (String)cite.invoke(first);
							String lastCitation = (String)cite.invoke(last);
							if(!rh2.b(citation, lastCitation)) {
								citation = citation + "" + lastCitation;
							}
						}
						else {
							citation = null;
						}
					}
					else {
						citation = null;
					}
					zg5 pattern = SnippetBuilder.PATTERN;
					snippet = SnippetBuilder.format(SnippetBuilder.extract(content, metrics, (Map)MacroTable.macros.getValue()), label, citation, suffix);
				}
			}
			catch(Throwable throwable) {
				snippet = new kl5(throwable);
			}
			return snippet instanceof kl5 ? null : snippet;
		}
		case 1: {
			DocumentFilter filter = (DocumentFilter)this.detail;
			List emptyList = se1.h;
			List remoteItems = emptyList;
			yv0 coroutineScope = (yv0)this.scope;
			c2a.d(result);
			AnnotationLibrary library = (AnnotationLibrary)this.subject;
			Iterable entries;
			if(library != null) {
				entries = (List)library.entryLoader.invoke();
			}
			else {
				entries = null;
			}
			if(entries == null) {
				entries = emptyList;
			}
			int capacity = vb3.d(wj0.d(entries, 10));
			int initialCapacity = capacity < 16 ? 16 : capacity;
			LinkedHashMap entriesByKey = new LinkedHashMap(initialCapacity);
			for(Object item : entries) {
				entriesByKey.put(((LibraryFileEntry)item).fileKey, item);
			}
			LinkedHashMap entriesByDocument = new LinkedHashMap();
			for(Object item : entries) {
				String documentId = ((LibraryFileEntry)item).documentId;
				Object group = entriesByDocument.get(documentId);
				if(group == null) {
					group = Grouping.putNewList(documentId, entriesByDocument);
				}
				((List)group).add(item);
			}
			HashMap documents = new HashMap();
			Iterable files = (Iterable)((FileListProvider)this.source).invoke();
			TitleResolver titleResolver = (TitleResolver)this.extra;
			ArrayList localItems = new ArrayList();
			for(File file : (Iterable<File>)files) {
				String name = file.getName();
				name.getClass();
				String fileKey = af6.X(name, ".pdf");
				HashMap cache = AnnotationFiles.cache;
				File sidecar = AnnotationFiles.sidecarFor(file);
				Iterable fileItems;
				if(sidecar.isFile()) {
					LibraryFileEntry libraryEntry = (LibraryFileEntry)entriesByKey.get(fileKey);
					String documentId = libraryEntry != null ? libraryEntry.documentId : null;
					if(filter != null && !filter.fileKeys.contains(fileKey) && (documentId == null || !filter.documentIds.contains(documentId))) {
						fileItems = emptyList;
					}
					else {
						DocumentInfo document;
						if(documentId != null && library != null && (document = (DocumentInfo)library.documentResolver.invoke(documentId)) != null) {
							documents.put(documentId, document);
						}
						else {
							document = null;
						}
						String title = null;
						if(document != null) {
							title = document.title;
							if(af6.N(title)) {
								title = null;
							}
						}
						if(title == null) {
							if(libraryEntry == null || (title = libraryEntry.title) == null || af6.N(title)) {
								title = null;
							}
							if(title == null) {
								String path = file.getPath();
								path.getClass();
								title = (String)titleResolver.invoke(path);
							}
						}
						AnnotationOrigin annotationSource = new AnnotationOrigin(fileKey, libraryEntry != null ? libraryEntry.documentId : null, libraryEntry != null ? libraryEntry.origin : null, libraryEntry != null ? libraryEntry.subtitle : null, title);
						Object parsed;
						try {
							parsed = AnnotationJsonParser.parseAnnotations(wn1.h(sidecar));
						}
						catch(Throwable throwable) {
							parsed = new kl5(throwable);
						}
						if(parsed instanceof kl5) {
							parsed = emptyList;
						}
						Iterable annotations = (Iterable)parsed;
						ArrayList pairs = new ArrayList(wj0.d(annotations, 10));
						for(StoredHighlight annotation : (Iterable<StoredHighlight>)annotations) {
							pairs.add(new q94(annotationSource, annotation));
						}
						fileItems = pairs;
					}
				}
				else {
					fileItems = emptyList;
				}
				vj0.s(localItems, fileItems);
			}
			if(library != null) {
				java.util.Comparator order = RemoteAnnotations.ORDER;
				Iterable requested = this.items;
				ArrayList known = new ArrayList();
				for(Object item : requested) {
					String documentId = ((Annotation2)item).documentId;
					DocumentInfo document = (DocumentInfo)library.documentResolver.invoke(documentId);
					if(document != null) {
						documents.put(documentId, document);
						known.add(item);
					}
				}
				Iterable sorted = vj0.k0(RemoteAnnotations.filter(known, library.documents, filter), RemoteAnnotations.ORDER);
				ArrayList remoteList = new ArrayList(wj0.d(sorted, 10));
				remoteItems = remoteList;
				for(Annotation2 annotation : (Iterable<Annotation2>)sorted) {
					String documentId = annotation.documentId;
					List group = (List)entriesByDocument.get(documentId);
					LibraryFileEntry libraryEntry;
					if(group != null) {
						libraryEntry = (LibraryFileEntry)vj0.E(group);
					}
					else {
						libraryEntry = null;
					}
					DocumentInfo document = (DocumentInfo)documents.get(documentId);
					String title = documentId;
					if(document != null) {
						String documentTitle = document.title;
						if(af6.N(documentTitle)) {
							documentTitle = null;
						}
						if(documentTitle != null) {
							title = documentTitle;
						}
					}
					String fileKey = libraryEntry != null ? libraryEntry.fileKey : null;
					if(fileKey == null) {
						fileKey = "";
					}
					AnnotationOrigin annotationSource = new AnnotationOrigin(fileKey, annotation.documentId, library.origin, libraryEntry != null ? libraryEntry.subtitle : null, title);
					remoteList.add(new q94(annotationSource, annotation));
				}
			}
			String.CASE_INSENSITIVE_ORDER.getClass();
			KeyComparator keyComparator = new KeyComparator(14);
			ChainedComparator firstStage = new ChainedComparator(25, keyComparator);
			ChainedComparator secondStage = new ChainedComparator(26, firstStage);
			Iterable sortedLocal = vj0.k0(localItems, new ChainedComparator(27, secondStage));
			HashSet seen = new HashSet();
			ArrayList uniqueLocal = new ArrayList();
			for(Object item : sortedLocal) {
				q94 pair = (q94)item;
				String fileKey = ((AnnotationOrigin)pair.h).fileKey;
				String annotationId = ((StoredHighlight)pair.i).id;
				if(seen.add(new q94(fileKey, annotationId))) {
					uniqueLocal.add(item);
				}
			}
			ArrayList results = new ArrayList();
			int localCount = uniqueLocal.size();
			for(int itemIndex = 0; itemIndex < localCount; itemIndex++) {
				q94 pair = (q94)uniqueLocal.get(itemIndex);
				AnnotationOrigin annotationSource = (AnnotationOrigin)pair.h;
				StoredHighlight annotation = (StoredHighlight)pair.i;
				// At most 2000 annotations are listed
				if(results.size() >= 2000) {
					return new AnnotationResult(results, documents);
				}
				annotation.getClass();
				String note = annotation.comment;
				AnnotationText text;
				if(rh2.b(annotation.kind, "sticky_note")) {
					String trimmed = note != null ? af6.n0(note).toString() : null;
					if(trimmed != null && trimmed.length() <= 0) {
						trimmed = null;
					}
					text = trimmed != null ? new AnnotationText(trimmed) : null;
				}
				else {
					String quote = annotation.text;
					String trimmed = quote != null ? af6.n0(quote).toString() : null;
					if(trimmed != null && trimmed.length() <= 0) {
						trimmed = null;
					}
					if(trimmed != null) {
						String trimmedNote = note != null ? af6.n0(note).toString() : null;
						if(trimmedNote != null && trimmedNote.length() <= 0) {
							trimmedNote = null;
						}
						text = new AnnotationText(trimmed, trimmedNote);
					}
					else {
						text = null;
					}
				}
				if(text == null) {
					continue;
				}
				int page = annotation.pageIndex;
				results.add(new AnnotationItem(annotation.id, annotationSource.fileKey, annotationSource.documentId, annotationSource.origin, annotationSource.title, page < 0 ? 0 : page, text.text, text.note, annotation.kind, false, annotation.colorArgb, annotation.remoteKey, annotationSource.subtitle));
			}
			for(q94 pair : (List<q94>)remoteItems) {
				AnnotationOrigin annotationSource = (AnnotationOrigin)pair.h;
				Annotation2 annotation = (Annotation2)pair.i;
				if(results.size() >= 2000) {
					break;
				}
				annotation.getClass();
				String trimmed = af6.n0(annotation.text).toString();
				if(trimmed.length() <= 0) {
					trimmed = null;
				}
				AnnotationText text = trimmed != null ? new AnnotationText(trimmed) : null;
				if(text == null) {
					continue;
				}
				int pageIndex = annotation.pageNumber - 1;
				String subtitle = annotation.section;
				if(subtitle == null) {
					subtitle = annotationSource.subtitle;
				}
				results.add(new AnnotationItem(annotation.id, annotationSource.fileKey, annotation.documentId, annotationSource.origin, annotationSource.title, pageIndex < 0 ? 0 : pageIndex, text.text, text.note, annotation.kind, true, null, annotation.id, subtitle));
			}
			return new AnnotationResult(results, documents);
		}
		case 2: {
			NoMatch noMatch = NoMatch.INSTANCE;
			List emptyList = se1.h;
			yv0 coroutineScope = (yv0)this.scope;
			c2a.d(result);
			byte[] data = (byte[])this.source;
			Object parsed;
			try {
				Charset charset = fb0.a;
				String json = new String(data, charset);
				parsed = new JSONObject(json);
			}
			catch(Throwable throwable) {
				parsed = new kl5(throwable);
			}
			JSONObject document = (JSONObject)(parsed instanceof kl5 ? null : parsed);
			if(document != null) {
				JSONArray blocks = document.optJSONArray("blocks");
				ReferenceIndex index;
				if(blocks != null) {
					fg2 range = xy9.i(0, blocks.length());
					ArrayList groups = new ArrayList();
					Iterator iterator = range.iterator();
					while(true) {
						gg2 rangeIterator = (gg2)iterator;
						if(!rangeIterator.j) {
							break;
						}
						int blockIndex = rangeIterator.nextInt();
						JSONObject block = blocks.optJSONObject(blockIndex);
						q94 group;
						if(block != null && rh2.b(block.optString("kind"), "reference")) {
							String text = block.optString("text");
							text.getClass();
							if(af6.N(text)) {
								text = null;
							}
							if(text != null) {
								Integer readingOrder = block.optInt("readingOrder", blockIndex);
								zg5 splitPattern = ReferenceEntry.SPLIT_PATTERN;
								String blockId = block.optString("");
								blockId.getClass();
								q94[] patterns = new q94[3];
								zg5 firstPattern = ReferenceEntry.SPLIT_PATTERN;
								Boolean unanchored = Boolean.FALSE;
								patterns[0] = new q94(firstPattern, unanchored);
								zg5 secondPattern = ReferenceEntry.ALT_SPLIT_PATTERN;
								patterns[1] = new q94(secondPattern, unanchored);
								zg5 thirdPattern = ReferenceEntry.ANCHORED_SPLIT_PATTERN;
								Boolean anchored = Boolean.TRUE;
								patterns[2] = new q94(thirdPattern, anchored);
								Iterator patternIterator = wj0.k(patterns).iterator();
								List starts;
								// Uses the first pattern whose matches carry strictly increasing numbers
								search: while(true) {
									if(!patternIterator.hasNext()) {
										starts = emptyList;
										break;
									}
									q94 candidate = (q94)patternIterator.next();
									zg5 pattern = (zg5)candidate.h;
									boolean mustStartAtZero = (Boolean)candidate.i;
									Sequence found = pattern.c(text, 0);
									MatchMapper mapper = new MatchMapper(19);
									List matches = b06.l(new jz6(found, mapper));
									if(matches.size() < 2 || mustStartAtZero && ((Number)((q94)vj0.C(matches)).h).intValue() != 0) {
										continue;
									}
									ArrayList numbers = new ArrayList();
									Iterator matchIterator = matches.iterator();
									while(matchIterator.hasNext()) {
										Integer number = (Integer)((q94)matchIterator.next()).i;
										if(number != null) {
											numbers.add(number);
										}
									}
									if(numbers.size() != matches.size()) {
										continue;
									}
									List steps = vj0.B0(numbers);
									if(!steps.isEmpty()) {
										for(q94 step : (List<q94>)steps) {
											int previous = ((Number)step.h).intValue();
											if(((Number)step.i).intValue() <= previous) {
												continue search;
											}
										}
									}
									ArrayList positions = new ArrayList(wj0.d(matches, 10));
									starts = positions;
									Iterator positionIterator = matches.iterator();
									while(positionIterator.hasNext()) {
										positions.add(Integer.valueOf(((Number)((q94)positionIterator.next()).h).intValue()));
									}
									break;
								}
								List references;
								if(starts.size() < 2) {
									references = wj0.l(ReferenceParser.parse(blockId, text));
								}
								else {
									ArrayList parts = new ArrayList();
									Iterator startIterator = starts.iterator();
									int part = 0;
									while(startIterator.hasNext()) {
										Object start = startIterator.next();
										int nextPart = part + 1;
										if(part < 0) {
											wj0.p();
											throw null;
										}
										int from = ((Number)start).intValue();
										Integer next = (Integer)vj0.F(nextPart, starts);
										int to = next != null ? next.intValue() : text.length();
										zg5 partPattern = ReferenceEntry.SPLIT_PATTERN;
										ReferenceEntry reference = ReferenceParser.parse(new StringBuilder(blockId).append("#").append(part).toString(), text.substring(from, to));
										if(reference != null) {
											parts.add(reference);
										}
										part = nextPart;
									}
									references = parts;
								}
								group = new q94(readingOrder, references);
							}
							else {
								group = null;
							}
						}
						else {
							group = null;
						}
						if(group != null) {
							groups.add(group);
						}
					}
					Iterable ordered = vj0.k0(groups, new OrderComparator(12));
					ArrayList allEntries = new ArrayList();
					for(q94 group : (Iterable<q94>)ordered) {
						vj0.s(allEntries, (Iterable)group.i);
					}
					if(allEntries.isEmpty()) {
						index = ReferenceIndex.EMPTY;
					}
					else {
						Map byNumber = new LinkedHashMap();
						ArrayList numbered = new ArrayList();
						for(int entryIndex = 0; entryIndex < allEntries.size(); entryIndex++) {
							Object reference = allEntries.get(entryIndex);
							if(((ReferenceEntry)reference).number != null) {
								numbered.add(reference);
							}
						}
						if(numbered.isEmpty()) {
							int count = 0;
							for(int entryIndex = 0; entryIndex < allEntries.size(); entryIndex++) {
								Object reference = allEntries.get(entryIndex);
								int nextCount = count + 1;
								if(count < 0) {
									wj0.p();
									throw null;
								}
								byNumber.put(nextCount, (ReferenceEntry)reference);
								count = nextCount;
							}
						}
						else {
							for(int entryIndex = 0; entryIndex < numbered.size(); entryIndex++) {
								ReferenceEntry reference = (ReferenceEntry)numbered.get(entryIndex);
								Integer number = reference.number;
								number.getClass();
								byNumber.putIfAbsent(number, reference);
							}
						}
						index = new ReferenceIndex(allEntries, byNumber);
					}
				}
				else {
					index = ReferenceIndex.EMPTY;
				}
				if(!index.entries.isEmpty()) {
					ReferenceSelection selection = (ReferenceSelection)this.subject;
					List candidates = this.items;
					selection.getClass();
					Iterable numbers = selection.numbers;
					ArrayList selected = new ArrayList();
					for(Number number : (Iterable<Number>)numbers) {
						int value = number.intValue();
						ReferenceEntry reference = (ReferenceEntry)index.byNumber.get(value);
						if(reference != null) {
							selected.add(reference);
						}
					}
					ArrayList matched = new ArrayList(wj0.d(selected, 10));
					for(int entryIndex = 0; entryIndex < selected.size(); entryIndex++) {
						ReferenceEntry reference = (ReferenceEntry)selected.get(entryIndex);
						reference.getClass();
						String altIdentifier = reference.altIdentifier;
						String title = reference.title;
						String identifier = reference.identifier;
						Object match;
						if(identifier == null && altIdentifier == null && title == null) {
							match = noMatch;
						}
						else {
							DocumentInfo found = null;
							if(identifier != null) {
								for(Object candidate : candidates) {
									String candidateId = ((DocumentInfo)candidate).identifier;
									String lowered = candidateId != null ? candidateId.toLowerCase(Locale.ROOT) : null;
									if(rh2.b(lowered, identifier)) {
										found = (DocumentInfo)candidate;
										break;
									}
								}
							}
							if(found == null && altIdentifier != null) {
								for(Object candidate : candidates) {
									String candidateId = ((DocumentInfo)candidate).altIdentifier;
									String lowered = candidateId != null ? candidateId.toLowerCase(Locale.ROOT) : null;
									if(rh2.b(lowered, altIdentifier)) {
										found = (DocumentInfo)candidate;
										break;
									}
								}
							}
							if(found != null) {
								match = new LinkedMatch(found, true);
							}
							else {
								DocumentInfo similar = null;
								if(title != null) {
									String normalized = TitleMatcher.normalize(title);
									if(normalized.length() >= 4) {
										Iterable words = af6.b0(normalized, new char[]{});
										ArrayList wordList = new ArrayList();
										for(Object word : words) {
											if(((String)word).length() > 0) {
												wordList.add(word);
											}
										}
										Set wordSet = vj0.y0(wordList);
										// Minimum title similarity for a fuzzy match
										double best = 0.86;
										for(DocumentInfo candidate : (List<DocumentInfo>)candidates) {
											zg5 wordPattern = TitleMatcher.WORD_PATTERN;
											String candidateTitle = TitleMatcher.normalize(candidate.title);
											if(candidateTitle.length() >= 4) {
												Iterable candidateWords = af6.b0(candidateTitle, new char[]{});
												ArrayList candidateWordList = new ArrayList();
												for(Object word : candidateWords) {
													if(((String)word).length() > 0) {
														candidateWordList.add(word);
													}
												}
												double score = TitleMatcher.similarity(wordSet, vj0.y0(candidateWordList));
												if(score >= best) {
													best = score;
													similar = candidate;
												}
											}
										}
									}
								}
								match = similar != null ? new LinkedMatch(similar, false) : new UnlinkedMatch(title);
							}
						}
						matched.add(new q94(reference, match));
					}
					int linkIndex = 0;
					String currentDocumentId = (String)this.detail;
					ArrayList links = new ArrayList(wj0.d(matched, 10));
					int matchedCount = matched.size();
					while(linkIndex < matchedCount) {
						q94 pair = (q94)matched.get(linkIndex);
						linkIndex++;
						ReferenceEntry reference = (ReferenceEntry)pair.h;
						ReferenceMatch match = (ReferenceMatch)pair.i;
						Integer number = reference.number;
						String text = reference.text;
						ReferenceTarget target;
						if(match instanceof LinkedMatch) {
							LinkedMatch linked = (LinkedMatch)match;
							DocumentInfo linkedDocument = linked.document;
							String documentId = linkedDocument.id;
							String documentTitle = linkedDocument.title;
							if(documentId.equals(currentDocumentId)) {
								target = new SelfTarget(documentTitle);
							}
							else {
								boolean exact = linked.exact;
								target = new DocumentTarget(documentId, documentTitle, exact);
							}
						}
						else if(match instanceof UnlinkedMatch) {
							String unlinkedTitle = ((UnlinkedMatch)match).title;
							target = new UnlinkedTarget(unlinkedTitle);
						}
						else {
							if(!rh2.b(match, noMatch)) {
								ProviderOptionsSupport.throwNoWhenBranchMatched();
								return null;
							}
							target = NoTarget.INSTANCE;
						}
						links.add(new ReferenceLink(number, text, target));
					}
					return links;
				}
			}
			return emptyList;
		}
		case 3: {
			return this.syncBlocks(result);
		}
		default: {
			yv0 coroutineScope = (yv0)this.scope;
			c2a.d(result);
			String reportTitle = (String)this.detail;
			Iterable blocks = this.items;
			String headerText = (String)this.extra;
			ReaderSession session = (ReaderSession)this.subject;
			Context context = (Context)this.source;
			Object exported;
			try {
				ArrayList descriptions = new ArrayList(wj0.d(blocks, 10));
				for(ContentBlock block : (Iterable<ContentBlock>)blocks) {
					descriptions.add(BlockExport.describe(block));
				}
				Build.VERSION.RELEASE.getClass();
				Build.MODEL.getClass();
				int level = session.settings.level();
				ExportHeader header = new ExportHeader(headerText, level);
				ProviderRegistry registry = ProviderRegistry.INSTANCE;
				String providerKey = session.providerKey;
				providerKey.getClass();
				ProviderCache cache = ProviderRegistry.cache;
				Object config;
				synchronized(cache) {
					config = cache.entries.get(providerKey);
				}
				JSONObject report = ExportWriter.buildReport(reportTitle, descriptions, header, (ProviderConfig)config);
				File cacheDir = context.getCacheDir();
				cacheDir.getClass();
				exported = ExportWriter.writeToCache(cacheDir, report);
			}
			catch(Throwable throwable) {
				exported = new kl5(throwable);
			}
			return exported instanceof kl5 ? null : exported;
		}
		}
	}

	// Rethrows any throwable, checked ones included, without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
