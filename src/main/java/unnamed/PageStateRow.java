/*
 * Holds one immutable snapshot of per-document page state, compared over all eight fields. copy
 * builds a changed row by choosing, per field, the row's own value or an argument according to a
 * bit mask, and touched uses it to refresh only the update time, which never moves backwards.
 */
package unnamed;

import java.util.Set;

public final class PageStateRow {
   public final int pageCount;
   public final Set visited;
   public final boolean pushed;
   public final long openedAt;
   public final Integer lastPageIndex;
   public final Long markedReadAt;
   public final Long resetAt;
   public final long updatedAt;

   /**
    * Empty row: zero counts and times, an empty visited set, not pushed and no optional values.
    */
   public PageStateRow() {
      this(0, EmptySets.EMPTY, false, 0L, null, null, null, 0L);
   }

   public PageStateRow(int pageCount, Set visited, boolean pushed, long openedAt, Integer lastPageIndex, Long markedReadAt, Long resetAt, long updatedAt) {
      this.pageCount = pageCount;
      this.visited = visited;
      this.pushed = pushed;
      this.openedAt = openedAt;
      this.lastPageIndex = lastPageIndex;
      this.markedReadAt = markedReadAt;
      this.resetAt = resetAt;
      this.updatedAt = updatedAt;
   }

   // Bits set in mask keep the row's own value; a clear bit 4 marks the row as pushed.
   public static PageStateRow copy(PageStateRow row, int pageCount, Set visited, long openedAt, Integer lastPageIndex, long updatedAt, int mask) {
      // Bit 1 guards pageCount, 2 visited, 8 openedAt, 0x10 lastPageIndex and 0x80 updatedAt; for
      // mask 0x81 only pageCount and updatedAt are kept and the other arguments are used.
      int newPageCount = (mask & 1) != 0 ? row.pageCount : pageCount;
      Set newVisited;
      if ((mask & 2) != 0) {
         newVisited = row.visited;
      } else {
         newVisited = visited;
      }

      boolean newPushed = (mask & 4) != 0 ? row.pushed : true;
      long newOpenedAt = (mask & 8) != 0 ? row.openedAt : openedAt;
      Integer newLastPageIndex = (mask & 0x10) != 0 ? row.lastPageIndex : lastPageIndex;
      // markedReadAt and resetAt are always taken from the row; no bit and no argument changes
      // them.
      Long newMarkedReadAt = row.markedReadAt;
      Long newResetAt = row.resetAt;
      long newUpdatedAt = (mask & 0x80) != 0 ? row.updatedAt : updatedAt;
      // A cleared bit 2 with a null visited argument throws NullPointerException here.
      newVisited.getClass();
      return new PageStateRow(newPageCount, newVisited, newPushed, newOpenedAt, newLastPageIndex, newMarkedReadAt, newResetAt, newUpdatedAt);
   }

   /**
    * Mask 127 keeps every field but updatedAt, which becomes the later of the stored time and the
    * clock; a stored 5000 with a clock at 4000 stays 5000.
    */
   public final PageStateRow touched() {
      return copy(this, 0, null, 0L, null, Math.max(updatedAt, System.currentTimeMillis()), 127);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof PageStateRow)) {
         return false;
      }
      PageStateRow row = (PageStateRow)o;
      if (pageCount != row.pageCount) {
         return false;
      }
      if (!EqualityUtils.areEqual(visited, row.visited)) {
         return false;
      }
      if (pushed != row.pushed) {
         return false;
      }
      if (openedAt != row.openedAt) {
         return false;
      }
      if (!EqualityUtils.areEqual(lastPageIndex, row.lastPageIndex)) {
         return false;
      }
      if (!EqualityUtils.areEqual(markedReadAt, row.markedReadAt)) {
         return false;
      }
      if (!EqualityUtils.areEqual(resetAt, row.resetAt)) {
         return false;
      }
      return updatedAt == row.updatedAt;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order, multiplying by 31 between steps, with null optional
      // fields adding 0.
      int result = Integer.hashCode(pageCount) * 31;
      int withPushed = bz6.h((this.visited.hashCode() + result) * 31, 31, pushed);
      int withOpened = FormatUtils.mixLong(openedAt, withPushed, 31);
      Integer lastPageIndex = this.lastPageIndex;
      int withLastPage = (withOpened + (lastPageIndex == null ? 0 : lastPageIndex.hashCode())) * 31;
      Long markedReadAt = this.markedReadAt;
      int withMarked = (withLastPage + (markedReadAt == null ? 0 : markedReadAt.hashCode())) * 31;
      Long resetAt = this.resetAt;
      int withReset = (withMarked + (resetAt != null ? resetAt.hashCode() : 0)) * 31;
      return Long.hashCode(this.updatedAt) + withReset;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Row(pageCount=").append(pageCount).append(", visited=").append(visited)
            .append(", pushed=").append(pushed).append(", openedAt=").append(openedAt).append(", lastPageIndex=").append(lastPageIndex)
            .append(", markedReadAt=").append(markedReadAt).append(", resetAt=").append(resetAt).append(", updatedAt=");
      return FormatUtils.finish(updatedAt, ")", builder);
   }
}
