/*
 * Derives reader widths and padding from a width and a scale factor, once, at construction.
 */
package unnamed;

public final class ReaderLayout {
   public final float width;
   public final float scale;
   public final boolean expanded;
   public final int contentWidth;
   public final int textWidth;
   public final float padding;

   public ReaderLayout(float width, float scale, boolean expanded) {
      this.width = width;
      this.scale = scale;
      this.expanded = expanded;
      // Subtracts 22 scaled units and truncates; width 400 at scale 2 gives 356, then a text width
      // of 316 and padding 28 when expanded or 16 otherwise.
      this.contentWidth = (int)(width - scale * 8.0F - scale * 14.0F);
      int remaining = (int)(this.contentWidth - 20.0F * scale);
      // Never narrower than one pixel.
      this.textWidth = remaining < 1 ? 1 : remaining;
      this.padding = (expanded ? 14.0F : 8.0F) * scale;
   }
}
