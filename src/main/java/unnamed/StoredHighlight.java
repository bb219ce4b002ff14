package unnamed;

import java.util.List;
import kotlin.jvm.internal.Reflection;

public final class StoredHighlight {

    public final String id;

    public final String kind;

    public final int colorArgb;

    public final String text;

    public final String conflictKind;

    public final int pageIndex;

    public final List pageRects;

    public final String createdAt;

    public final String anchorBlockId;

    public final hg2 anchorRange;

    public final String remoteKey;

    public final String comment;

    public final boolean wordsUnknown;

    public final Address address;

    public final List glyphCharacters;

    public final String authorProfileId;

    public StoredHighlight(String id, String kind, int colorArgb, String text, String conflictKind, int pageIndex, List pageRects, String createdAt, String anchorBlockId, hg2 anchorRange, String remoteKey, String comment, boolean wordsUnknown, Address address, List glyphCharacters, String authorProfileId) {
        kind.getClass();
        pageRects.getClass();
        this.id = id;
        this.kind = kind;
        this.colorArgb = colorArgb;
        this.text = text;
        this.conflictKind = conflictKind;
        this.pageIndex = pageIndex;
        this.pageRects = pageRects;
        this.createdAt = createdAt;
        this.anchorBlockId = anchorBlockId;
        this.anchorRange = anchorRange;
        this.remoteKey = remoteKey;
        this.comment = comment;
        this.wordsUnknown = wordsUnknown;
        this.address = address;
        this.glyphCharacters = glyphCharacters;
        this.authorProfileId = authorProfileId;
    }

    public StoredHighlight(String id, String kind, int colorArgb, String text, String conflictKind, int pageIndex, List pageRects, String createdAt, String anchorBlockId, hg2 anchorRange, String remoteKey, String comment, boolean wordsUnknown, Address address, String authorProfileId, int mask) {
        this(id,
                kind,
                colorArgb,
                text,
                conflictKind,
                pageIndex,
                pageRects,
                (mask & 0x80) != 0 ? null : createdAt,
                anchorBlockId,
                anchorRange,
                (mask & 0x400) != 0 ? null : remoteKey,
                (mask & 0x800) != 0 ? null : comment,
                (mask & 0x1000) != 0 ? text == null : wordsUnknown,
                (mask & 0x2000) != 0 ? null : address,
                null,
                (mask & 0x8000) != 0 ? null : authorProfileId);
    }

    public static StoredHighlight copy(StoredHighlight source,
                                List replacementGlyphs) {
        String id = source.id;
        String kind = source.kind;
        int color = source.colorArgb;
        String text = source.text;
        String conflict = source.conflictKind;
        int page = source.pageIndex;
        List rects = source.pageRects;
        String createdAt = source.createdAt;
        String anchorBlock = source.anchorBlockId;
        hg2 range = source.anchorRange;
        String remote = source.remoteKey;
        String comment = source.comment;
        boolean wordsUnknown = source.wordsUnknown;
        Address address = source.address;
        List glyphs = replacementGlyphs;
        String author = source.authorProfileId;
        id.getClass();
        kind.getClass();
        rects.getClass();
        return new StoredHighlight(id,
                kind,
                color,
                text,
                conflict,
                page,
                rects,
                createdAt,
                anchorBlock,
                range,
                remote,
                comment,
                wordsUnknown,
                address,
                glyphs,
                author);
    }

    /** The annotation's kind ("highlight", "sticky_note", ...), under the name the sticky-note body reads. */
    public String getType() {
        return kind;
    }

    public String getDisplayText() {
        String snippet = text;
        if (snippet == null) {
            return null;
        }
        if (EqualityUtils.equal(kind, "sticky_note")) {
            return snippet;
        }
        return LayoutKinds.spaceBetweenScripts(snippet, null);
    }

    public String getTrimmedComment() {
        if (EqualityUtils.equal(kind, "sticky_note")) {
            return null;
        }
        if (comment == null) {
            return null;
        }
        String trimmed = StringUtils.trim(comment).toString();
        if (trimmed == null || trimmed.length() == 0) {
            return null;
        }
        return trimmed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoredHighlight)) {
            return false;
        }
        StoredHighlight h = (StoredHighlight) other;
        return EqualityUtils.equal(id, h.id) && EqualityUtils.equal(kind, h.kind) && colorArgb == h.colorArgb && EqualityUtils.equal(text, h.text) && EqualityUtils.equal(conflictKind, h.conflictKind) && pageIndex == h.pageIndex && EqualityUtils.equal(pageRects, h.pageRects) && EqualityUtils.equal(createdAt, h.createdAt) && EqualityUtils.equal(anchorBlockId, h.anchorBlockId) && EqualityUtils.equal(anchorRange, h.anchorRange) && EqualityUtils.equal(remoteKey, h.remoteKey) && EqualityUtils.equal(comment, h.comment) && wordsUnknown == h.wordsUnknown && EqualityUtils.equal(address, h.address) && EqualityUtils.equal(glyphCharacters, h.glyphCharacters) && EqualityUtils.equal(authorProfileId, h.authorProfileId);
    }

    @Override
    public int hashCode() {
        int h = id.hashCode() * 31;
        h = FormatUtils.mixHash(kind, h, 31);
        h = CaseConverter.hashInt(colorArgb, h, 31);
        h = (h + (text == null ? 0 : text.hashCode())) * 31;
        h = (h + (conflictKind == null ? 0 : conflictKind.hashCode())) * 31;
        h = FormatUtils.mixList(CaseConverter.hashInt(pageIndex, h, 31), 31, pageRects);
        h = (h + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        h = (h + (anchorBlockId == null ? 0 : anchorBlockId.hashCode())) * 31;
        h = (h + (anchorRange == null ? 0 : anchorRange.hashCode())) * 31;
        h = (h + (remoteKey == null ? 0 : remoteKey.hashCode())) * 31;
        h = bz6.h((h + (comment == null ? 0 : comment.hashCode())) * 31, 31, wordsUnknown);
        h = (h + (address == null ? 0 : address.hashCode())) * 31;
        h = (h + (glyphCharacters == null ? 0 : glyphCharacters.hashCode())) * 31;
        return h + (authorProfileId == null ? 0 : authorProfileId.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = c24.t("StoredHighlight(id=", id, ", kind=", kind, ", colorArgb=");
        sb.append(colorArgb);
        sb.append(", text=");
        sb.append(text);
        sb.append(", conflictKind=");
        sb.append(conflictKind);
        sb.append(", pageIndex=");
        sb.append(pageIndex);
        sb.append(", pageRects=");
        sb.append(pageRects);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", anchorBlockId=");
        sb.append(anchorBlockId);
        sb.append(", anchorRange=");
        sb.append(anchorRange);
        sb.append(", remoteKey=");
        c24.F(sb, remoteKey, ", comment=", comment, ", wordsUnknown=");
        sb.append(wordsUnknown);
        sb.append(", address=");
        sb.append(address);
        sb.append(", glyphCharacters=");
        sb.append(glyphCharacters);
        sb.append(", authorProfileId=");
        sb.append(authorProfileId);
        sb.append(")");
        return sb.toString();
    }
}
