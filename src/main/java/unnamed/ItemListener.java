package unnamed;

public interface ItemListener {
    void onItemChanged(PointerSegment segment, int pointerId);
}
