/*
 * Presents one of several backing objects as a java.util.Set, chosen by kind. Kind 0 iterates a
 * RecordList, 1 exposes ArrayMap entries, and 2 iterates itself through ViewIterator with a
 * CountHolder size. Every other kind exposes TreeStore entries. Only kinds 1 and 3 handle add,
 * contains, remove and clear on the map directly. Other kinds fall back to AbstractSet, where add
 * throws UnsupportedOperationException and the rest work through the iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapView extends AbstractSet {
   public final int kind;
   public final Object source;

   public MapView(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   public boolean add(Object element) {
      switch (this.kind) {
         case 1: {
            ArrayMap arrayMap = (ArrayMap)this.source;
            Map.Entry entry = (Map.Entry)element;
            // An entry already present with the same value is not put again and add returns false;
            // otherwise its key and value are put and true is returned. A non-Map.Entry element
            // fails with ClassCastException.
            if (!this.contains(entry)) {
               arrayMap.put((Comparable)entry.getKey(), entry.getValue());
               return true;
            }

            return false;
         }
         case 3: {
            TreeStore treeStore = (TreeStore)this.source;
            Map.Entry entry = (Map.Entry)element;
            if (!this.contains(entry)) {
               treeStore.put((Comparable)entry.getKey(), entry.getValue());
               return true;
            }

            return false;
         }
         default:
            return super.add(element);
      }
   }

   public void clear() {
      switch (this.kind) {
         case 1:
         ((ArrayMap) source).clear();
         return;
         case 3:
         ((TreeStore) source).clear();
         return;
         default:
         super.clear();
      }
   }

   public boolean contains(Object element) {
      switch (this.kind) {
         case 1: {
            ArrayMap arrayMap = (ArrayMap)this.source;
            Map.Entry entry = (Map.Entry)element;
            Object v = arrayMap.get(entry.getKey());
            Object value = entry.getValue();
            // Value match that accepts nulls: the entry counts as contained when the map's value
            // for its key is the same reference or equals it.
            return v == value || v != null && v.equals(value);
         }
         case 3: {
            TreeStore treeStore = (TreeStore)this.source;
            Map.Entry entry = (Map.Entry)element;
            Object k = entry.getKey();
            Object v = treeStore.get(k);
            Object value = entry.getValue();
            return v == value || v != null && v.equals(value);
         }
         default:
            return super.contains(element);
      }
   }

   public Iterator iterator() {
      switch (this.kind) {
         case 0:
            return new RecordIterator((RecordList)this.source);
         case 1:
            return new EntryIterator((ArrayMap)this.source, 0);
         case 2:
            return new ViewIterator(this, 0);
         default:
            return new EntryIterator((TreeStore)this.source, 1);
      }
   }

   public boolean remove(Object element) {
      switch (this.kind) {
         case 1: {
            ArrayMap arrayMap = (ArrayMap)this.source;
            Map.Entry entry = (Map.Entry)element;
            // Removes by key only when that key currently maps to the entry's value; a matching
            // key with a different value is left and false returned.
            if (this.contains(entry)) {
               arrayMap.remove(entry.getKey());
               return true;
            }

            return false;
         }
         case 3: {
            TreeStore treeStore = (TreeStore)this.source;
            Map.Entry entry = (Map.Entry)element;
            if (this.contains(entry)) {
               treeStore.remove(entry.getKey());
               return true;
            }

            return false;
         }
         default:
            return super.remove(element);
      }
   }

   /**
    * Reads the count straight from the backing object instead of walking the iterator.
    */
   public final int size() {
      return switch (this.kind) {
         case 0 -> ((RecordList)this.source).count;
         case 1 -> ((ArrayMap)this.source).size();
         case 2 -> ((CountHolder)this.source).count;
         default -> ((TreeStore)this.source).size();
      };
   }
}
