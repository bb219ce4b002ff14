package unnamed;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Map;

/** Compares two values in the way selected by {@code sortKey}. */
public final class RankComparator implements Comparator {
    public final int sortKey;

    public RankComparator(int i) {
        this.sortKey = i;
    }

    @Override
    public final int compare(Object o, Object o2) {
        int result = 1;
        switch (this.sortKey) {
            case 0:
                return Integer.valueOf(((QuoteEntry) o2).span.rank).compareTo(((QuoteEntry) o).span.rank);
            case 1:
                {
                    StatusItem item = (StatusItem) o;
                    EmptyStatus empty = EmptyStatus.INSTANCE;
                    return Boolean.valueOf(!EqualityUtils.areEqual(item, empty)).compareTo(!EqualityUtils.areEqual((StatusItem) o2, empty));
                }
            case 2:
                return Float.valueOf(((ScoredMatch) o2).score).compareTo(((ScoredMatch) o).score);
            case 3:
                return Float.valueOf(((ScoredMatch) o).score).compareTo(((ScoredMatch) o2).score);
            case 4:
                return Float.valueOf(((RankedResult) o2).relevance).compareTo(((RankedResult) o).relevance);
            case 5:
                return ObjectEquality.compare((Comparable) ((Map.Entry) o2).getValue(), (Comparable) ((Map.Entry) o).getValue());
            case 6:
                return ((Comparable) ((KeyedValue) o).key).compareTo(((KeyedValue) o2).key);
            case 7:
                return Integer.valueOf(((NumberedItem) o).number).compareTo(((NumberedItem) o2).number);
            case 8:
                return Integer.valueOf(((RankedRange) o).rank).compareTo(((RankedRange) o2).rank);
            case 9:
                return Integer.valueOf(((RankedRange) o).rank).compareTo(((RankedRange) o2).rank);
            case 10:
                return Boolean.valueOf(((FlaggedItem) o2).flagged).compareTo(((FlaggedItem) o).flagged);
            case 11:
                return Float.valueOf(((PositionedComponent) o).position.value).compareTo(((PositionedComponent) o2).position.value);
            case 12:
                return Float.valueOf(((PositionedComponent) o).position.value).compareTo(((PositionedComponent) o2).position.value);
            case 13:
                return Float.valueOf(((LabeledComponent) o).placement.offset).compareTo(((LabeledComponent) o2).placement.offset);
            case 14:
                return ObjectEquality.compare((Float) ((WeightedNode) o).weight, (Float) ((WeightedNode) o2).weight);
            case 15:
                return String.CASE_INSENSITIVE_ORDER.compare(((NamedEntry) o).info.name, ((NamedEntry) o2).info.name);
            case 16:
                return Boolean.valueOf(!((ToggleItem) o).enabled).compareTo(!((ToggleItem) o2).enabled);
            case 17:
                return Integer.valueOf(((Number) o2).intValue()).compareTo(((Number) o).intValue());
            case 18:
                return Integer.valueOf(((Number) o2).intValue()).compareTo(((Number) o).intValue());
            case 19:
                {
                    // Values of the same kind compare directly, others by their kind
                    int kind = SchemaSupport.valueKind(o);
                    int otherKind = SchemaSupport.valueKind(o2);
                    int compareTo;
                    if (kind == otherKind) {
                        int ordinal = LangHelpers.ordinalOf(kind);
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw null;
                                    }
                                    compareTo = ((Double) o).compareTo((Double) o2);
                                } else {
                                    compareTo = ((Long) o).compareTo((Long) o2);
                                }
                            } else {
                                compareTo = ((String) o).compareTo((String) o2);
                            }
                        } else {
                            compareTo = ((Boolean) o).compareTo((Boolean) o2);
                        }
                    } else {
                        compareTo = LangHelpers.compareOrdinals(kind, otherKind);
                    }
                    return compareTo;
                }
            case 20:
                return ((String) ((Map.Entry) o).getKey()).compareTo((String) ((Map.Entry) o2).getKey());
            case 21:
                {
                    String first = (String) o;
                    String second = (String) o2;
                    LinkedHashSet names = NameRegistry.names;
                    if (first == second) {
                        result = 0;
                    } else if (first == null) {
                        result = -1;
                    } else if (second != null) {
                        result = first.compareToIgnoreCase(second);
                    }
                    return result;
                }
            case 22:
                return ((Comparable) o).compareTo((Comparable) o2);
            default:
                return ((Comparable) o).compareTo((Comparable) o2);
        }
    }
}
