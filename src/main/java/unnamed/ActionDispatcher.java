/*
 * Bundles many small callbacks into one DrawFunction: the kind set at construction picks one
 * branch of invoke, which casts the two stored values and the single argument to the types that
 * branch expects. The branches cover decoding and merging stroke annotations, editing document
 * bytes, library view-model actions such as filtering, titling, selection and search, semantics
 * setup, serializer descriptors, regex replacement and canvas drawing. A caller must pair a kind
 * with stored values of the right types, or the casts in invoke throw ClassCastException. Branches
 * with no result of their own return the shared value read from ca7.a.
 */
package unnamed;

import com.bradania.mendeley.core.BradaniaCore;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import java.io.File;
import java.nio.charset.Charset;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActionDispatcher implements DrawFunction {
   /**
    * Picks the branch taken by invoke; any value not matched by cases 0 to 28 runs the default
    * layer-drawing branch.
    */
   public final int kind;
   /**
    * Stored values whose types depend on kind; invoke casts them without checks, so a mismatch
    * throws ClassCastException.
    */
   public final Object first;
   public final Object second;

   /**
    * Stores data in first and target in second, matching kind 0, which reads the encoded records
    * from first and the import job from second.
    */
   public ActionDispatcher(Object target, byte[] data, int kind) {
      this.kind = kind;
      this.second = target;
      this.first = data;
   }

   /**
    * General form: stores the values in the order given.
    */
   public ActionDispatcher(Object first, Object second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   // Each kind is a separate captured lambda; first and second are its captured values.
   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      // Returned by branches that produce no value of their own.
      ca7 done = ca7.a;
      Object first = this.first;
      Object second = this.second;
      switch (kind) {
         case 0: {
            byte[] data = (byte[])first;
            ImportJob job = (ImportJob)second;
            AnnotationMap annotations = (AnnotationMap)arg;
            // Calls to getClass() on values here and below serve only to throw
            // NullPointerException when the value is null.
            annotations.getClass();
            JobMeta meta = job.meta;
            Instant now = Instant.now();
            now.getClass();
            data.getClass();
            Object decoded;
            try {
               // A decode error is caught and kept as a Failure, so a bad blob leaves the
               // annotations exactly as passed in.
               decoded = RecordCodec.decode(data);
            } catch (Throwable e) {
               decoded = new Failure(e);
            }

            List records = (List)(decoded instanceof Failure ? null : decoded);
            if (records != null) {
               Instant since;
               // The start time comes from the job's metadata when both exist; otherwise the
               // current time is used.
               if (meta == null || (since = (Instant)meta.time) == null) {
                  since = now;
               }

               // Takes the earlier of the start time and now, then drops the fraction of a second;
               // for example a start of 1000.7 s against now 1005.2 s gives a cutoff of 1000 s,
               // and a future start is clamped to now.
               Instant cutoff = Instant.ofEpochSecond((since.compareTo(now) <= 0 ? since : now).getEpochSecond());
               for (StrokeRecord record : (List<StrokeRecord>)records) {
                  Object parsed;
                  try {
                     // Each record's content is encoded and decoded with the shared charset before
                     // scanning; any parse error, trailing text or non-object value makes the
                     // record be skipped.
                     String text = record.content;
                     Charset charset = CharsetConstants.DEFAULT_CHARSET;
                     byte[] bytes = text.getBytes(charset);
                     bytes.getClass();
                     JsonScanner parser = new JsonScanner(new String(bytes, charset));
                     parser.skipWhitespace();
                     Object value = parser.readValue();
                     parser.skipWhitespace();
                     int pos = parser.position;
                     // Rejects input with text after the first JSON value; for {}x the scan stops
                     // at 2 while the length is 3, so the record is treated as unparsed.
                     if (pos != parser.length) {
                        throw new IllegalArgumentException("JSON: trailing text at " + pos);
                     }

                     if (value instanceof Map) {
                        parsed = (Map)value;
                     } else {
                        parsed = null;
                     }
                  } catch (Throwable e) {
                     parsed = new Failure(e);
                  }

                  if (parsed instanceof Failure) {
                     parsed = null;
                  }

                  Map content = (Map)parsed;
                  if (content == null) {
                     continue;
                  }

                  Object strokes = content.get("strokes");
                  Collection strokeList;
                  if (strokes instanceof List) {
                     strokeList = (List)strokes;
                  } else {
                     strokeList = null;
                  }

                  // Only records with a non-empty strokes list are merged; a missing or non-list
                  // value skips the record.
                  if (strokeList != null && !strokeList.isEmpty()) {
                     Object spaceValue = content.get("space");
                     String space;
                     if (spaceValue instanceof String) {
                        space = (String)spaceValue;
                     } else {
                        space = null;
                     }

                     // A string space must be one of the known spaces; a missing or non-string
                     // space passes this check.
                     if (space != null && !AnnotationMap.SPACES.contains(space)) {
                        continue;
                     }

                     long id = record.id;
                     AnnotationEntry current = annotations.get(id);
                     // An existing entry with a payload is normalized and written back, and one
                     // whose origin is retained is cleared to null, so the comparison below sees
                     // no current entry.
                     if ((current != null ? current.payload() : null) != null) {
                        current = current.normalized();
                        if (EqualityUtils.areEqual(current.origin(), "retained")) {
                           current = null;
                        }

                        annotations = annotations.withEntry(id, current);
                     }

                     String entryJson = record.entryJson;
                     // Without entryJson, or when it does not parse to a JSON object, only the
                     // clean-up above is applied for this record.
                     if (entryJson != null) {
                        Object parsedEntry;
                        try {
                           Charset charset = CharsetConstants.DEFAULT_CHARSET;
                           byte[] bytes = entryJson.getBytes(charset);
                           bytes.getClass();
                           JsonScanner parser = new JsonScanner(new String(bytes, charset));
                           parser.skipWhitespace();
                           Object value = parser.readValue();
                           parser.skipWhitespace();
                           int pos = parser.position;
                           if (pos != parser.length) {
                              throw new IllegalArgumentException("JSON: trailing text at " + pos);
                           }

                           if (value instanceof Map) {
                              parsedEntry = (Map)value;
                           } else {
                              parsedEntry = null;
                           }
                        } catch (Throwable e) {
                           parsedEntry = new Failure(e);
                        }

                        if (parsedEntry instanceof Failure) {
                           parsedEntry = null;
                        }

                        Map entryMap = (Map)parsedEntry;
                        if (entryMap != null) {
                           Set keys = AnnotationEntry.KEYS;
                           cutoff.getClass();
                           // Builds the candidate from the job's name, if any, the cutoff and the
                           // parsed map; a null result leaves the map untouched.
                           AnnotationEntry entry = EntryFactory.parseEntry(meta != null ? (String)meta.name : null, cutoff, entryMap);
                           if (entry != null) {
                              Set spaces = AnnotationMap.SPACES;
                              // The candidate replaces the current entry only when
                              // EntryComparison.supersedes accepts it against that entry.
                              if (EntryComparison.supersedes(entry, current)) {
                                 annotations = annotations.withEntry(id, entry);
                              }
                           }
                        }
                     }
                  }
               }
            }

            // The returned map is the input map with every accepted change applied in record
            // order; later records for the same id see the earlier changes.
            return annotations;
         }
         // Writes the annotation bytes into the document bytes through the core library's
         // setInkNoteStrokes and returns its result; the holder is only null-checked.
         case 1:
            SidecarHolder documentHelper = (SidecarHolder)second;
            byte[] annotation = (byte[])first;
            byte[] document = (byte[])arg;
            document.getClass();
            documentHelper.getClass();
            return BradaniaCore.setInkNoteStrokes(document, annotation);
         // Returns the fallback when no bytes arrive; otherwise the callback combines the bytes
         // with the fallback.
         case 2: {
            BiCallback bc = (BiCallback)second;
            byte[] fallback = (byte[])first;
            byte[] bytes = (byte[])arg;
            return bytes != null ? (byte[])bc.invoke(bytes, fallback) : fallback;
         }
         // Returns the bytes tagged with the captured stroke id by InkSidecar.withStrokeId; the
         // holder's sidecar is only null-checked.
         case 3:
            SidecarHolder h = (SidecarHolder)first;
            String id = (String)second;
            byte[] bb = (byte[])arg;
            bb.getClass();
            h.sidecar.getClass();
            return InkSidecar.withStrokeId(bb, id);
         // Records extra data for one stroke record under a retained pair: its parsed identity,
         // the space option and the anchorWidth option.
         case 4: {
            StrokeRecord record = (StrokeRecord)first;
            Map options = (Map)second;
            AnnotationMap annotations = (AnnotationMap)arg;
            annotations.getClass();
            long recordId = record.id;
            // The lazily computed identity wins; the raw identity string is the fallback.
            String identityText = (String)record.identity.getValue();
            if (identityText == null) {
               identityText = record.rawIdentity;
            }

            Object spaceValue;
            if (options != null) {
               spaceValue = options.get("space");
            } else {
               spaceValue = null;
            }

            String space;
            if (spaceValue instanceof String) {
               space = (String)spaceValue;
            } else {
               space = null;
            }

            Object anchorValue;
            if (options != null) {
               anchorValue = options.get("anchorWidth");
            } else {
               anchorValue = null;
            }

            JsonLiteral anchor;
            // anchorWidth is kept only when it is a JsonLiteral, and is stored again as a new
            // literal with the same text.
            if (anchorValue instanceof JsonLiteral) {
               anchor = (JsonLiteral)anchorValue;
            } else {
               anchor = null;
            }

            String anchorWidth;
            if (anchor != null) {
               anchorWidth = anchor.text;
            } else {
               anchorWidth = null;
            }

            Instant now = Instant.now();
            now.getClass();
            // Insertion order keeps identity, space and anchorWidth in that order in the extras.
            LinkedHashMap extras = new LinkedHashMap<>();
            if (identityText != null) {
               Object identity;
               try {
                  Charset charset = CharsetConstants.DEFAULT_CHARSET;
                  byte[] bytes = identityText.getBytes(charset);
                  bytes.getClass();
                  JsonScanner parser = new JsonScanner(new String(bytes, charset));
                  parser.skipWhitespace();
                  // The identity may be any JSON value, not only an object; a parse failure or
                  // trailing text drops it from the extras.
                  identity = parser.readValue();
                  parser.skipWhitespace();
                  int pos = parser.position;
                  if (pos != parser.length) {
                     throw new IllegalArgumentException("JSON: trailing text at " + pos);
                  }
               } catch (Throwable e) {
                  identity = new Failure(e);
               }

               if (identity instanceof Failure) {
                  identity = null;
               }

               if (identity != null) {
                  extras.put("identity", identity);
               }
            }

            if (space != null) {
               extras.put("space", space);
            }

            if (anchorWidth != null) {
               extras.put("anchorWidth", new JsonLiteral(anchorWidth));
            }

            // With no extras the annotations come back unchanged.
            if (!extras.isEmpty()) {
               AnnotationEntry entry = annotations.get(recordId);
               // A record without an entry gets a new one built with the retained origin, the
               // current time and the identity, which is passed only when it is a JSON object.
               if (entry == null) {
                  Set keys = AnnotationEntry.KEYS;
                  Object identity = extras.get("identity");
                  Map identityMap = identity instanceof Map ? (Map)identity : null;
                  entry = new AnnotationEntry(EntryFactory.buildEntries("retained", now, identityMap));
               }

               // The retained pair holding the extras is joined to the entry's existing entries
               // through MapFactory.with.
               annotations = annotations.withEntry(recordId, new AnnotationEntry(MapFactory.with(entry.entries, new CacheEntry("retained", extras))));
            }

            return annotations;
         }
         // Registers the second value with the navigator's store and returns a ProxyFactory over
         // the same pair; the effect scope argument is not read.
         case 5: {
            ScreenNavigator registration = (ScreenNavigator)first;
            DisposableEffectScope holder = (DisposableEffectScope)arg;
            registration.store.register(second);
            return new ProxyFactory(registration, second, 6);
         }
         // Builds a new navigator from the owner, the incoming values map and the store.
         case 6: {
            ScreenNavigator owner = (ScreenNavigator)first;
            ViewModelStore store = (ViewModelStore)second;
            Map values = (Map)arg;
            return new ScreenNavigator(owner, values, store);
         }
         // Copies the folder version for key into the shared map held by the reference, writing 0
         // when the view model has none.
         case 7: {
            Ref.ObjectRef holder = (Ref.ObjectRef)first;
            LibraryViewModel vm = (LibraryViewModel)second;
            String key = (String)arg;
            key.getClass();
            Map counts = (LinkedHashMap)holder.element;
            Long count = (Long)vm.getFolderVersions().get(key);
            counts.put(key, count != null ? count.longValue() : 0L);
            return done;
         }
         // Tests the document against the view model's current library filter and the captured
         // set.
         case 8: {
            LibraryViewModel vm = (LibraryViewModel)first;
            Set filter = (Set)second;
            Document item = (Document)arg;
            item.getClass();
            return vm.matchesLibraryFilter(item, vm.getLibraryFilter(), filter);
         }
         // Ordinal 0 runs the primary callback, 1 the secondary one when present, 2 does nothing,
         // and any other ordinal reaches throwNoWhenBranchMatched.
         case 9: {
            SwipeAction primary = (SwipeAction)first;
            SwipeAction secondary = (SwipeAction)second;
            SwipeToDismissBoxValue action = (SwipeToDismissBoxValue)arg;
            action.getClass();
            int ordinal = action.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     ProviderOptionsSupport.throwNoWhenBranchMatched();
                     return null;
                  }
               } else if (secondary != null) {
                  Callback callback = (Callback)secondary.callback;
                  if (callback != null) {
                     callback.invoke();
                  }
               }
            } else {
               Callback callback = (Callback)primary.callback;
               if (callback != null) {
                  callback.invoke();
               }
            }

            // Every handled ordinal returns false.
            return Boolean.FALSE;
         }
         // Derives a display title from a file path: for /docs/Report.pdf the base name Report is
         // looked up in the manifest, and the manifest id in the view model's documents.
         case 10: {
            ManifestHolder manifest = (ManifestHolder)first;
            LibraryViewModel vm = (LibraryViewModel)second;
            String s = (String)arg;
            s.getClass();
            String fileName = (new File(s)).getName();
            fileName.getClass();
            String baseName = StringUtils.removeSuffix(fileName, ".pdf");
            ArrayList entries = manifest.entries();
            ManifestEntry entry = null;
            for (int index = 0, size = entries.size(); index < size; index++) {
               ManifestEntry candidate = (ManifestEntry)entries.get(index);
               if (candidate.name.equals(baseName)) {
                  entry = candidate;
                  break;
               }
            }

            Document item = null;
            Iterator items = vm.getDocuments().iterator();
            while (items.hasNext()) {
               Document candidate = (Document)items.next();
               // When no manifest entry matched, equals(null) is false for every document, so item
               // stays null.
               if (candidate.getId().equals(entry != null ? entry.id : null)) {
                  item = candidate;
                  break;
               }
            }

            Object title = null;
            // A found document's title is returned as it is; otherwise the manifest title, then
            // the file name with its .pdf suffix, e.g. Report.pdf.
            if (item != null) {
               title = item.getTitle();
            } else {
               if (entry != null) {
                  title = entry.title;
               }

               if (title == null) {
                  title = (new File(s)).getName();
                  title.getClass();
               }
            }

            return title;
         }
         // Resolves which selected items belong to the folders matching the query and returns
         // their keys with the full set of ids in those folders.
         case 11: {
            LibraryViewModel vm = (LibraryViewModel)first;
            LazyValue selection = (LazyValue)second;
            String query = (String)arg;
            query.getClass();
            Map selected = (Map)selection.getValue();
            selected.getClass();
            Map itemStates = vm.getMemberships();
            // Missing memberships from the view model or from the sync state both fall back to the
            // empty map.
            Map filedIds = EmptyMaps.EMPTY_MAP;
            if (itemStates == null) {
               itemStates = filedIds;
            }

            FolderSyncState progress = vm.getFolderSyncState();
            if (progress != null && progress.getMemberships() != null) {
               filedIds = progress.getMemberships();
            }

            Grouping source = Grouping.INSTANCE;
            Iterable groups = Grouping.groupBy(query, vm.getFolders());
            int capacity = MapFactory.capacity(CollectionUtils.collectionSizeOrDefault(groups, 10));
            // Initial capacity is never below 16.
            LinkedHashMap idsByGroup = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            Set empty = EmptyIdSet.INSTANCE;
            for (Object group : groups) {
               String name = (String)group;
               Set own = (Set)itemStates.get(name);
               if (own == null) {
                  own = empty;
               }

               Set filed = (Set)filedIds.get(name);
               if (filed == null) {
                  filed = empty;
               }

               // Each group's ids are the union of its own members and those reported by the sync
               // state; for example own {1} and filed {2} give {1, 2}.
               idsByGroup.put(group, CollectionFilters.union(own, (Iterable)filed));
            }

            List folders = vm.getFolders();
            folders.getClass();
            Iterable matching = Grouping.groupBy(query, folders);
            HashSet ids = new HashSet<>();
            // The matching folders are grouped a second time and their id sets pooled, with
            // missing groups counting as empty.
            for (String name : (Iterable<String>)matching) {
               Set groupIds = (Set)idsByGroup.get(name);
               if (groupIds == null) {
                  groupIds = empty;
               }

               CollectionHelper.addAll(ids, (Iterable)groupIds);
            }

            LinkedHashMap selectedInGroup = new LinkedHashMap<>();
            // A selection entry is kept when its value is one of the pooled ids; with ids {1, 2}
            // and selection a=1, b=3 only key a remains.
            for (Map.Entry entry : (Set<Map.Entry>)selected.entrySet()) {
               if (ids.contains((String)entry.getValue())) {
                  selectedInGroup.put(entry.getKey(), entry.getValue());
               }
            }

            Set keys = CollectionHelper.toSet((Iterable)selectedInGroup.keySet());
            return new SelectionResult(keys, ids);
         }
         // True when some manifest entry with docId has a document file that exists as a regular
         // file and still resolves to one; the first such entry ends the search, and a null or
         // empty list gives false.
         case 12: {
            LazyValue docs = (LazyValue)first;
            AccountStore api = (AccountStore)second;
            String docId = (String)arg;
            docId.getClass();
            List value = (List)docs.getValue();
            boolean available = false;
            if (value != null && !value.isEmpty()) {
               for (ManifestEntry doc : (List<ManifestEntry>)value) {
                  if (EqualityUtils.areEqual(doc.id, docId)) {
                     File file = api.getDocumentFile(doc.name);
                     if (file.isFile()) {
                        HashMap cache = FileCache.cache;
                        if (FileUtils.resolveFile(file).isFile()) {
                           available = true;
                           break;
                        }
                     }
                  }
               }
            }

            return available;
         }
         // Records the screen view before asking document sync to open the item, with a click
         // action wrapping the callback and item.
         case 13: {
            LibraryViewModel vm = (LibraryViewModel)first;
            ClickCallback cb = (ClickCallback)second;
            Document item = (Document)arg;
            item.getClass();
            LibraryComposablesKt.trackScreenView(vm);
            vm.getDocumentSync().openDocument(item, new ItemClickAction(cb, item));
            return done;
         }
         // Always closes the sheet; only a non-empty selection is cleared and assigned to the
         // chosen folder in a coroutine on the view model's scope.
         case 14: {
            LibraryViewModel vm = (LibraryViewModel)first;
            List items = (List)second;
            Folder category = (Folder)arg;
            category.getClass();
            vm.showSheet(null);
            if (!items.isEmpty()) {
               vm.clearSelection();
               CoroutineBuilders.launch(vm.getScope(), null, null, new CategoryAssignment(items, vm, category), 3);
            }

            return done;
         }
         // Applies the key through PrefKeys.requireKey and then sets the slot key to the captured
         // slot on the semantics receiver.
         case 15: {
            String key = (String)first;
            String slot = (String)second;
            SemanticsPropertyReceiver editor = (SemanticsPropertyReceiver)arg;
            editor.getClass();
            PrefKeys.requireKey(editor, key);
            SemanticsPropertyKey slotKey = KeyHolders.slotKey;
            PropertyRef p = PrefKeys.KEYS[0];
            slotKey.getClass();
            editor.set(slotKey, slot);
            return done;
         }
         // Launches a search only for a query that is non-blank after trimming, so a query of
         // spaces launches nothing, but always marks the box inactive.
         case 16: {
            LibraryViewModel vm = (LibraryViewModel)first;
            MutableStateBox active = (MutableStateBox)second;
            String text = (String)arg;
            String query = StringUtils.trim(text).toString();
            if (query.length() != 0) {
               CoroutineBuilders.launch(vm.getScope(), null, null, new SearchAction(vm, query), 3);
            }

            active.setValue(Boolean.FALSE);
            return done;
         }
         // Draws each collected layout at the offset from its callback, or at packed offset 0 when
         // it has none; a null collection draws nothing.
         case 17: {
            List layers = (List)first;
            DrawingRequest clip = (DrawingRequest)second;
            CanvasDrawer dv = (CanvasDrawer)arg;
            ArrayList collected = Layers.collect(layers, (Callback)clip.provider);
            if (collected != null) {
               for (int index = 0, size = collected.size(); index < size; index++) {
                  CacheEntry entry = (CacheEntry)collected.get(index);
                  TextLayoutInfo layout = (TextLayoutInfo)entry.first;
                  Callback offset = (Callback)entry.second;
                  CanvasDrawer.drawLayout(dv, layout, offset != null ? ((PackedOffset)offset.invoke()).packedValue : 0L);
               }
            }

            return done;
         }
         // Describes a two-element structure, key then value, from the two serializers'
         // descriptors; neither element is optional.
         case 18: {
            KSerializer keySource = (KSerializer)first;
            KSerializer valueSource = (KSerializer)second;
            ClassSerialDescriptorBuilder registry = (ClassSerialDescriptorBuilder)arg;
            registry.getClass();
            registry.element("key", keySource.getDescriptor(), EmptyValues.LIST, false);
            registry.element("value", valueSource.getDescriptor(), EmptyValues.LIST, false);
            return done;
         }
         // Replacement for one regex match: group 1 is stripped with the captured list; a null
         // result keeps the match, while any other result sets the flag.
         case 19: {
            List list = (List)first;
            Ref.BooleanRef flag = (Ref.BooleanRef)second;
            RegexMatch match = (RegexMatch)arg;
            match.getClass();
            MatchedGroup group = match.groups.get(1);
            group.getClass();
            IndexRange range = group.range;
            String stripped = CitationCatalog.stripStamps(list, group.value);
            String result;
            if (stripped == null) {
               result = match.value();
            } else {
               flag.element = true;
               // An empty stripped text deletes the whole match, not just the group.
               if (stripped.length() == 0) {
                  result = "";
               } else {
                  // Group bounds are made relative to the match, with endInclusive turned
                  // exclusive; a match at 10 with the group at 13 to 15 gives start 3 and end 6.
                  int start = range.start - match.range().start;
                  int end = range.endInclusive + 1 - match.range().start;
                  result = FormatUtils.wrap(match.value().substring(0, start), stripped, match.value().substring(end));
               }
            }

            return result;
         }
         case 20: {
            ModalSheetState s = (ModalSheetState)first;
            ValueSupplier q = (ValueSupplier)second;
            TextEditor ed = (TextEditor)arg;
            float tw = s.offset();
            // The low 32 bits of rawBits are read as a float.
            float hs = Float.intBitsToFloat((int)(ed.rawBits & 0xffffffffL));
            // Skips the update when either size is NaN or the low half is zero, since that value
            // is the divisor below.
            if (!Float.isNaN(tw) && !Float.isNaN(hs) && hs != 0.0F) {
               float value = ((Number)q.get()).floatValue();
               ed.setStart(TextEditorOps.computeStart(ed, value));
               ed.setEnd(TextEditorOps.computeEnd(ed, value));
               // The vertical origin is (tw + hs) / hs, e.g. tw 50 and hs 100 give 1.5.
               ed.setScale(TransformOriginKt.TransformOrigin(0.5F, (tw + hs) / hs));
            }

            return done;
         }
         // Sets the max scale key to 1, applies the key, then installs an unlabeled click action
         // that wraps onClick.
         case 21: {
            String key = (String)first;
            Callback onClick = (Callback)second;
            SemanticsPropertyReceiver editor = (SemanticsPropertyReceiver)arg;
            PropertyRef[] keys = PrefKeys.KEYS;
            SemanticsPropertyKey maxScaleKey = KeyHolders.maxScaleKey;
            PropertyRef p = PrefKeys.KEYS[11];
            Float scale = 1.0F;
            maxScaleKey.getClass();
            editor.set(maxScaleKey, scale);
            PrefKeys.requireKey(editor, key);
            Invoker invoker = new Invoker(10, onClick);
            editor.set(ClickKeys.clickKey, new AccessibilityAction(null, invoker));
            return done;
         }
         case 22: {
            // Queues the argument with its handler on the collector's listeners.
            Collector collector = (Collector)first;
            EventHandler handler = (EventHandler)second;
            collector.listeners.add(new PendingEvent(arg, handler));
            return done;
         }
         case 23: {
            // Cancels the job before emitting, so the event is delivered after cancellation has
            // been requested.
            Job job = (Job)first;
            EventEmitter sink = (EventEmitter)second;
            Object event = arg;
            job.cancel(null);
            sink.emit(event);
            return done;
         }
         // Rounded borders use drawRun and others drawFill, with width and radius converted to
         // pixels; kind 27 runs the same steps.
         case 24: {
            BorderSpec border = (BorderSpec)first;
            TextLayoutInfo shadow = (TextLayoutInfo)second;
            CanvasDrawer drawer = (CanvasDrawer)arg;
            boolean rounded = border.rounded;
            float width = border.width;
            if (rounded) {
               CanvasDrawer.drawRun(drawer, shadow, drawer.toPx(width), drawer.toPx(border.radius));
            } else {
               CanvasDrawer.drawFill(drawer, shadow, drawer.toPx(width), drawer.toPx(border.radius));
            }

            return done;
         }
         case 25: {
            LineSpec line = (LineSpec)first;
            TextLayoutInfo layout = (TextLayoutInfo)second;
            CanvasDrawer drawer = (CanvasDrawer)arg;
            // The packed offset holds its first value in the high 32 bits and its second in the
            // low 32 bits, split into ints here.
            long offset = ((PackedOffset)line.offsetProvider.invoke(drawer)).packedValue;
            if (line.filled) {
               CanvasDrawer.drawStrokePath(drawer, layout, (int)(offset >> 32), (int)(offset & 0xffffffffL));
            } else {
               CanvasDrawer.drawStrokePathWith(drawer, layout, (int)(offset >> 32), (int)(offset & 0xffffffffL), null, 12);
            }

            return done;
         }
         case 26: {
            // Fires onFinished only when the stored value was true and the new status is not done,
            // then stores the new done state; e.g. done followed by not done fires once.
            Callback onFinished = (Callback)first;
            MutableStateBox wasActive = (MutableStateBox)second;
            StatusResult status = (StatusResult)arg;
            status.getClass();
            if ((Boolean)wasActive.getValue() && !status.isDone()) {
               onFinished.invoke();
            }

            wasActive.setValue(status.isDone());
            return done;
         }
         case 27: {
            BorderSpec stroke = (BorderSpec)first;
            TextLayoutInfo layout = (TextLayoutInfo)second;
            CanvasDrawer drawer = (CanvasDrawer)arg;
            boolean rounded = stroke.rounded;
            float width = stroke.width;
            if (rounded) {
               CanvasDrawer.drawRun(drawer, layout, drawer.toPx(width), drawer.toPx(stroke.radius));
            } else {
               CanvasDrawer.drawFill(drawer, layout, drawer.toPx(width), drawer.toPx(stroke.radius));
            }

            return done;
         }
         // Reports the content size together with the list's current viewport size.
         case 28: {
            BiCallback callback = (BiCallback)first;
            ListScrollState store = (ListScrollState)second;
            callback.invoke(((ContentSize)arg).size, store.getLayoutInfo().viewportSize);
            return done;
         }
         // Draws the layers with the drawer's in-layer flag set only for the duration of the draw,
         // then reads the state value and discards it.
         default: {
            MutableStateBox state = (MutableStateBox)first;
            ArrayList layers = (ArrayList)second;
            CanvasDrawer dv = (CanvasDrawer)arg;
            LayerDrawAction action = new LayerDrawAction(12, layers);
            dv.setInLayer(true);
            action.invoke(dv);
            dv.setInLayer(false);
            state.getValue();
            return done;
         }
      }
   }
}
