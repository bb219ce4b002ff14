/*
 * Sorted set that wraps a SortedElements collection, with two shared instances built when the
 * class loads. The elements field is transient, so default serialization does not write it.
 * elementIterator returns the shared empty ImmutableHashSet when there are no elements, and
 * otherwise an ascending ElementIterator over them.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableSortedSet extends BaseSortedSet implements Serializable {
   public static final SerializableSortedSet NATURAL_ORDER;
   public static final SerializableSortedSet REVERSE_ORDER;
   public final transient SortedElements elements;

   static {
      SortedOrdering ordering = SortedElements.DEFAULT_ORDERING;
      NATURAL_ORDER = new SerializableSortedSet((SortedElements)NaturalOrdering.INSTANCE);
      REVERSE_ORDER = new SerializableSortedSet((SortedElements)SortedElements.of(OrderingConstants.NATURAL));
   }

   public SerializableSortedSet(NaturalOrdering elements) {
      super(0);
      this.elements = elements;
   }

   public SerializableSortedSet(SortedElements elements) {
      super(0);
      this.elements = elements;
   }

   @Override
   public final SortedIterator elementIterator() {
      SortedElements elements = this.elements;
      if (elements.isEmpty()) {
         return ImmutableHashSet.EMPTY;
      }

      Object defaultIterator = ElementIterator.DEFAULT;
      OrderingConstants natural = OrderingConstants.NATURAL;
      DirectionConstants direction = DirectionConstants.ASCENDING;
      return new ElementIterator(elements, direction);
   }
}
