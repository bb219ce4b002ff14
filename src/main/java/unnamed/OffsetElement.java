/*
 * Modifier element that carries an x and y offset. It creates an OffsetNode and later updates that
 * node in place, and right-to-left awareness is always set on. Equality and hashing depend only on
 * the two offsets.
 */
package unnamed;

final class OffsetElement extends BaseModifier {
   public final float x;
   public final float y;

   public OffsetElement(float x, float y) {
      this.x = x;
      this.y = y;
   }

   @Override
   public final BaseHolder create() {
      OffsetNode node = new OffsetNode();
      node.x = this.x;
      node.y = this.y;
      node.rtlAware = true;
      return node;
   }

   @Override
   public final void update(BaseHolder node) {
      OffsetNode offsetNode = (OffsetNode)node;
      // Compares before assigning, so an unchanged offset skips the relayout request. A node whose
      // rtlAware flag is false also triggers a relayout before the flag is set back to true.
      if (!FloatCompare.areEqual(offsetNode.x, this.x) || !FloatCompare.areEqual(offsetNode.y, this.y) || !offsetNode.rtlAware) {
         UiHelpers.requireLayoutNode(offsetNode).requestRelayout(false);
      }

      offsetNode.x = this.x;
      offsetNode.y = this.y;
      offsetNode.rtlAware = true;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         OffsetElement element;
         if (other instanceof OffsetElement) {
            element = (OffsetElement)other;
         } else {
            element = null;
         }

         return element != null && FloatCompare.areEqual(this.x, element.x) && FloatCompare.areEqual(this.y, element.y);
      }
   }

   @Override
   public final int hashCode() {
      // Multiplies x's hash by 31 and folds y in with multiplier 31. It then adds the hash of the
      // constant true flag, so equal x and y always give equal hashes, as equals needs.
      int result = Float.hashCode(this.x) * 31;
      result = HashHelpers.combineFloat(this.y, result, 31);
      return Boolean.hashCode(true) + result;
   }

   @Override
   public final String toString() {
      return "OffsetModifierElement(x=" + FloatCompare.format(this.x)
         + ", y="
         + FloatCompare.format(this.y)
         + ", rtlAware=true"
         + ')';
   }
}
