package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

// One aligned bead: the source and target index ranges it covers.
public final class Bead {
  public final hg2 source;
  public final hg2 target;

  public Bead(hg2 source, hg2 target) {
    // getClass() throws NullPointerException on a null range before anything is stored.
    source.getClass();
    target.getClass();
    this.source = source;
    this.target = target;
  }

  // True unless both the source and the target range hold exactly one index.
  public final boolean isNotOneToOne() {
    if (vj0.w(source) != 1 || vj0.w(target) != 1) {
      return true;
    }
    return false;
  }

  // Sum of the weights at this bead's source indices.
  public final double sourceWeight(ArrayList weights) {
    double sum = 0.0;
    Iterator it = source.iterator();
    // Each index reads weights directly. An index at or past weights.size() throws
    // IndexOutOfBoundsException, and an empty range gives 0.0.
    while (((IndexIterator) it).hasNext) {
      sum += ((Number) weights.get(((IndexIterator) it).nextInt()))
          .doubleValue();
    }
    return sum;
  }

  // Sum of the weights at this bead's target indices.
  public final double targetWeight(ArrayList weights) {
    double sum = 0.0;
    Iterator it = target.iterator();
    while (((IndexIterator) it).hasNext) {
      sum += ((Number) weights.get(((IndexIterator) it).nextInt()))
          .doubleValue();
    }
    return sum;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Bead)) {
      return false;
    }
    Bead that = (Bead) other;
    if (!rh2.b(source, that.source)) {
      return false;
    }
    if (!rh2.b(target, that.target)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Source is weighted by 31, so swapping source and target usually changes the hash.
    return target.hashCode() + source.hashCode() * 31;
  }

  @Override
  public String toString() {
    return "Bead(source=" + source + ", target=" + target + ")";
  }
}
