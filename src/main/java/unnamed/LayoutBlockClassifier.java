/*
 * Assigns a ParagraphKind to each text item and builds a LayoutResult from those kinds.
 * buildLayout finds the dominant font from sample items and gives every item a first kind through
 * classifyParagraph in strict mode. LineRuleEngine rules 22, 23 and 21 then reclassify items or
 * mark header/footer lines, optionally merged with hits from a LayoutOverrideCache. Link
 * destinations can promote items to levelled headings, after which blocks are assembled, figure
 * references are matched to caption blocks and citation links are merged into boxes. Both public
 * methods reach the rule engine through getLineRules, so lineRules must be set before either runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LayoutBlockClassifier {
    /**
     * Rule engine returned by getLineRules; it has to be assigned before classifyParagraph or
     * buildLayout, since both call methods on what getLineRules returns.
     */
    public LineRuleEngine lineRules;
    /**
     * Optional. When present, its per-item entry supplies the engine and item used for rules 18
     * and 16 in classifyParagraph. Its own engine (j), item list (i) and identity-keyed lines (k)
     * contribute hits for rules 22 and 21 in buildLayout.
     */
    public LayoutOverrideCache layoutOverride;
    public final LayoutOptions options;
    public final pv1 environment;


    public LayoutBlockClassifier(LayoutOptions options, pv1 environment) {
        this.options = options;
        this.environment = environment;
    }

    /**
     * Picks a kind for one item through a chain of early exits, then four flags. Rule 18 (strict
     * only, weighted by baseSize) and rule 16 give HEADER_FOOTER, a caption label gives CAPTION,
     * and a dot-leader line gives PARAGRAPH. An equation number, or rule 24 below 1.15 × baseSize,
     * gives EQUATION. Otherwise the item is HEADING when it is large, flagged by item.i with
     * letters, numbered or title-styled, and at most 140 characters long. pageKey is the font
     * compared with the serif list; buildLayout passes the dominant font.
     */
    public final ParagraphKind classifyParagraph(Item item, float baseSize, String pageKey, boolean strict) {
        LayoutOverrideCache override = this.layoutOverride;
        // An override entry, when found, replaces both the engine and the item used for rules 18
        // and 16; without one, the current engine and the item itself are paired in a new q94.
        q94 entry = override != null ? override.f(item) : null;
        if (entry == null) {
            LineRuleEngine fresh = getLineRules();
            entry = new q94(fresh, item);
        }
        LineRuleEngine rules = (LineRuleEngine) entry.h;
        Item cachedItem = (Item) entry.i;
        ParagraphKind headerFooter = ParagraphKind.HEADER_FOOTER;
        boolean titleFlag = true;
        if (strict) {
            rules.getClass();
            cachedItem.getClass();
            // Strict mode (the first pass of buildLayout) adds rule 18, weighted with baseSize;
            // the reclassification pass calls with strict false and skips it.
            if (rules.y(18, new int[]{rules.r(cachedItem)}, new double[]{(double)baseSize})) {
                return headerFooter;
            }
        }
        rules.getClass();
        cachedItem.getClass();
        int[] indexes = {rules.r(cachedItem)};
        // LineRuleEngine.k is reused as the weight array for rules 16, 24 and 10 below.
        double[] weights = LineRuleEngine.k;
        if (rules.y(16, indexes, weights)) {
            return headerFooter;
        }
        // Caption labels are tested before dot leaders and equation numbers, so a caption line
        // that also ends in a page number still returns CAPTION.
        ReadingModeExporter exporter = TextRecognizers.h;
        String text = item.c;
        String fontName = item.j;
        float fontSize = item.h;
        exporter.getClass();
        if (ReadingModeExporter.isCaptionLabel(text)) {
            return ParagraphKind.CAPTION;
        }
        String textValue = item.c;
        textValue.getClass();
        // A line of four or more dot-like marks followed by digits at its end, such as a contents
        // entry "Results . . . . 12", returns PARAGRAPH before any heading test can claim it.
        boolean isDotLeader = LayoutBlockClassifier.dotLeaderPattern.a(textValue);
        ParagraphKind paragraph = ParagraphKind.PARAGRAPH;
        if (isDotLeader) {
            return paragraph;
        }
        Integer equationNumber = item.o;
        ParagraphKind equationKind = ParagraphKind.EQUATION;
        if (equationNumber != null) {
            return equationKind;
        }
        // With baseSize 10 the boundary is 11.5: sizes from 11.5 up set largeFlag, while sizes in
        // [10, 11.5) can only become headings through the letter, number or title tests.
        float largeSize = 1.15F * baseSize;
        // Rule 24 can mark equations only for text below the large size; this check and the later
        // rule 10 check use getLineRules and the item itself, not the override entry.
        if (fontSize < largeSize) {
            int[] singleIndex = new int[1];
            LineRuleEngine rules1 = getLineRules();
            singleIndex[0] = rules1.r(item);
            if (rules1.y(24, singleIndex, weights)) {
                return equationKind;
            }
        }
        boolean largeFlag = fontSize >= largeSize;
        boolean letterFlag;
        letterScan: {
            // letterFlag needs item.i, a size in [baseSize, 1.15 × baseSize) and at least one
            // letter in the text; a digits-only line leaves it false.
            if (item.i && fontSize >= baseSize && fontSize < largeSize) {
                String letterText = item.c;
                for (int idx = 0; idx < letterText.length(); idx++) {
                    if (Character.isLetter(letterText.charAt(idx))) {
                        letterFlag = true;
                        break letterScan;
                    }
                }
            }
            letterFlag = false;
        }
        boolean numberedFlag;
        numberScan: {
            // Needs a size of at least baseSize and a non-null SectionNumbers.N. Non-BODY items
            // then count as numbered at once. A BODY item counts when one of its runs has a == 0
            // and SUPERSCRIPT position. Otherwise it fails when c() exceeds 0.6 × q (for example,
            // q 100 and c() 61), and else counts unless rule 10 matches.
            if (fontSize >= baseSize && SectionNumbers.N(item.c) != null) {
                if (item.C == ContentRole.BODY) {
                    List bodyRuns = item.w;
                    bodyScan: {
                        if (bodyRuns != null && bodyRuns.isEmpty()) {
                        } else {
                            Iterator iterator = bodyRuns.iterator();
                            StyleRun run;
                            do {
                                if (!iterator.hasNext()) {
                                    break bodyScan;
                                }
                                run = (StyleRun) iterator.next();
                            } while (run.a != 0 || run.c != RunPosition.SUPERSCRIPT);
                            numberedFlag = true;
                            break numberScan;
                        }
                    }
                    if (item.q > 0.0F && item.c() > item.q * 0.6F) {
                        numberedFlag = false;
                    } else {
                        zg5 unusedPattern = HeadingHeuristics.a;
                        int[] singleIndex = new int[1];
                        LineRuleEngine rules2 = getLineRules();
                        singleIndex[0] = rules2.r(item);
                        numberedFlag = !rules2.y(10, singleIndex, weights);
                    }
                } else {
                    numberedFlag = true;
                }
            } else {
                numberedFlag = false;
            }
        }
        // The item font name is lower-cased with Locale.ROOT and passed through hf6.q with a space
        // and an empty string, then tested against each sansFontNames entry with af6.w; the first
        // match sets cjkNameFlag.
        String fontLower = fontName.toLowerCase(Locale.ROOT);
        fontLower.getClass();
        String fontCompact = hf6.q(fontLower, " ", "");
        List sansList = LayoutBlockClassifier.sansFontNames;
        boolean cjkNameFlag;
        nameScan: {
            nameLoop: {
                if (sansList != null && sansList.isEmpty()) {
                } else {
                    Iterator iterator = sansList.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break nameLoop;
                        }
                    } while (!af6.w(fontCompact, (String) iterator.next(), false));
                    cjkNameFlag = true;
                    break nameScan;
                }
            }
            // Without a sans-list match, an item with no font name still counts when pageKey is
            // non-empty, so a nameless item is judged by the dominant font.
            cjkNameFlag = fontName.length() == 0 && pageKey.length() > 0;
        }
        // titleFlag stays true only on the path that reaches the break below. That path needs a
        // size in [baseSize, 1.15 × baseSize), a code point accepted by CodePointPredicate(3), a
        // compacted pageKey matching serifFontNames, cjkNameFlag set, and a first character that
        // is absent or outside the escaped set. Every other path falls through to titleFlag =
        // false.
        titleScan: {
            serifScan:
            if (fontSize >= baseSize && fontSize < largeSize) {
                String titleText = item.c;
                titleText.getClass();
                if (titleText.codePoints().anyMatch(new CodePointPredicate(3))) {
                    String pageLower = pageKey.toLowerCase(Locale.ROOT);
                    pageLower.getClass();
                    String pageCompact = hf6.q(pageLower, " ", "");
                    List serifList = LayoutBlockClassifier.serifFontNames;
                    if (serifList != null && serifList.isEmpty()) {
                    } else {
                        Iterator iterator = serifList.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break serifScan;
                            }
                        } while (!af6.w(pageCompact, (String) iterator.next(), false));
                        if (cjkNameFlag) {
                            Character firstChar = af6.D(item.c);
                            boolean notFigureMark = firstChar == null || !af6.x("\u56f3\u8868\u5199\u771f", firstChar.charValue());
                            if (notFigureMark) {
                                break titleScan;
                            }
                        }
                    }
                }
            }
            titleFlag = false;
        }
        // Example with baseSize 10: a 12-point item of 30 characters returns HEADING from
        // largeFlag alone, while the same item at 141 characters returns PARAGRAPH whatever the
        // flags are.
        if (!largeFlag && !letterFlag && !numberedFlag && !titleFlag || item.c.length() > 140) {
            return paragraph;
        }
        return ParagraphKind.HEADING;
    }


    /**
     * Runs the whole classification for one item list; finalKinds stays index-aligned with items,
     * and each pass rewrites entries in place. Returns null when block assembly yields no blocks;
     * otherwise a LayoutResult with blocks, secondary blocks, figure references, baseSize, extra
     * and citation boxes. pageStarts is used only for its size, which is passed to rules 23 and
     * 21. sampleItems only feed the font weighting.
     */
    public final LayoutResult buildLayout(ArrayList items, ArrayList pageStarts, ArrayList sampleItems, float baseSize, LayoutContext extra, DocumentLinks citations) {
        // Weights each non-empty font name by text length with a floor of 1, so an empty text
        // still counts; items of 40 and 0 characters in one font contribute 40 and 1 through
        // SumMerger.
        HashMap fontWeights = new HashMap<>();
        for (Object obj : sampleItems) {
            Item item = (Item) obj;
            if (item.j.length() > 0) {
                String fontKey = item.j;
                Integer weight = Math.max(item.c.length(), 1);
                FontWeightMerge marker = FontWeightMerge.h;
                fontWeights.merge(fontKey, weight, new SumMerger(0));
            }
        }
        // MapRanking.g chooses one font from the weights. With no named fonts in the sample it
        // yields null and the empty string is used, so the nameless-font fallback in
        // classifyParagraph cannot fire.
        String mostUsedFont = (String) MapRanking.g(fontWeights);
        if (mostUsedFont == null) {
            mostUsedFont = "";
        }
        String dominantFont = mostUsedFont;
        ArrayList kinds = new ArrayList(wj0.d(items, 10));
        for (Object obj : items) {
            Item item = (Item) obj;
            zg5 rule = OutlineHints.a;
            item.getClass();
            ArtifactKind itemKind = item.F;
            ParagraphKind defaultKind;
            ArtifactKind pagination = ArtifactKind.PAGINATION;
            // Pagination and watermark artifacts are fixed as HEADER_FOOTER and items with a
            // non-null u as PARAGRAPH; only the rest reach classifyParagraph in strict mode.
            if (!(itemKind == pagination || itemKind == ArtifactKind.WATERMARK)) {
                defaultKind = item.u == null
                        ? classifyParagraph(item, baseSize, dominantFont, true)
                        : ParagraphKind.PARAGRAPH;
            } else {
                defaultKind = ParagraphKind.HEADER_FOOTER;
            }
            kinds.add(defaultKind);
        }

        ArrayList finalKinds = new ArrayList(kinds);
        LayoutOverrideCache overrides = this.layoutOverride;
        LineRuleEngine rules = getLineRules();
        // Rule 22 picks indexes to reclassify. With overrides, hits on items that have an override
        // entry are dropped and replaced by the override engine's hits on its own item list. Each
        // replacement is kept when the item at that index in items is a key of the override
        // identity map, and vj0.W joins the two lists.
        List indexes = rules.w(rules.f(items, finalKinds, null), 22);
        if (overrides != null) {
            ArrayList overrideKeep = new ArrayList();
            for (Object obj : indexes) {
                if (overrides.f((Item) items.get(((Number) obj).intValue())) == null) {
                    overrideKeep.add(obj);
                }
            }
            LineRuleEngine overrideRules = (LineRuleEngine) overrides.j;
            Iterable candidates = overrideRules.w(overrideRules.f((ArrayList) overrides.i, finalKinds, null), 22);
            OverrideLines keyed = (OverrideLines) overrides.k;
            ArrayList overrideAdd = new ArrayList();
            for (Object obj : candidates) {
                Item item = (Item) items.get(((Number) obj).intValue());
                keyed.getClass();
                item.getClass();
                if (((IdentityHashMap) keyed.i).containsKey(item)) {
                    overrideAdd.add(obj);
                }
            }
            indexes = vj0.W(overrideKeep, overrideAdd);
        }
        // Calling classifyParagraph with strict false drops the rule 18 check, so a line flagged
        // by it can change kind here; artifacts and items with u set keep their first-pass kind.
        for (Object obj : indexes) {
            int idx = ((Number) obj).intValue();
            Item item = (Item) items.get(idx);
            zg5 rule = OutlineHints.a;
            item.getClass();
            ArtifactKind itemKind = item.F;
            if (itemKind != ArtifactKind.PAGINATION && itemKind != ArtifactKind.WATERMARK && ((Item) items.get(idx)).u == null) {
                finalKinds.set(idx, classifyParagraph((Item) items.get(idx), baseSize, dominantFont, false));
            }
        }
        LineRuleEngine lineRules = getLineRules();
        // mutated1 is a scratch copy used only as input to rule 23; the demotion of short headings
        // below never reaches finalKinds.
        ArrayList mutated1 = new ArrayList(wj0.d(finalKinds, 10));
        int idx = 0;
        for (Object obj : finalKinds) {
            int nextIdx = idx + 1;
            if (idx < 0) {
                wj0.p();
                throw null;
            }
            ParagraphKind kind = (ParagraphKind) obj;
            // headings with fewer than three letters are demoted back to paragraphs
            if (kind == ParagraphKind.HEADING) {
                String upper = ((Item) items.get(idx)).c.toUpperCase(Locale.ROOT);
                upper.getClass();
                if (upper.codePoints().filter(new CodePointPredicate(1)).count() < 3L) {
                    kind = ParagraphKind.PARAGRAPH;
                }
            }
            mutated1.add(kind);
            idx = nextIdx;
        }
        // Rule 23 runs with the page count and turns its hits into HEADER_FOOTER without checking
        // u, unlike the rule 21 pass that follows.
        for (Object obj : lineRules.w(lineRules.f(items, mutated1, pageStarts.size()), 23)) {
            finalKinds.set(((Number) obj).intValue(), ParagraphKind.HEADER_FOOTER);
        }
        LineRuleEngine rules2 = getLineRules();
        // Rule 21 uses the same override merge as rule 22, but it is fed the updated finalKinds
        // and the page count.
        List adjusted = rules2.w(rules2.f(items, finalKinds, pageStarts.size()), 21);
        if (overrides != null) {
            ArrayList overrideKeep2 = new ArrayList();
            for (Object obj : adjusted) {
                if (overrides.f((Item) items.get(((Number) obj).intValue())) == null) {
                    overrideKeep2.add(obj);
                }
            }
            Iterable candidates2 = ((LineRuleEngine) overrides.j).w(((LineRuleEngine) overrides.j).f((ArrayList) overrides.i, finalKinds, pageStarts.size()), 21);
            OverrideLines keyed2 = (OverrideLines) overrides.k;
            ArrayList overrideAdd2 = new ArrayList();
            for (Object obj : candidates2) {
                Item item = (Item) items.get(((Number) obj).intValue());
                keyed2.getClass();
                item.getClass();
                if (((IdentityHashMap) keyed2.i).containsKey(item)) {
                    overrideAdd2.add(obj);
                }
            }
            adjusted = vj0.W(overrideKeep2, overrideAdd2);
        }
        for (Object obj : adjusted) {
            int idx2 = ((Number) obj).intValue();
            if (((Item) items.get(idx2)).u == null) {
                finalKinds.set(idx2, ParagraphKind.HEADER_FOOTER);
            }
        }
        // ye1.h is the index argument given to OutlineHints.d for cite destinations here and for
        // citation links later; the heading branch passes its own slot list instead.
        ye1 noIndexes = ye1.h;
        if (citations != null) {
            zg5 titlePattern = OutlineHints.a;
            // byId maps page id a to item positions in document order, and itemsById holds the
            // matching Item lists, so a match index from OutlineHints.d on a page list can be
            // turned back into a position in items.
            HashMap byId = new HashMap();
            int position = 0;
            for (Object obj : items) {
                int nextPosition = position + 1;
                Integer pid = ((Item) obj).a;
                Object group = byId.get(pid);
                if (group == null) {
                    ArrayList newGroup = new ArrayList();
                    byId.put(pid, newGroup);
                    group = newGroup;
                }
                ((Collection) group).add(position);
                position = nextPosition;
            }
            LinkedHashMap itemsById = new LinkedHashMap(vb3.d(byId.size()));
            for (Map.Entry entry : (Set<Map.Entry>) byId.entrySet()) {
                Object key = entry.getKey();
                Iterable value = (List) entry.getValue();
                ArrayList valueItems = new ArrayList(wj0.d(value, 10));
                for (Object obj : value) {
                    valueItems.add((Item) items.get(((Number) obj).intValue()));
                }
                itemsById.put(key, valueItems);
            }
            // Computed once from citations and handed to OutlineHints.i for every destination tag.
            boolean levelMode = OutlineHints.c(citations);
            ArrayList promoted = new ArrayList();
            for (Object obj : citations.e) {
                LinkDestination destination = (LinkDestination) obj;
                DestinationTag tag = destination.c;
                PageAnchor anchor = destination.b;
                int page = anchor.a;
                if (tag != null) {
                    List positions = (List) byId.get(page);
                    if (positions != null) {
                        List pageItems = (List) itemsById.get(page);
                        if (pageItems != null) {
                            // A cite destination sets K on the matched item only when
                            // OutlineHints.b accepts it; it never changes a kind.
                            if (tag.a.equals("cite")) {
                                Integer match = OutlineHints.d(anchor, pageItems, noIndexes);
                                if (match != null) {
                                    int matchIdx = match;
                                    if (OutlineHints.b((Item) items.get(((Number) positions.get(matchIdx)).intValue()))) {
                                        ((Item) items.get(((Number) positions.get(matchIdx)).intValue())).K = true;
                                    }
                                }
                            } else {
                                // Other tags become heading levels through OutlineHints.i. Only
                                // positions on the page whose kind is already HEADING are
                                // collected as slots and passed with the anchor to OutlineHints.d.
                                Integer level = OutlineHints.i(tag, levelMode);
                                if (level != null) {
                                    int levelValue = level;
                                    fg2 range = wj0.g(positions);
                                    ArrayList headingSlots = new ArrayList();
                                    Iterator iterator = range.iterator();
                                    while (true) {
                                        IndexIterator rangeIterator = (IndexIterator) iterator;
                                        if (!rangeIterator.hasNext) {
                                            break;
                                        }
                                        Object slot = rangeIterator.next();
                                        if (finalKinds.get(((Number) positions.get(((Number) slot).intValue())).intValue()) == ParagraphKind.HEADING) {
                                            headingSlots.add(slot);
                                        }
                                    }
                                    Integer slotMatch = OutlineHints.d(anchor, pageItems, vj0.y0(headingSlots));
                                    if (slotMatch != null) {
                                        int targetIdx = ((Number) positions.get(slotMatch)).intValue();
                                        Item item = (Item) items.get(targetIdx);
                                        // The target is promoted when it has no level yet, is not
                                        // CAPTION or EQUATION, passes OutlineHints.a, and any
                                        // number OutlineHints.f reads from its text equals the
                                        // level; text numbered 3 at level 2 is left alone.
                                        if (item.I == null && finalKinds.get(targetIdx) != ParagraphKind.CAPTION && finalKinds.get(targetIdx) != ParagraphKind.EQUATION && OutlineHints.a(this, item)) {
                                            Number number = OutlineHints.f(item.c);
                                            if (number == null || number.intValue() == levelValue) {
                                                item.I = level;
                                                boolean standalone;
                                                // J records standalone. It is false when the target
                                                // was already HEADING. Otherwise it is true unless
                                                // the next item is a HEADING on the same page with d
                                                // not less than the target's f and OutlineHints.e
                                                // pairs the two.
                                                if (finalKinds.get(targetIdx) != ParagraphKind.HEADING) {
                                                    Item prevItem = (Item) items.get(targetIdx);
                                                    int nextPos = targetIdx + 1;
                                                    Item nextItem = (Item) vj0.F(nextPos, items);
                                                    standalone = !(nextItem != null && finalKinds.get(nextPos) == ParagraphKind.HEADING && nextItem.a == prevItem.a && nextItem.d >= prevItem.f && OutlineHints.e(prevItem, nextItem));
                                                } else {
                                                    standalone = false;
                                                }
                                                item.J = standalone;
                                                finalKinds.set(targetIdx, ParagraphKind.HEADING);
                                                promoted.add(Integer.valueOf(targetIdx));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Each promoted heading, taken from vj0.j0(promoted), can pull up to two following
            // lines into HEADING; pos tracks the last line added, and anchorIdx stays the promoted
            // heading.
            for (Object obj : vj0.j0(promoted)) {
                int anchorIdx = ((Number) obj).intValue();
                int pos = anchorIdx;
                for (int pass = 0; pass < 2; pass++) {
                    int nextPos2 = pos + 1;
                    // The candidate must exist, have no level of its own, and not already be
                    // HEADING, CAPTION or EQUATION.
                    if (nextPos2 < items.size() && ((Item) items.get(nextPos2)).I == null && finalKinds.get(nextPos2) != ParagraphKind.HEADING && finalKinds.get(nextPos2) != ParagraphKind.CAPTION && finalKinds.get(nextPos2) != ParagraphKind.EQUATION) {
                        Item next = (Item) items.get(nextPos2);
                        Item prev = (Item) items.get(pos);
                        Item anchorItem = (Item) items.get(anchorIdx);
                        int nextPid = next.a;
                        String nextFont = next.j;
                        int anchorPid = anchorItem.a;
                        String anchorFont = anchorItem.j;
                        float anchorSize = anchorItem.h;
                        // A continuation shares the anchor's page, is not a watermark, has no G
                        // flag and no equation number, and differs from a positive anchor size by
                        // less than 0.5. It must match the anchor's font, or the i flag when
                        // either name is empty. The previous line must be filled to at least 0.7
                        // of a positive q, be rejected by HeadingHeuristics.d and be accepted with
                        // the candidate by HeadingHeuristics.b.
                        boolean nextCaptionCont = nextPid == anchorPid
                                && next.F != ArtifactKind.WATERMARK && !next.G && next.o == null
                                && !(anchorSize <= 0.0F) && !(Math.abs(next.h - anchorSize) >= 0.5F) && (nextFont.length() > 0 && anchorFont.length() > 0
                                ? nextFont.equals(anchorFont) : next.i == anchorItem.i) && !(prev.q <= 0.0F) && !(prev.c() < prev.q * 0.7F) && !HeadingHeuristics.d(this, prev) && HeadingHeuristics.b(this, next, prev);
                        if (nextCaptionCont) {
                            float gapA = next.d - anchorItem.d;
                            float gapB = prev.d - prev.p + prev.q;
                            // The vertical step from the anchor must lie between 0.8 and 6 anchor
                            // sizes (9.6 to 72 for size 12), and next.f must stay at least two
                            // sizes below prev.d - prev.p + prev.q. pos advances only on success,
                            // so the second pass compares against the newly added line.
                            if (gapA >= 0.8F * anchorSize && gapA <= 6.0F * anchorSize && next.f <= gapB - anchorSize * 2.0F && OutlineHints.a(this, next)) {
                                finalKinds.set(nextPos2, ParagraphKind.HEADING);
                                pos = nextPos2;
                            }
                        }
                    }
                }
            }
        }
        // Resources2.e returns a region whose c indexes are forced to HEADING before
        // HeadingHeuristics.a groups the items into blocks (h) and secondary blocks (i).
        SortedRegion region = Resources2.e(this, items, finalKinds, baseSize);
        for (Object obj : region.c) {
            finalKinds.set(((Number) obj).intValue(), ParagraphKind.HEADING);
        }
        q94 assembled = HeadingHeuristics.a(this, items, finalKinds, region);
        List blocks = (List) assembled.h;
        List secondaryBlocks = (List) assembled.i;
        // An empty block list ends the call with null before any figure or citation matching.
        if (blocks.isEmpty()) {
            return null;
        }

        // Maps each caption label key to the id of the first caption block carrying it;
        // putIfAbsent ignores later blocks with the same key, and captions without a recognisable
        // label are skipped.
        HashMap captionIds = new HashMap<>();
        for (Object obj : blocks) {
            LayoutBlock block = (LayoutBlock) obj;
            if (block.b == BlockType.CAPTION) {
                String captionText = block.c;
                if (captionText != null) {
                    TextRecognizers.h.getClass();
                    String label = ReadingModeExporter.labelKey(captionText);
                    if (label == null) {
                        continue;
                    }
                    captionIds.putIfAbsent(label, block.a);
                }
            }
        }
        boolean noCaptions = captionIds.isEmpty();
        List figureRefs = se1.h;
        List citationBoxes;
        // Without caption ids no text is scanned: figureRefs keeps se1.h, and citationBoxes starts
        // from that same list.
        if (noCaptions) {
            citationBoxes = figureRefs;
        } else {
            ArrayList foundRefs = new ArrayList();
            int index = 0;
            for (Object obj : items) {
                int nextIndex = index + 1;
                Item item = (Item) obj;
                ParagraphKind kind = (ParagraphKind) finalKinds.get(index);
                // Captions, header/footer and equation lines are not searched for references, and
                // neither are items with a negative k.
                if (kind != ParagraphKind.CAPTION && (kind != ParagraphKind.HEADER_FOOTER
                        && kind != ParagraphKind.EQUATION && item.k >= 0)) {
                    ReadingModeExporter exporter = TextRecognizers.h;
                    String itemText = item.c;
                    exporter.getClass();
                    itemText.getClass();
                    String normalized = ReadingModeExporter.normalizeSpaces(itemText);
                    // Matches from three recognisers are concatenated; group 1 gives the label and
                    // group 2 the number, and a match lacking either is skipped.
                    ArrayList matches = vj0.W(vj0.W(
                            b06.l(TextRecognizers.j.c(normalized, 0)),
                            b06.l(TextRecognizers.l.c(normalized, 0))),
                            b06.l(TextRecognizers.n.c(normalized, 0))
                    );
                    for (Object matchObj : matches) {
                        rd3 match = (rd3) matchObj;
                        od3 labelGroup = match.c.b(1);
                        if (labelGroup != null) {
                            String labelText = labelGroup.a;
                            od3 numberGroup = match.c.b(2);
                            if (numberGroup == null) {
                                continue;
                            }
                            String numberText = numberGroup.a;
                            TextRecognizers.h.getClass();
                            String key = ReadingModeExporter.normalizedLabel(labelText, numberText);
                            // end is one past the match's last index, an exclusive end used both
                            // for the offset mapping and for the substring below.
                            int end = match.b().i + 1;
                            String target = (String) captionIds.get(key);
                            if (target == null) {
                                // retry with the sub-number after "-N." dropped, keeping the parent label
                                int dash = af6.J(key, '-', 0, 6);
                                String baseKey;
                                // Trace for a key ending in "-4.2": the tail after the dash is
                                // "4.2", its dot sits at 1, the major part "4" is all digits and
                                // the minor "2" holds only digits or dots, so baseKey is the key
                                // up to the dash followed by "4". A tail like "4a.2", a dot at
                                // position 0, no dot or no dash each give null.
                                baseKeyScan: {
                                    if (dash >= 0) {
                                        dash++;
                                        String tail = key.substring(dash);
                                        int dot = af6.J(tail, '.', 0, 6);
                                        if (dot > 0) {
                                            String major = tail.substring(0, dot);
                                            int charPos = 0;
                                            while (true) {
                                                if (charPos < major.length()) {
                                                    char ch = major.charAt(charPos);
                                                    if ('0' <= ch && ch < ':') {
                                                        charPos++;
                                                        continue;
                                                    }
                                                    break;
                                                }
                                                String minor = tail.substring(dot + 1);
                                                for (int minorPos = 0; minorPos < minor.length(); minorPos++) {
                                                    char ch = minor.charAt(minorPos);
                                                    if (ch != '.' && ('0' > ch || ch >= ':')) {
                                                        baseKey = null;
                                                        break baseKeyScan;
                                                    }
                                                }
                                                baseKey = key.substring(0, dash).concat(tail.substring(0, dot));
                                                break baseKeyScan;
                                            }
                                        }
                                    }
                                    baseKey = null;
                                }
                                // The shortened key is accepted only if it names a caption and the
                                // reference's number text has a dot after its first character. end
                                // is then cut to that dot, so the reference covers just the parent
                                // number: number "4.2" starting at 20 gives end 21.
                                if (baseKey != null) {
                                    target = (String) captionIds.get(baseKey);
                                    if (target != null) {
                                        int numberDot = af6.J(numberText, '.', 0, 6);
                                        Integer dotPos = numberDot;
                                        if (numberDot <= 0) {
                                            dotPos = null;
                                        }
                                        if (dotPos != null) {
                                            int dotValue = dotPos;
                                            end = numberGroup.b.h + dotValue;
                                        } else {
                                            target = null;
                                        }
                                    } else {
                                        target = null;
                                    }
                                } else {
                                    target = null;
                                }
                                if (target == null) {
                                    continue;
                                }
                            }
                            int start = match.b().h;
                            // OffsetMapper maps start and end inside the normalized text to
                            // offsets based at item.k using D and E; length is the mapped end
                            // minus the mapped start.
                            int offset = OffsetMapper.c(item.k, start, item.D, item.E);
                            int page = item.a;
                            int length = OffsetMapper.a(item.k, end, item.D, item.E) - offset;
                            String refText = match.c().substring(0, end - match.b().h);
                            foundRefs.add(new CaptionReference(page, offset, length, refText, target));
                        }
                    }
                }
                index = nextIndex;
            }
            citationBoxes = figureRefs;
            // After the scan, citationBoxes takes the earlier figureRefs list and figureRefs takes
            // the references found.
            figureRefs = foundRefs;
        }
        zg5 titlePattern2 = OutlineHints.a;
        List citeRefs;
        // A link annotation becomes a citation candidate when its tag is "cite" and it carries an
        // anchor h; with no citations, citeRefs falls back to the list held in citationBoxes.
        if (citations != null) {
            ArrayList annotations = citations.f;
            ArrayList citeLinks = new ArrayList();
            citeRefs = citeLinks;
            for (Object obj : annotations) {
                LinkAnnotation link = (LinkAnnotation) obj;
                DestinationTag tag = link.i;
                if (tag != null && (tag.a.equals("cite") && link.h != null)) {
                    citeLinks.add(obj);
                }
            }
        } else {
            citeRefs = null;
        }
        if (citeRefs == null) {
            citeRefs = citationBoxes;
        }
        // With no candidate links, citationBoxes keeps whatever the figure-reference step left in
        // it.
        if (!citeRefs.isEmpty()) {
            LinkedHashMap itemsByPid = new LinkedHashMap();
            for (Object obj : items) {
                Integer pid = ((Item) obj).a;
                Object group = itemsByPid.get(pid);
                if (group == null) {
                    group = GroupSequence.u(itemsByPid, pid);
                }
                ((List) group).add(obj);
            }

            // Reference blocks are indexed by the number SectionNumbers.u reads from each line's a
            // and b; the first block seen for a number keeps it.
            HashMap refByNumber = new HashMap();
            for (Object obj : blocks) {
                LayoutBlock block = (LayoutBlock) obj;
                if (block.b == BlockType.REFERENCE) {
                    for (LineRef line : (List<LineRef>) block.g) {
                        Number number = SectionNumbers.u(line.a, line.b);
                        if (number != null) {
                            String previous = (String) refByNumber.putIfAbsent(number.longValue(), block.a);
                        }
                    }
                }
            }

            ArrayList boxes = new ArrayList();
            for (Object obj : citeRefs) {
                LinkAnnotation link = (LinkAnnotation) obj;
                PageAnchor anchor = link.h;
                String refId;
                List pageItems;
                // A link is kept only when its anchor resolves on its page through OutlineHints.d
                // and the SectionNumbers.u key of the matched item names a reference block.
                if (anchor != null && (pageItems = (List) itemsByPid.get(anchor.a)) != null) {
                    Integer match = OutlineHints.d(anchor, pageItems, noIndexes);
                    if (match != null) {
                        Item item = (Item) pageItems.get(match);
                        Long key = SectionNumbers.u(item.a, item.k);
                        if (key != null) {
                            refId = (String) refByNumber.get(key);
                        } else {
                            refId = null;
                        }
                    } else {
                        refId = null;
                    }
                } else {
                    refId = null;
                }
                if (refId == null) {
                    continue;
                }

                // Link rectangles come as left, top, width d and height e and are converted here
                // to corner coordinates.
                double left = link.b;
                float x0 = (float) left;
                float x1 = (float) (left + link.d);
                double top = link.c;
                float y0 = (float) top;
                float y1 = (float) (top + link.e);
                int size = boxes.size();
                int found = 0;
                int cursor = 0;
                // look for a box of the same reference close enough to merge with
                while (true) {
                    if (cursor >= size) {
                        found = -1;
                        break;
                    }
                    Object boxObj = boxes.get(cursor);
                    cursor++;
                    CitationBox box = (CitationBox) boxObj;
                    int boxPage = box.a;
                    float boxTop = box.c;
                    float boxBottom = box.e;
                    // Boxes merge when they share page and reference, their vertical centres
                    // differ by at most half the taller height, and the horizontal gap is at most
                    // 1.5 times that height. With a box spanning 100 to 110 and a link spanning
                    // 101 to 111, the height is 10, the centre gap 1 and the allowed horizontal
                    // gap 15. On a match, found holds that box's index.
                    if (boxPage == link.a && box.f.equals(refId)) {
                        float max = Math.max(boxBottom - boxTop, y1 - y0);
                        if (Math.abs((boxBottom + boxTop) / 2.0F - (y1 + y0) / 2.0F) <= max * 0.5F
                                && Math.max(box.b - x1, x0 - box.d) <= max * 1.5F) {
                            break;
                        }
                    }
                    found++;
                }
                // A match is replaced by the union of both rectangles; otherwise a new box is
                // appended. Later links are tested against the grown boxes.
                if (found >= 0) {
                    Object existing = boxes.get(found);
                    existing.getClass();
                    CitationBox box = (CitationBox) existing;
                    float minX = Math.min(box.b, x0);
                    float minY = Math.min(box.c, y0);
                    float maxX = Math.max(box.d, x1);
                    float maxY = Math.max(box.e, y1);
                    int boxPage = box.a;
                    String boxRef = box.f;
                    boxes.set(found, new CitationBox(boxPage, minX, minY, maxX, maxY, boxRef));
                } else {
                    int page = link.a;
                    boxes.add(new CitationBox(page, x0, y0, x1, y1, refId));
                }
            }
            citationBoxes = boxes;
        }
        return new LayoutResult(blocks, secondaryBlocks, figureRefs, baseSize, extra, citationBoxes);
    }

    /**
     * Returns lineRules when set; otherwise it reports through ErrorLog.q and returns null. Assign
     * lineRules before classifying.
     */
    public final LineRuleEngine getLineRules() {
        LineRuleEngine rules = this.lineRules;
        if (rules != null) {
            return rules;
        }
        ErrorLog.q("the line rules are the core's: ask them inside withLineRules (an estimate)");
        return null;
    }

    public static final zg5 latinHeadingPattern;
    public static final zg5 cjkChapterPattern;
    public static final zg5 fullwidthNumberPattern;
    public static final zg5 arabicNumberPattern;
    public static final Set cjkUnitWords;
    public static final List cjkCountingUnits;
    public static final Set cjkClassifiers;
    public static final List cjkClassifierWords;
    public static final Set unitSymbols;
    public static final zg5 stepKeywordPattern;

    public static final zg5 dotLeaderPattern;
    public static final zg5 equationNumberPattern;
    public static final Set mathSymbols;
    public static final zg5 whitespacePattern;
    public static final List sansFontNames;
    public static final List serifFontNames;

    static {
        // Matches a leading number of one- or two-digit parts with up to four dotted sub-parts and
        // an optional final dot, then whitespace. That must be followed by a capitalised word of
        // three or more letters or one of the listed short words standing alone. "2.1 Methods" and
        // "3 On" match; "2.1 of" does not.
        String latinHeadingSource = "^(\\p{Nd}{1,2}(?:\\.\\p{Nd}{1,2}){0,4})\\.?[ \\t\\n\\x0B\\f\\r]+(?:[A-Z][A-Za-z]{2,}|(?:On|In|An|At|To|Of|By|De|La|Le|El|Un|Du|Di|Au|Im|Zu|Um)(?![\\p{L}\\p{Nl}\\p{M}\\p{Nd}\\p{Pc}\\p{Cf}]))";
        latinHeadingPattern = new zg5(latinHeadingSource);
        // Matches a chapter-style prefix: the leading character, one to three digits or listed
        // numerals, one of the listed unit characters, and no hiragana character right after.
        cjkChapterPattern = new zg5("^第[0-9０-９一二三四五六七八九十]{1,3}[節节章部編编篇卷](?![ぁ-ん])");
        // Both numbering patterns capture the number in group 1 and the first non-space character
        // after the gap in group 2. This one also accepts the escaped digit and stop ranges and
        // the escaped space; the next one accepts extra escaped digit ranges but only '.' as a
        // separator.
        fullwidthNumberPattern = new zg5("^([0-9\uff10-\uff19]{1,2}(?:[.\uff0e][0-9\uff10-\uff19]{1,2}){0,4})[.\uff0e]?(?:[ \\t\\n\\x0B\\f\\r]|\u3000)+([^ \\t\\n\\x0B\\f\\r])");
        arabicNumberPattern = new zg5("^([0-9\u0660-\u0669\u06f0-\u06f9]{1,2}(?:[.][0-9\u0660-\u0669\u06f0-\u06f9]{1,2}){0,4})[.]?[ \\t\\n\\x0B\\f\\r]+([^ \\t\\n\\x0B\\f\\r])");
        cjkUnitWords = af6.m0("年月日時分秒件人円歳割番頁版号回名社条項期次点個台万億兆位カ\u30f6つ\uff05%");
        cjkCountingUnits = wj0.k(new String[]{"カ国", "\u30f6国", "か国", "万人", "億人", "万円", "億円"});
        cjkClassifiers = af6.m0("个节章篇种类项");
        cjkClassifierWords = wj0.k(new String[]{
                "个人", "个体", "个性", "个案", "个别", "个例", "节点", "节能",
                "节约", "节省", "节奏", "节律", "节拍", "节流", "章节", "篇章",
                "篇幅", "种群", "种子", "种类", "种植", "种质", "类别", "类型", "类脑", "类人",
                "类比", "类似", "项目"});
        unitSymbols = bt.T(new String[]{
                "m",
                "cm",
                "mm",
                "km",
                "nm",
                "\u03bcm",
                "\u00b5m",
                "s",
                "ms",
                "\u03bcs",
                "\u00b5s",
                "ns",
                "min",
                "h",
                "Hz",
                "kHz",
                "MHz",
                "GHz",
                "ft",
                "g",
                "mg",
                "kg",
                "W",
                "kW",
                "MW",
                "mW",
                "V",
                "kV",
                "mV",
                "mA",
                "dB",
                "dBm",
                "Pa",
                "kPa",
                "MPa",
                "GPa",
                "KB",
                "MB",
                "GB",
                "TB",
                "fps",
                "rpm",
                "\u00b0",
                "\u00b0C",
                "\u2103"
        });
        // Case-insensitive. The ^ anchors only the first group, so the arrow and ":=" alternatives
        // match anywhere, as in "x := 1". Keywords must stand as whole words, so "endpoint" does
        // not match while "return x" does.
        stepKeywordPattern = new zg5("^(\\p{Nd}+:[\\t\\n\\f\\r\\p{Z}]|(Require|Ensure|Input|Output|Data|Result|Initiali[sz]e|Initiali[sz]ation)(?![\\p{L}\\p{Nl}\\p{M}\\p{Nd}\\p{Pc}\\p{Cf}])|(while|for|foreach|if|else|elif|repeat|until|return|function|procedure|end)(?![\\p{L}\\p{Nl}\\p{M}\\p{Nd}\\p{Pc}\\p{Cf}]))|←|:=", ah5.IGNORE_CASE);
        // Requires four or more dot-like characters, each optionally followed by one space, then
        // optional spaces and digits ending the text; three dots before a number are not enough.
        dotLeaderPattern = new zg5("(?:[.\uff0e\u2026\u30fb][\\t\\n\\f\\r\\p{Z}]?){4,}[\\t\\n\\f\\r\\p{Z}]*[0-9\uff10-\uff19]+[\\t\\n\\f\\r\\p{Z}]*$");
        // A parenthesised tag at the end of the text, preceded by the start or whitespace: "(12)",
        // "(3a)", "(2.10)" and "(A.1)" match, "(1234)" does not.
        equationNumberPattern = new zg5("(?:^|[\\t\\n\\f\\r\\p{Z}])\\([\\t\\n\\f\\r\\p{Z}]*(\\p{Nd}{1,3}[a-z]?|\\p{Nd}{1,2}\\.\\p{Nd}{1,3}|[A-Z]\\.?\\p{Nd}{1,3})[\\t\\n\\f\\r\\p{Z}]*\\)[\\t\\n\\f\\r\\p{Z}]*$");
        mathSymbols = af6.m0("=+\u2212\u2013\u00d7\u00f7\u00b7\u2211\u220f\u222b\u221a\u2202\u2207\u2264\u2265\u2260\u2248\u2261\u221d\u2208\u2209\u2200\u2203\u221e\u2192\u2190\u2194\u21d2\u21d4\u2282\u2286\u2283\u2287\u222a\u2229\u2227\u2228\u00ac^_|{}[]/\\<>\u00b1\u2213\u2217\u2225\u27e8\u27e9\u230a\u230b\u2308\u2309\u00b2\u00b3\u2032\u2033\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03c0\u03c1\u03c3\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9\u0393\u0394\u0398\u039b\u039e\u03a0\u03a3\u03a6\u03a8\u03a9");
        whitespacePattern = new zg5("[\\t\\n\\f\\r\\p{Z}]+");
        // Lower-case fragments without spaces, tested against the compacted item font name in
        // classifyParagraph; serifFontNames is tested against the compacted pageKey instead.
        sansFontNames = wj0.k(new String[]{
                "gothic",
                "hiraginosans",
                "hirakaku",
                "yugo",
                "meiryo",
                "osaka",
                "shingo",
                "midashigo",
                "genshin",
                "sourcehansans",
                "notosanscjk",
                "udkakugo"});
        serifFontNames = wj0.k(new String[]{
                "mincho",
                "hiramin",
                "ryumin",
                "kozmin",
                "yumin",
                "sourcehanserif",
                "notoserifcjk",
                "midashimin"
        });
    }
}
