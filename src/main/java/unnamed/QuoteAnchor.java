package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuoteAnchor {
   public final List annotations;
   public final String blockId;
   public final List sectionPath;
   public final ArrayList segments;
   public final String sourceSha1;
   public final String text;
   /** The lines' shares of the text with their edits, when known; null otherwise. */
   public List spans;
   /** "figure" or "table" for the anchor of a figure or table; null for text. */
   public String type;
   /** The boxes of the formulas on the anchor's pages (FormulaRegion), where known. */
   public final ArrayList formulaRegions = new ArrayList();

   public QuoteAnchor(String blockId, String text, ArrayList segments, List sectionPath, List annotations, String sourceSha1) {
      this.blockId = blockId;
      this.text = text;
      this.segments = segments;
      this.sectionPath = sectionPath;
      this.annotations = annotations;
      this.sourceSha1 = sourceSha1;
   }

   public final hg2 findRange(int pageIndex, List rects) {
      if (!rects.isEmpty()) {
         int lastHitIndex = Integer.MAX_VALUE;
         int lastHitEnd = Integer.MIN_VALUE;

         for (Object o : this.segments) {
            PageSegment segment = (PageSegment) o;
            if (segment.pageIndex == pageIndex && segment.start >= 0 && segment.count > 0 && segment.getEnd() > ((hg2) vj0.C(rects)).h && segment.start <= ((hg2) vj0.J(rects)).i) {
               HashSet skipped = vj0.r0(segment.skipped);

               for (int i = 0; i < segment.count; i++) {
                  if (!skipped.contains(i)) {
                     int charOffset = OffsetMath.offsetAt(segment.start, i, segment.skipped, segment.breaks);
                     int low = 0;
                     int high = rects.size() - 1;

                     // binary search for the sorted range that contains this offset
                     while (low <= high) {
                        int mid = low + high >>> 1;
                        hg2 candidate = (hg2) rects.get(mid);
                        if (charOffset < candidate.h) {
                           high = mid - 1;
                        } else if (charOffset > candidate.i) {
                           low = mid + 1;
                        } else {
                           lastHitIndex = Math.min(lastHitIndex, segment.offset + i);
                           lastHitEnd = Math.max(lastHitEnd, segment.offset + i + 1);
                           break;
                        }
                     }
                  }
               }
            }
         }

         int resolved = Math.min(lastHitEnd, this.text.length());
         if (lastHitIndex < resolved) {
            return IntRangeUtils.until(lastHitIndex, resolved);
         }
      }

      return null;
   }

   public final JSONObject toSelectorJson(int start, int end) {
      try {
         if (start >= 0 && end <= this.text.length() && end > start) {
            // up to 32 characters of context on each side of the quote
            int prefixStart = start - 32;
            int contextStart;
            if (prefixStart < 0) {
               contextStart = 0;
            } else {
               contextStart = prefixStart;
            }

            int suffixEnd = end + 32;
            int length = this.text.length();
            int contextEnd;
            if (suffixEnd > length) {
               contextEnd = length;
            } else {
               contextEnd = suffixEnd;
            }

            String selectedText = this.text.substring(start, end);
            String prefix = this.text.substring(contextStart, start);
            String suffix = this.text.substring(end, contextEnd);
            return new JSONObject()
                    .put("blockID", this.blockId)
                    .put("sectionPath", new JSONArray(this.sectionPath))
                    .put("range", new JSONObject().put("location", start).put("length", end - start))
                    .put("quote", new JSONObject().put("exact", selectedText).put("prefix", prefix).put("suffix", suffix))
                    .put("normalizerVersion", 1)
                    .put("sourceContentSha1", "");
         }

         return null;
      } catch (JSONException e) {
         throw sneakyThrow(e);
      }
   }

   public final ArrayList computeSegments(int start, int end) {
      ArrayList segs = new ArrayList();
      for (Object o : this.segments) {
         PageSegment segment = (PageSegment) o;
         Iterable range = se1.h;
         if (segment.start >= 0 && segment.count > 0) {
            int overlapStart = Math.max(start, segment.offset);
            int overlapEnd = Math.min(end, segment.count + segment.offset);
            if (overlapStart < overlapEnd) {
               int relativeStart = overlapStart - segment.offset;
               int relativeEnd = overlapEnd - segment.offset;
               hg2 mergedRange = IntRangeUtils.until(
                       OffsetMath.offsetAt(segment.start, relativeStart, segment.skipped, segment.breaks),
                       OffsetMath.offsetEnd(segment.start, relativeEnd, segment.skipped, segment.breaks)
               );
               if (!mergedRange.isEmpty()) {
                  ArrayList pieces = new ArrayList();
                  range = pieces;
                  int cursor = mergedRange.h;

                  // line breaks strictly inside the overlap split it into pieces
                  ArrayList cuts = new ArrayList();
                  for (Object cutValue : segment.breaks) {
                     int cut = ((Number) cutValue).intValue();
                     if (cut > relativeStart && cut < relativeEnd) {
                        cuts.add(cutValue);
                     }
                  }

                  for (Number number : (List<Number>) vj0.t0(vj0.x0(cuts))) {
                     int relativeCut = number.intValue();
                     int fullOffset = OffsetMath.offsetAt(segment.start, relativeCut, segment.skipped, segment.breaks);
                     int beforeFullCut = 0;
                     for (Object breakValue : segment.breaks) {
                        if (((Number) breakValue).intValue() == relativeCut && ++beforeFullCut < 0) {
                           wj0.o();
                           throw null;
                        }
                     }

                     int cutOffset = fullOffset - beforeFullCut;
                     if (cutOffset > cursor) {
                        pieces.add(IntRangeUtils.until(cursor, cutOffset));
                     }

                     cursor = fullOffset;
                  }

                  if (mergedRange.i >= cursor) {
                     pieces.add(new hg2(cursor, mergedRange.i, 1));
                  }
               }

               ArrayList pairs = new ArrayList(wj0.d(range, 10));
               for (hg2 piece : (Iterable<hg2>) range) {
                  Integer page = segment.pageIndex;
                  pairs.add(new q94(page, piece));
               }

               range = pairs;
            }
         }

         vj0.s(segs, range);
      }

      return segs;
   }

   public final hg2 findRangeForRect(StoredHighlight rect) {
      if (rh2.b(rect.anchorBlockId, this.blockId)) {
         fg2 anchorRange = rect.anchorRange;
         if (anchorRange != null) {
            int start = IntRangeUtils.coerceIn(anchorRange.h, 0, this.text.length());
            int end = IntRangeUtils.coerceIn(anchorRange.i + 1, start, this.text.length());
            if (end > start) {
               return IntRangeUtils.until(start, end);
            }
         }
      }

      int lastHitIndex = Integer.MAX_VALUE;
      int lastHitEnd = Integer.MIN_VALUE;
      for (RectF pageRect : (List<RectF>) rect.pageRects) {
         for (Object o : this.segments) {
            PageSegment segment = (PageSegment) o;
            if (segment.pageIndex == rect.pageIndex && segment.count > 0) {
               float overlap = Math.min(segment.bounds.top, pageRect.top) - Math.max(segment.bounds.bottom, pageRect.bottom);
               float height = segment.bounds.top - segment.bounds.bottom;
               // the rectangle must cover at least 40% of the segment's height
               if (!(height <= 0.0F) && !(overlap < height * 0.4F)) {
                  float overlapLeft = Math.max(segment.bounds.left, pageRect.left);
                  float overlapRight = Math.min(segment.bounds.right, pageRect.right);
                  if (!(overlapRight <= overlapLeft)) {
                     float textWidth = segment.bounds.width();
                     if (textWidth < 1.0F) {
                        textWidth = 1.0F;
                     }

                     int start = segment.offset + IntRangeUtils.coerceIn((int)((overlapLeft - segment.bounds.left) / textWidth * (float)segment.count), 0, segment.count);
                     int end = segment.offset + IntRangeUtils.coerceIn((int)((overlapRight - segment.bounds.left) / textWidth * (float)segment.count + 0.5F), 0, segment.count);
                     lastHitIndex = Math.min(lastHitIndex, start);
                     lastHitEnd = Math.max(lastHitEnd, end);
                  }
               }
            }
         }
      }

      if (lastHitIndex < lastHitEnd) {
         return IntRangeUtils.until(lastHitIndex, lastHitEnd);
      } else {
         return null;
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /** Where a stored highlight stands in the text (findRangeForRect). */
   public final hg2 rangeOf(StoredHighlight highlight) {
      return findRangeForRect(highlight);
   }

   /** Where quote first stands in the text, or null; the quote alone finds it. */
   public final hg2 rangeAt(String quote, List positions) {
      int start = quote == null || quote.isEmpty() ? -1 : this.text.indexOf(quote);
      return start < 0 ? null : IntRangeUtils.until(start, start + quote.length());
   }
}
